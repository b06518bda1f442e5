/*
 * Stores the logged-in user's profile in a private SharedPreferences file and rebuilds it on
 * demand. saveUser writes each UserInfo field under a fixed key, and loadUser reads the same keys
 * back into a new UserInfo, so the two key lists must match. getInstance hands out one shared
 * store, but the public constructor also allows separate stores that read the same file.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import app.model.UserInfo;

public class SessionStore {

    //this is the pref name
    private static final String PREF_NAME = "user_session";
    //default values when nothing is stored
    private static final int USER_ID = -1;
    private static final String USER_FIRSTNAME = null;
    private static final String USER_LASTNAME = null;
    private static final String USER_EMAIL = null;
    private static final String USER_PHONE = null;
    private static final String USER_PHOTO = null;
    private static final String USER_COMPANY_ID = null;

    public static SessionStore instance;
    public Context context;

    //constructor
    public SessionStore(Context context) {
        this.context = context;
    }

    //creating singleton
    public static synchronized SessionStore getInstance(Context context) {
        if (instance == null) {
            instance = new SessionStore(context);
        }
        return instance;
    }

    //storing user data in shared preferences
    public void saveUser(UserInfo user) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putInt("id", user.id);
        editor.putString("firstname", user.firstname);
        editor.putString("lastname", user.lastname);
        editor.putString("email", user.email);
        editor.putString("phone", user.phone);
        editor.putString("photo", user.photo);
        editor.putString("company_id", user.companyId);

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a loadUser right after this already sees the new values.
        editor.apply();
    }

    //user data retriving when it is required
    public UserInfo loadUser() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        UserInfo user = new UserInfo();
        user.id = (sharedPreferences.getInt("id", USER_ID));
        user.firstname = (sharedPreferences.getString("firstname", USER_FIRSTNAME));
        user.lastname = (sharedPreferences.getString("lastname", USER_LASTNAME));
        user.email = (sharedPreferences.getString("email", USER_EMAIL));
        user.phone = (sharedPreferences.getString("phone", USER_PHONE));
        user.photo = (sharedPreferences.getString("photo", USER_PHOTO));
        user.companyId = (sharedPreferences.getString("company_id", USER_COMPANY_ID));
        return user;

    }
}
