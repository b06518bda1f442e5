/*
 * Registers a new user against a company chosen by name. onCreate wires the form, starts an
 * asynchronous fetch of companies through a SignUpCallback that is handed this activity, and binds
 * the company-name box to an adapter over the companyNames list. A tap on the sign-up button
 * checks the fields in order and resolves the typed company name to an id from the companies list.
 * Only then does it call signUp, which sends the form and, on a successful status, moves to the
 * login screen.
 */
package rz.hrsoftbd.marketingtrack.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import app.listeners.SignUpCallback;
import app.model.Company;
import app.model.MessageResponse;
import app.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import rz.hrsoftbd.marketingtrack.R;

public class SignUpActivity extends AppCompatActivity {
    public AutoCompleteTextView companyName;
    public EditText firstName,lastName,email,phone,password;
    public ImageButton signUpButton;
    /**
     * Only the click handler reads this, when matching a name, and its loop tolerates the list
     * still being null.
     */
    public List<Company> companies;
    public ArrayList<String> companyNames;
    /**
     * Holds the id of the matched company, which signUp sends. It is reset to empty before each
     * match, so an id from an earlier tap cannot be reused.
     */
    public String companyId = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);

        firstName = findViewById(R.id.firstNameEt);
        lastName = findViewById(R.id.lastNameEt);
        email = findViewById(R.id.emailEt);
        phone = findViewById(R.id.phoneEt);
        password = findViewById(R.id.passwordEt);
        companyNames = new ArrayList<>();

        signUpButton = findViewById(R.id.singupBtn);

        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /* Validation check */
                boolean validationResult = true;
                // The checks run top to bottom and stop at the first failure, so only one field
                // gets an error and focus. The email empty check is untrimmed while the pattern
                // check trims, so an email of only spaces passes the first and fails the second.
                // The phone only needs 11 or more characters, so a 10-character entry fails and a
                // 12-character one passes.
                if(companyName.getText().toString().equals("")){validationResult = false;companyName.setError("Enter your company name");companyName.requestFocus();}
                else if(firstName.getText().toString().equals("")){validationResult = false;firstName.setError("Enter your first name");firstName.requestFocus();}
                else if(lastName.getText().toString().equals("")){validationResult = false;lastName.setError("Enter your last name");lastName.requestFocus();}
                else if(email.getText().toString().equals("")){validationResult = false;email.setError("Enter your email");email.requestFocus();}
                else if (!Patterns.EMAIL_ADDRESS.matcher(email.getText().toString().trim()).matches()) {validationResult = false;email.setError("Enter a valid email address");email.requestFocus();}
                else if(phone.getText().toString().equals("")){validationResult = false;phone.setError("Enter your phone number");phone.requestFocus();}
                else if(phone.getText().toString().length() < 11){validationResult = false;phone.setError("Phone Number must be 11 digit");phone.requestFocus();}
                else if(password.getText().toString().equals("")){validationResult = false;password.setError("Please Enter a password");password.requestFocus();}
                else if(password.getText().toString().length() < 6){validationResult = false;password.setError("Password minimum 6 digit");password.requestFocus();}

                if(validationResult){
                    // The match is exact and case-sensitive. With duplicates the last one wins;
                    // with none (or no companies loaded), the name is refused and nothing is sent.
                    companyId = "";
                    for(int i=0;companies != null && i<companies.size();i++){
                        Company company = companies.get(i);
                        if(company.getCompanyName().equals(companyName.getText().toString())){
                            companyId = company.id;
                        }
                    }
                    if(companyId.equals("")){companyName.setError("Select your company from the list");companyName.requestFocus();}
                    else signUp();
                }
            }
        });

        // The request is enqueued before companyName is looked up. The click handler reads
        // companyName only when the user taps, and by then it has been assigned below.
        ApiClient.getInstance().getService().getCompanies().enqueue(new SignUpCallback(this));

        companyName = findViewById(R.id.companyNameEt);
        // The adapter wraps the companyNames list itself, so the suggestions come from whatever
        // that list holds.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, companyNames);
        companyName.setAdapter(arrayAdapter);

    }
    public void home_activity(View view){
        Intent home = new Intent(this,HomeActivity.class);
        startActivity(home);

    }
    public void login(View view){
        Intent home = new Intent(this,LoginActivity.class);
        startActivity(home);

    }

    /**
     * Email and password are trimmed before sending, while the names and phone go as typed.
     */
    public final void signUp(){
        ApiClient.getInstance().getService()
                .register(firstName.getText().toString(),
                lastName.getText().toString(),
                email.getText().toString().trim(),
                phone.getText().toString(),
                password.getText().toString().trim(),companyId)
                .enqueue(new Callback<MessageResponse>() {
            @Override
            public void onResponse(Call<MessageResponse> call, Response<MessageResponse> response) {
                // A true status shows the server message, opens the login screen and finishes this
                // activity so Back does not return to the form. A false status only shows the
                // message. Concatenating with "" turns a null message into the text "null".
                if(response.body().status){
                    Toast.makeText(SignUpActivity.this,response.body().message+"",Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(SignUpActivity.this,LoginActivity.class));
                    finish();
                }else{
                    Toast.makeText(SignUpActivity.this,response.body().message+"",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MessageResponse> call, Throwable t) {
                // Network or conversion failures appear only as a toast of the throwable's
                // message.
                Toast.makeText(SignUpActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
