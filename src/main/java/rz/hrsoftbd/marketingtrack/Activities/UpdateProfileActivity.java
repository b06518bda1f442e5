/*
 * Lets a logged-in user edit profile fields and replace the profile photo. onCreate fills the form
 * from SessionStore.loadUser and loads the stored photo path with Glide. The update button sends a
 * plain profile update, or, once changePass has set passwordChangeRequested, an update that also
 * carries the old and new passwords. A photo comes from the camera (request code 1) or the gallery
 * (request code 2); it is shown at once, encoded as Base64 PNG and uploaded. A successful upload
 * writes the returned photo path into the "user_session" preferences.
 */
package rz.hrsoftbd.marketingtrack.Activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import app.api.ApiClient;
import app.listeners.UpdateProfileToastCallback;
import app.listeners.UpdateProfileDialogCallback;
import app.model.PhotoUpdateResponse;
import app.session.SessionStore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import rz.hrsoftbd.marketingtrack.R;

public class UpdateProfileActivity extends AppCompatActivity {

    public CircleImageView profileImage;
    public LinearLayout passLayout;
    public TextView passText;
    public EditText firstName,lastName,email,phone,oldPassword,newPassword;
    public Button updateButton;
    /**
     * Only changePass sets this, and nothing here clears it, so once the password fields are
     * opened every later tap takes the password path.
     */
    public boolean passwordChangeRequested = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_profile);

        profileImage = findViewById(R.id.addImage);
        passLayout = findViewById(R.id.passLayout);
        passText = findViewById(R.id.passTV);
        // The password fields start hidden until changePass reveals them.
        passLayout.setVisibility(View.GONE);

        firstName = findViewById(R.id.firstUpdateEt);
        lastName = findViewById(R.id.lastUpdateEt);
        email = findViewById(R.id.emailUpdateEt);
        phone = findViewById(R.id.phoneUpdateEt);
        oldPassword = findViewById(R.id.oldPasswordEt);
        newPassword = findViewById(R.id.newPasswordEt);
        updateButton = findViewById(R.id.updateP);

        // Each of these lines calls loadUser again rather than reusing one result.
        firstName.setText(SessionStore.getInstance(this).loadUser().firstname);
        lastName.setText(SessionStore.getInstance(this).loadUser().lastname);
        email.setText(SessionStore.getInstance(this).loadUser().email);
        phone.setText(SessionStore.getInstance(this).loadUser().phone);

        // The stored photo value is appended to a fixed base URL to form the image address.
        String url = "http://fieldsales.example/"+SessionStore.getInstance(this).loadUser().photo;
        Glide.with(this).load(url).dontAnimate().into(profileImage);

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the password path the old password is not checked locally. Only the new one
                // must reach 4 characters, so "abc" is refused and "abcd" is sent. The two paths
                // hand the response to different callback classes.
                if (passwordChangeRequested){
                    // Nothing is sent while the new password is under 4 characters, and the error
                    // lands on the new-password field.
                    if(newPassword.getText().length() < 4){
                        newPassword.setError("Password minimum 4 digit long");
                    }else {
                        ApiClient.getInstance().getService().updateUserWithPassword(SessionStore.getInstance(UpdateProfileActivity.this).loadUser().id,
                                firstName.getText().toString(),
                                lastName.getText().toString(),
                                email.getText().toString(),
                                phone.getText().toString(),
                                newPassword.getText().toString(),
                                oldPassword.getText().toString())
                                .enqueue(new UpdateProfileToastCallback(UpdateProfileActivity.this));
                    }
                }else {
                    ApiClient.getInstance().getService().updateUser(SessionStore.getInstance(UpdateProfileActivity.this).loadUser().id,
                            firstName.getText().toString(),
                            lastName.getText().toString(),
                            email.getText().toString(),
                            phone.getText().toString())
                            .enqueue(new UpdateProfileDialogCallback(UpdateProfileActivity.this));
                }
            }
        });

    }
    public void addPhoto(View view){
        AlertDialog.Builder builder = new AlertDialog.Builder(UpdateProfileActivity.this);
        builder.setTitle("Choose Photo");

        builder.setNegativeButton("From camera", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // If no app can handle the capture intent, nothing starts and the dialog simply
                // closes.
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(takePictureIntent, 1);
                }
            }
        });
        builder.setPositiveButton("From gallery", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                String[] mimeType = {"image/jpeg", "image/png"};
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeType);
                startActivityForResult(intent, 2);

            }
        });
        builder.show();
    }

    public final String encodeImage(Bitmap bm){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect on its output. Base64 DEFAULT flags
        // then insert line breaks into the encoded string.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        String encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
        return encodedImage;
    }

    public final void uploadPhoto(final String encodeImage) {
        ApiClient.getInstance().getService().updatePhoto(SessionStore.getInstance(this).loadUser().id, encodeImage
        ).enqueue(new Callback<PhotoUpdateResponse>() {
            @Override
            public void onResponse(Call<PhotoUpdateResponse> call, Response<PhotoUpdateResponse> response) {
                // Only a true status changes anything; a false status is dropped without any
                // message.
                if (response.body().status) {
                    PhotoUpdateResponse user = response.body();

                    // The path goes into the same "user_session" preferences file that
                    // SplashActivity reads. apply writes it asynchronously.
                    SharedPreferences.Editor editor = SessionStore.getInstance(UpdateProfileActivity.this).context.getSharedPreferences("user_session", Context.MODE_PRIVATE).edit();
                    editor.putString("photo", user.photo);
                    editor.apply();
                    Log.d("UpdateProfileActivity", "onResponse: " + user.photo );

                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(UpdateProfileActivity.this);
                    alertDialog.setMessage("" + response.body().message+ "");
                    alertDialog.show();
                }
            }

            @Override
            public void onFailure(Call<PhotoUpdateResponse> call, Throwable t) {
                Toast.makeText(UpdateProfileActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reveals the password fields, hides the prompt text and switches the update button to the
     * password path.
     */
    public void changePass(View view){
        passLayout.setVisibility(View.VISIBLE);
        passText.setVisibility(View.GONE);
        passwordChangeRequested = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture falls through without any change.
        if(resultCode == RESULT_OK){
            if(requestCode == 1){
                // With no output location given, the camera returns its picture as a small bitmap
                // in the "data" extra. That bitmap is what gets shown and uploaded.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                // The preview is set before the upload, so it stays shown even if the upload later
                // fails.
                profileImage.setImageBitmap(bitmap);
                uploadPhoto(encodeImage(bitmap));
            }else if(requestCode == 2){
                Uri selectedImage = data.getData();
                try {
                    // This decodes the full-size image. On IOException nothing is uploaded, and the
                    // error is shown.
                    Bitmap finalBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                    profileImage.setImageBitmap(finalBitmap);
                    uploadPhoto(encodeImage(finalBitmap));
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

}
