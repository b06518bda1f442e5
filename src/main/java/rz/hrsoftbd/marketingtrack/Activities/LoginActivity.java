/*
 * Signs a user in through the remote API and opens the home screen. The login button sends the
 * trimmed credentials through Retrofit. On a true status, the returned UserInfo is written to
 * SessionStore, where other screens read it later, and this screen closes. The other two buttons
 * open sign-up or a registration web page.
 */
package rz.hrsoftbd.marketingtrack.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.ApiClient;
import app.model.LoginResponse;
import app.model.UserInfo;
import app.session.SessionStore;

import rz.hrsoftbd.marketingtrack.R;

public class LoginActivity extends AppCompatActivity {
    public EditText emailPhoneField, passwordField;
    public ImageButton loginButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setTheme must come before super.onCreate and setContentView so the launcher theme
        // applies before the views inflate.
        setTheme(R.style.AppTheme_Launcher);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        emailPhoneField = findViewById(R.id.emailPhoneET);
        passwordField = findViewById(R.id.passwordEt);
        loginButton = findViewById(R.id.loginBtn);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Call<LoginResponse> call = ApiClient.getInstance()
                        .getService()
                        .login(emailPhoneField.getText().toString().trim(), passwordField.getText().toString().trim());
                // The credentials were already copied into the call, so clearing the field here
                // does not change the request.
                passwordField.setText("");
                call.enqueue(new Callback<LoginResponse>() {
                    // On Android, Retrofit runs these callbacks on the main thread, so showing
                    // toasts and starting activities is allowed here. A false status shows the
                    // server's message, and "" + turns a null message into the text "null".
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        if (response.body().status) {
                            UserInfo user = response.body().userInfo;
                            SessionStore.getInstance(LoginActivity.this).saveUser(user);

                            Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                            // finish removes the login screen from the back stack, so pressing
                            // back on the home screen does not return here.
                            finish();
                            startActivity(intent);

                        } else {
                            Toast.makeText(LoginActivity.this, "" + response.body().message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        Toast.makeText(LoginActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });
    }

    public void sign_up(View view) {
        Intent i = new Intent(LoginActivity.this, SignUpActivity.class);
        startActivity(i);
    }

    public void companyRegister(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://sales-portal.example/site/register")));
    }
}
