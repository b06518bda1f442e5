/*
 * Receives the dashboard counts requested by ProfileFragment and writes them as text into that
 * fragment's three count views.
 */
package app.marketing.screens;

import android.widget.Toast;

import app.model.DashboardStats;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileCallback implements Callback<DashboardStats> {
    public final ProfileFragment fragment;
    public ProfileCallback(ProfileFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onResponse(Call<DashboardStats> call, Response<DashboardStats> response) {
        if (response.isSuccessful()){
            DashboardStats stats = response.body();

            // Each int is turned into text by concatenating an empty string, and a response that
            // is not successful leaves the views as they were inflated.
            fragment.totalVisitCountText.setText(stats.totalMeeting+"");
            fragment.nextMeetingCountText.setText(stats.todaysMeeting+"");
            fragment.todayMeetingCountText.setText(stats.todaysVisited+"");
        }
    }

    @Override
    public void onFailure(Call<DashboardStats> call, Throwable t) {
        // The toast needs a context, which is taken here from one of the fragment's views.
        Toast.makeText(fragment.totalVisitCountText.getContext(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
