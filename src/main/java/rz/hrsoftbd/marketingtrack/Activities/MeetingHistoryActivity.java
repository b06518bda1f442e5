package rz.hrsoftbd.marketingtrack.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.b.k.l;

import app.adapters.ReportListAdapter;
import app.api.ApiClient;
import app.listeners.MeetingHistoryCallback;
import app.model.Meeting;
import app.model.MeetingHistory;
import app.session.SessionStore;

import java.util.List;

import rz.hrsoftbd.marketingtrack.R;

/**
 * Shows the meeting history for the client of the report currently selected in ReportListAdapter.
 */
public class MeetingHistoryActivity extends l {
    public RecyclerView historyRecycler;
    public TextView nameText, professionText, birthText, numberText, professionDateText, noteText;
    public MeetingHistory meetingRecord;
    public Meeting historyRepository;
    public List<Object> historyItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_history);
        nameText =(TextView)findViewById(R.id.nameT);
        professionText =(TextView)findViewById(R.id.professionT);
        professionDateText =(TextView)findViewById(R.id.professionDT);
        numberText =(TextView)findViewById(R.id.numberT);
        birthText =(TextView)findViewById(R.id.birthT);
        noteText =(TextView)findViewById(R.id.noteT);
        historyRecycler =(RecyclerView) findViewById(R.id.recycle_history);
        // ReportListAdapter.selectedReport must be set before this screen opens. If it is null,
        // reading clientId throws.
        historyRepository= ReportListAdapter.selectedReport;
        // The company id comes from the saved session. It is null when no user has been saved.
        h.b_2<MeetingHistory> call= ApiClient.getInstance().getService().getMeetingHistory(historyRepository.clientId, SessionStore.getInstance(this).loadUser().companyId);
        call.a(new MeetingHistoryCallback(this));
        historyRecycler.setLayoutManager(new LinearLayoutManager(MeetingHistoryActivity.this,RecyclerView.VERTICAL,false));
    }

    public final void showHistory(MeetingHistory meetingRecord) {
        throw null;
    }

    public void backTo(View view) {
        onBackPressed();
    }
}
