/*
 * Lists the signed-in user's visit reports, with a search box that filters them by name, and
 * starts background work when the screen is built. onCreateView enqueues three requests whose
 * callbacks write back into this fragment's public fields: the reports fill the list, and the
 * visit types and products are passed to the database helper. It also starts a thread that, if a
 * ping succeeds, uploads every report row saved offline, and SyncStatusCallback deletes each row
 * the server accepts. dbHelper must exist before any of these callbacks or the thread use it.
 */
package app.marketing.screens;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import app.adapters.ReportListAdapter;
import app.api.ApiClient;
import app.db.MarketingDbHelper;
import app.model.Meeting;
import app.model.MeetingsResponse;
import app.model.MarketingType;
import app.model.Product;
import app.model.StatusResponse;
import app.session.SessionStore;

import retrofit2.Call;

import rz.hrsoftbd.marketingtrack.Activities.AddNewEventActivity;
import rz.hrsoftbd.marketingtrack.R;

public class ReportFragment extends Fragment implements SearchView.OnQueryTextListener  {

    public RecyclerView reportList;
    public FloatingActionButton addButton;
    public ReportListAdapter reportAdapter;
    /**
     * Stays null until ReportSummaryCallback gets a successful response with its status flag set,
     * and onQueryTextChange relies on this to skip filtering.
     */
    public List<Meeting> reports = null;
    public List<MarketingType> visits = null;
    public List<Product> visitItems =null;
    public LinearLayoutManager layoutManager;
    public MarketingDbHelper dbHelper;
    public ProgressBar progressBar;

    public ReportFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_report, container, false);
        // Created first because VisitsCallback, VisitItemsCallback, the upload thread and
        // SyncStatusCallback all read dbHelper.
        dbHelper = new MarketingDbHelper(getActivity());
        SearchView searchView = (SearchView)view.findViewById(R.id.search_bar);
        addButton=(FloatingActionButton) view.findViewById(R.id.fabAdd);
        progressBar=(ProgressBar)view.findViewById(R.id.loadingProgressBar);

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AddNewEventActivity.class));

            }
        });
        reportList = (RecyclerView) view.findViewById(R.id.recyclerList);
        layoutManager = new LinearLayoutManager(getActivity());

        reportList.setLayoutManager(layoutManager);

        // ReportSummaryCallback hides the spinner on any response or failure, and the other two
        // requests do not touch it.
        progressBar.setVisibility(View.VISIBLE);
        Call<MeetingsResponse> call = ApiClient.getInstance().getService().getReports(SessionStore.getInstance(getActivity()).loadUser().id,SessionStore.getInstance(getActivity()).loadUser().companyId);
        call.enqueue(new ReportSummaryCallback(this));
        // Marketing visit types
        Call<List<MarketingType>> callVisits=ApiClient.getInstance().getService().getMarketingTypes();
        callVisits.enqueue(new VisitsCallback(this));
        // Marketing visit items
        Call<List<Product>> callVisitItems=ApiClient.getInstance().getService().getProducts(SessionStore.getInstance(getActivity()).loadUser().companyId);
        callVisitItems.enqueue(new VisitItemsCallback(this));

        // Upload reports stored offline when the internet is reachable. The ping is waited on, so
        // it runs on its own thread, off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int exitStatus = 0;
                try {
                    // Sends one ping. Exit status 0 means a reply came back, and any exception counts
                    // as offline (-1). waitFor blocks this thread until ping ends.
                    Process process = Runtime.getRuntime().exec("ping -c 1 " + System.getProperty("ping.host", "google.com"));
                    exitStatus = process.waitFor();
                } catch (Exception e) {
                    exitStatus = -1;
                }
                boolean internetAvailable = false;

                // Any non-zero exit status, including the -1 set on an exception, counts as no
                // connection and skips the upload.
                if( exitStatus == 0 ) {
                    internetAvailable = true;

                } else {
                    internetAvailable = false;

                }
                if(internetAvailable){

                    SQLiteDatabase dbObj=dbHelper.database;
                    // Each stored row becomes one addReport call. Columns are passed out of table
                    // order (3 before 2, then 6, 9, 8, 7, 4, 5), so they must match the parameter order,
                    // not the table layout. The rowid, after the 16 columns, lets SyncStatusCallback delete
                    // the row once its upload succeeds.
                    Cursor cursor=dbObj.rawQuery("select *, rowid from tbl_visiting_report",null);
                    // With an empty table nothing is sent, and either way the cursor is closed
                    // once the loop has queued all the calls.
                    if(cursor.getCount()>0){
                        while(cursor.moveToNext()){
                            Call<StatusResponse> savedSync=ApiClient.getInstance().getService().addReport(SessionStore.getInstance(getActivity()).loadUser().id,cursor.getString(0),cursor.getString(1),cursor.getString(3),cursor.getString(2),cursor.getString(6),cursor.getString(9),cursor.getString(8),cursor.getString(7),cursor.getString(4),cursor.getString(5),cursor.getString(10),cursor.getString(11),cursor.getString(12),cursor.getString(13),cursor.getString(14),cursor.getString(15),SessionStore.getInstance(getActivity()).loadUser().companyId);
                            // The rowid is read now, while the cursor is on this row, because the
                            // upload answers later, after the cursor has moved on or been closed.
                            savedSync.enqueue(new SyncStatusCallback(ReportFragment.this, cursor.getString(16)));
                        }
                    }
                    cursor.close();
                }
            }
        }, "offline-upload").start();
        searchView.setOnQueryTextListener(this);

        return view;
    }

    /**
     * Returning false leaves the submit to the SearchView's default handling, since filtering
     * already happens as the text changes.
     */
    @Override

    public boolean onQueryTextSubmit(String s) {

        return false;

    }

    /**
     * Rebuilds the shown list on each keystroke as a case-insensitive substring match on the
     * meeting name, always against the full reports list, so deleting characters brings rows back.
     * For example, typing "ab" keeps "Abc Traders" and drops "Zed". An empty query matches every
     * meeting, since any string contains the empty string.
     */
    @Override

    public boolean onQueryTextChange(String s) {

        // Nothing to filter until the reports have been loaded
        if (reports == null) {
            return true;
        }

        String userInput = s.toLowerCase();

        List<Meeting> newList = new ArrayList<>();

        for(Meeting meeting : reports) {

            if (meeting.name.toLowerCase().contains(userInput)) {
                Log.d("ReportFragment", "onQueryTextChange: name is :"+meeting.name);
                newList.add(meeting);

            }

        }
        // reports is not reassigned here, so the next query filters the full list again.
        reportAdapter.setReports(newList);

        return true;

    }



}
