/*
 * Loads the company list for sign-up. On an HTTP success the list replaces the activity's
 * companies, and each company's name is appended to companyNames in the same order. Non-success
 * codes change nothing and show nothing. Transport failures show a toast.
 */
package app.listeners;

import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import app.model.Company;

import java.util.List;

import rz.hrsoftbd.marketingtrack.Activities.SignUpActivity;

public class SignUpCallback implements Callback<List<Company>>{
    public final SignUpActivity activity;

    public SignUpCallback(SignUpActivity signUpActivity) {
        this.activity = signUpActivity;
    }


    @Override
    public void onResponse(Call<List<Company>> call, Response<List<Company>> response) {
        if(response.isSuccessful()){
            List<Company> companyList = response.body();
            activity.companies = companyList;
            // Names are appended to whatever companyNames already holds. A second response
            // therefore adds its names after the first.
            for(int i = 0; i < activity.companies.size(); i++){
                activity.companyNames.add(activity.companies.get(i).companyName);
            }
        }
    }

    @Override
    public void onFailure(Call<List<Company>> call, Throwable t) {
        Toast.makeText(activity, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
