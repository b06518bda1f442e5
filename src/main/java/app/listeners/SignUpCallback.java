package app.listeners;

import h.b_2;
import h.d0;
import h.d_2;

import app.model.Company;

import java.util.List;

import rz.hrsoftbd.marketingtrack.Activities.SignUpActivity;

public class SignUpCallback implements d_2<List<Company>>{
    public final SignUpActivity activity;

    public SignUpCallback(SignUpActivity signUpActivity) {
        this.activity = signUpActivity;
    }


    @Override
    public void a(b_2<List<Company>> call, d0<List<Company>> response) {
        // Names are appended without clearing companyNames, so indexes line up with companies only
        // if it started empty.
        if(response.a()){
            List<Company> companyList = response.b;
            activity.companies = companyList;
            for(int i = 0; i < activity.companies.size(); i++){
                activity.companyNames.add(activity.companies.get(i).companyName);
            }
        }
    }

    @Override
    public void a(b_2<List<Company>> call, Throwable t) {

    }
}
