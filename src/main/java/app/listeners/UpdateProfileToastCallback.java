/*
 * Same flow as the dialog version, but it reports through toasts. When status is true it toasts
 * the server message, then saves a UserInfo built from the activity's email, phone and name fields
 * plus the stored user's id, photo and companyId. When status is false it toasts the server
 * message and saves nothing. Transport failures toast the exception message.
 */
package app.listeners;

import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import app.model.UpdateResponse;
import app.model.UserInfo;
import app.session.SessionStore;

import rz.hrsoftbd.marketingtrack.Activities.UpdateProfileActivity;

public class UpdateProfileToastCallback implements Callback<UpdateResponse>{

    public final UpdateProfileActivity activity;


    public UpdateProfileToastCallback(UpdateProfileActivity updateProfileActivity) {
        this.activity = updateProfileActivity;
    }


    @Override
    public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
        if (response.body().status) {
            String message = "" + response.body().message;
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();

            // The stored user is loaded three times, once each for id, photo and companyId, before
            // the new record replaces it.
            UserInfo info = new UserInfo(SessionStore.getInstance(activity).loadUser().id,
                    activity.email.getText().toString(),
                    activity.phone.getText().toString(),
                    activity.firstName.getText().toString(),
                    activity.lastName.getText().toString(),
                    SessionStore.getInstance(activity).loadUser().photo,
                    SessionStore.getInstance(activity).loadUser().companyId);

            SessionStore.getInstance(activity).saveUser(info);

        } else {
            // A null server message shows as "null" because of the "" prefix.
            String error = "" + response.body().message;
            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<UpdateResponse> call, Throwable t) {
        Toast.makeText(activity, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
