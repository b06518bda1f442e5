/*
 * Handles a profile-update response by showing the server message in an AlertDialog and saving the
 * new profile locally. It runs only when the body's status is true. The saved UserInfo takes
 * email, phone and names from the activity's fields and keeps id, photo and companyId from the
 * stored user. A false status does nothing, and transport failures show a toast.
 */
package app.listeners;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import app.model.UpdateResponse;
import app.model.UserInfo;
import app.session.SessionStore;

import rz.hrsoftbd.marketingtrack.Activities.UpdateProfileActivity;

public class UpdateProfileDialogCallback implements Callback<UpdateResponse>{

    public final UpdateProfileActivity activity;

    public UpdateProfileDialogCallback(UpdateProfileActivity updateProfileActivity) {
        this.activity = updateProfileActivity;
    }


    @Override
    public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {

        if (response.body().status) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            String message = "" + response.body().message;
            builder.setMessage(message);
            builder.show();

            // The edit fields are read when the response arrives, not when the request was sent.
            // Edits made in between are what gets saved.
            UserInfo info = new UserInfo(SessionStore.getInstance(activity).loadUser().id,
                    activity.email.getText().toString(),
                    activity.phone.getText().toString(),
                    activity.firstName.getText().toString(),
                    activity.lastName.getText().toString(),
                    SessionStore.getInstance(activity).loadUser().photo,
                    SessionStore.getInstance(activity).loadUser().companyId);

            // Replaces the stored user, so the form values are kept locally only after the server
            // reports success.
            SessionStore.getInstance(activity).saveUser(info);
        }

    }

    @Override
    public void onFailure(Call<UpdateResponse> call, Throwable t) {
        Toast.makeText(activity, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
