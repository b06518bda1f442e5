package app.listeners;

import b.b.k.k;

import h.b_2;
import h.d0;
import h.d_2;

import app.model.UpdateResponse;
import app.model.UserInfo;
import app.session.SessionStore;

import rz.hrsoftbd.marketingtrack.Activities.UpdateProfileActivity;

public class UpdateProfileDialogCallback implements d_2<UpdateResponse>{

    public final UpdateProfileActivity activity;

    public UpdateProfileDialogCallback(UpdateProfileActivity updateProfilepdateProfileActivity) {
        this.activity = updateProfilepdateProfileActivity;
    }


    @Override
    public void a(b_2<UpdateResponse> call, d0<UpdateResponse> response) {

        // With a false status nothing is shown and nothing is saved.
        if (response.b.status) {
            k.a_2 builder = new k.a_2(activity);
            // Concatenating with "" turns a null message into the text "null".
            String message = "" + response.b.message;
            builder.a.h = message;
            builder.b();

            // Arguments follow UserInfo's constructor order; id, photo and company come from the
            // stored user, the rest from the form fields.
            UserInfo info = new UserInfo(SessionStore.getInstance(activity).loadUser().id,
                    activity.firstNameInput.getText().toString(),
                    activity.lastNameInput.getText().toString(),
                    activity.phoneInput.getText().toString(),
                    activity.emailInput.getText().toString(),
                    SessionStore.getInstance(activity).loadUser().photo,
                    SessionStore.getInstance(activity).loadUser().company);

            SessionStore.getInstance(activity).saveUser(info);
        }

    }

    @Override
    public void a(b_2<UpdateResponse> call, Throwable t) {

    }
}
