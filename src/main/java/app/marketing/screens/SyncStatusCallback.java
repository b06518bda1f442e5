package app.marketing.screens;

import app.model.StatusResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the result of one offline report upload, and deletes its stored row when it succeeded.
 */
public class SyncStatusCallback implements Callback<StatusResponse> {
    public final ReportFragment fragment;
    public final String rowId;
    public SyncStatusCallback(ReportFragment fragment, String rowId) {
        this.fragment = fragment;
        this.rowId = rowId;
    }
    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
        // True only when response.isSuccessful() holds and the body's status flag is set.
        boolean status=response.isSuccessful() && response.body().status;
        if (status){
            fragment.dbHelper.database.delete("tbl_visiting_report", "rowid=?", new String[]{rowId});
        }
    }

    @Override
    public void onFailure(Call<StatusResponse> call, Throwable t) {

    }
}
