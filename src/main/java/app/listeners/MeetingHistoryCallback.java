/*
 * Handles the meeting-history request. A body whose status is false is ignored. Otherwise the
 * history list goes into the activity, the body is stored as meetingRecord and then handed to
 * showHistory. Transport failures show the error message in a toast.
 */
package app.listeners;

import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import app.model.HistoryResponse;

import rz.hrsoftbd.marketingtrack.Activities.MeetingHistoryActivity;

public class MeetingHistoryCallback implements Callback<HistoryResponse>{

    public final MeetingHistoryActivity activity;

    public MeetingHistoryCallback(MeetingHistoryActivity meetingHistoryActivity){
        this.activity = meetingHistoryActivity;
    }

    @Override
    public void onResponse(Call<HistoryResponse> call, Response<HistoryResponse> response) {

        if (!response.body().status)
            return;


        // The history list is read before reset() is called on the same body object, which is then
        // kept as meetingRecord.
        activity.historyItems = response.body().history;
        response.body().reset();

        activity.meetingRecord = response.body();

        activity.showHistory(activity.meetingRecord);
    }

    @Override
    public void onFailure(Call<HistoryResponse> call, Throwable t) {
        // Prefixing "" turns a null message into the text "null", not an exception.
        Toast.makeText(activity, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
