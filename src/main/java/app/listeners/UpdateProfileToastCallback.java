package app.listeners;

import android.widget.Toast;

import h.b_2;
import h.d0;
import h.d_2;

import app.model.UpdateResponse;
import app.model.UserInfo;
import app.session.SessionStore;

import rz.hrsoftbd.marketingtrack.Activities.UpdateProfileActivity;

public class UpdateProfileToastCallback implements d_2<UpdateResponse>{

    public final UpdateProfileActivity activity;


    public UpdateProfileToastCallback(UpdateProfileActivity updateProfileActivity) {
        this.activity = updateProfileActivity;
    }


    @Override
    public void a(b_2<UpdateResponse> call, d0<UpdateResponse> response) {
        if (response.b.status) {
            // Concatenating with "" turns a null message into the text "null".
            String message = "" + response.b.message;
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();

            // Arguments follow UserInfo's constructor order; id, photo and company come from the
            // stored user, the rest from the form fields.
            UserInfo info = new UserInfo(SessionStore.getInstance(activity).loadUser().id,
                    activity.firstNameInput.getText().toString(),
                    activity.lastNameInput.getText().toString(),
                    activity.phoneInput.getText().toString(),
                    activity.emailInput.getText().toString(),
                    SessionStore.getInstance(activity).loadUser().photo,
                    SessionStore.getInstance(activity).loadUser().company);

            // Overwrites the stored user after the toast is shown.
            SessionStore.getInstance(activity).saveUser(info);

        } else {
            // The failure path shows the server message but changes no stored data.
            String error = "" + response.b.message;
            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void a(b_2<UpdateResponse> call, Throwable t) {

    }
}
