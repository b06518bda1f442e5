/*
 * Receives the user's meetings for ReportFragment and builds the list adapter from them.
 */
package app.marketing.screens;

import android.view.View;
import android.widget.Toast;

import app.adapters.ReportListAdapter;
import app.model.MeetingsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportSummaryCallback implements Callback<MeetingsResponse> {
    public final ReportFragment fragment;
    public ReportSummaryCallback(ReportFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onResponse(Call<MeetingsResponse> call, Response<MeetingsResponse> response) {
        // The spinner is hidden before the checks, so it goes away even when the response is not
        // successful or its status flag is false.
        fragment.progressBar.setVisibility(View.INVISIBLE);
        // Because && short-circuits, the body is read only for a successful response; otherwise
        // reports stays null and the list gets no adapter.
        if(response.isSuccessful() && response.body().status){
            fragment.reports = response.body().meetings;
            fragment.reportAdapter = new ReportListAdapter(fragment.getActivity(), fragment.reports );
            fragment.reportList.setAdapter(fragment.reportAdapter);
        }
    }

    @Override
    public void onFailure(Call<MeetingsResponse> call, Throwable t) {
        fragment.progressBar.setVisibility(View.INVISIBLE);
        Toast.makeText(fragment.progressBar.getContext(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
