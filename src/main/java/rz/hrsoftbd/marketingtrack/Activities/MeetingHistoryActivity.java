/*
 * Shows one client's meeting history. The client is the report last selected in ReportListAdapter,
 * and the request pairs its client id with the company id from the saved session.
 * MeetingHistoryCallback receives the reply, and showHistory fills the header and the list.
 */
package rz.hrsoftbd.marketingtrack.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;

import app.adapters.ReportListAdapter;
import app.api.ApiClient;
import app.listeners.MeetingHistoryCallback;
import app.model.Meeting;
import app.model.HistoryResponse;
import app.session.SessionStore;

import java.util.List;

import rz.hrsoftbd.marketingtrack.R;

public class MeetingHistoryActivity extends AppCompatActivity {
    public RecyclerView historyRecycler;
    public TextView nameText, professionText, birthText, numberText, professionDateText, noteText;
    public HistoryResponse meetingRecord;
    public Meeting selectedReport;
    public List<Meeting> historyItems;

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
        // A report must already be selected in ReportListAdapter before this screen starts,
        // because its client id builds the request.
        selectedReport= ReportListAdapter.selectedReport;
        Call<HistoryResponse> call= ApiClient.getInstance().getService().getClientMeetingHistory(selectedReport.clientId, SessionStore.getInstance(this).loadUser().companyId);
        call.enqueue(new MeetingHistoryCallback(this));
        // Setting the layout manager after enqueue still works, because Retrofit delivers the
        // reply on the main thread only after onCreate has returned.
        historyRecycler.setLayoutManager(new LinearLayoutManager(MeetingHistoryActivity.this,RecyclerView.VERTICAL,false));
    }

    /**
     * The header text comes from selectedReport, not from the response, and the list is built from
     * historyItems.
     */
    public final void showHistory(HistoryResponse meetingRecord) {
        nameText.setText(selectedReport.name);
        professionText.setText(selectedReport.profession);
        professionDateText.setText(selectedReport.professionDetails);
        numberText.setText(selectedReport.phone);
        historyRecycler.setAdapter(new ReportListAdapter(this, historyItems));
    }

    public void backTo(View view) {
        onBackPressed();
    }
}
