package app.marketing.screens;

import app.model.StatusResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the result of one offline report upload. The fragment argument is not kept.
 */
public class SyncStatusCallback implements Callback<StatusResponse> {
    public SyncStatusCallback(ReportFragment fragment) {
    }
    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
        // True only when response.isSuccessful() holds and the body's status flag is set.
        boolean status=response.isSuccessful() && response.body().status;
        if (status){

        }
    }

    @Override
    public void onFailure(Call<StatusResponse> call, Throwable t) {

    }
}
