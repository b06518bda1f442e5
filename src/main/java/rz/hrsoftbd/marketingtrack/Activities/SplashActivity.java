/*
 * Routes the launch to HomeActivity when a user id is stored in the "user_session" preferences and
 * to LoginActivity otherwise. It then finishes, so the splash is not left on the back stack.
 */
package rz.hrsoftbd.marketingtrack.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.session.SessionStore;

import rz.hrsoftbd.marketingtrack.R;

public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The launcher theme must be set before super.onCreate so that it applies to the window
        // being created.
        setTheme(R.style.AppTheme_Launcher);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // A stored user id means a session exists
        boolean isLoggedIn = (SessionStore.getInstance(this).context.getSharedPreferences("user_session", Context.MODE_PRIVATE).getInt("id", -1) != -1);

        Intent intent;
        if(isLoggedIn){
            intent = new Intent(this,HomeActivity.class);
        }else {
            intent = new Intent(this,LoginActivity.class);
        }
        startActivity(intent);
        finish();
    }

}
