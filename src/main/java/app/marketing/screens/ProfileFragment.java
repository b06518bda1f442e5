/*
 * Shows the signed-in user's profile, with name, email, phone and photo taken from the user saved
 * in the session store. The three visit counts are fetched from the server and filled in later by
 * ProfileCallback. Two buttons are offered, one opening the profile edit screen and one logging
 * out.
 */
package app.marketing.screens;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import app.api.ApiClient;
import app.model.DashboardStats;
import app.session.SessionStore;

import retrofit2.Call;

import rz.hrsoftbd.marketingtrack.Activities.LoginActivity;
import rz.hrsoftbd.marketingtrack.Activities.UpdateProfileActivity;
import rz.hrsoftbd.marketingtrack.R;

public class ProfileFragment extends Fragment {
     /**
      * Public so ProfileCallback can write the fetched counts into them.
      */
     public TextView totalVisitCountText,nextMeetingCountText,todayMeetingCountText;
     public TextView userNameText,userEmailText,userPhoneText;
     public  Button logoutButton,updateProfileButton;
     public ImageView profilePhoto;
    public ProfileFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_profile, container, false);

        userNameText=(TextView)view.findViewById(R.id.userNameId);
        userEmailText=(TextView)view.findViewById(R.id.userEmailTv);
        userPhoneText=(TextView)view.findViewById(R.id.userPhoneTv);
        totalVisitCountText= view.findViewById(R.id.totalVisitCount);
        nextMeetingCountText=view.findViewById(R.id.nextMettingCount);
        todayMeetingCountText=view.findViewById(R.id.todayMeetingCount);
        profilePhoto=(ImageView)view.findViewById(R.id.prfilePhoto);
        logoutButton=(Button)view.findViewById(R.id.logout);
        updateProfileButton=(Button)view.findViewById(R.id.updateP);
        updateProfileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent( getActivity(), UpdateProfileActivity.class));
            }
        });
        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logging out empties the whole user_session preferences file, opens the login
                // screen and finishes the hosting activity, which removes it from the back stack.
                SharedPreferences sp = SessionStore.getInstance(getActivity()).context.getSharedPreferences ("user_session", Context.MODE_PRIVATE);
                sp.edit().clear().apply();
                startActivity(new Intent( getActivity(), LoginActivity.class));
                getActivity().finish();

            }
        });
        // Each loadUser call reads the saved user again, and the name is shown as first name, a
        // space, then last name.
        userNameText.setText(SessionStore.getInstance(getContext()).loadUser().firstname+" "+ SessionStore.getInstance(getContext()).loadUser().lastname);
        userEmailText.setText(SessionStore.getInstance(getContext()).loadUser().email);
        userPhoneText.setText(SessionStore.getInstance(getContext()).loadUser().phone);
        String url="http://app-server.example/";
        int user_id = SessionStore.getInstance(getContext()).loadUser().id;
        // The stats request is keyed by both the user id and the company id, and the view is
        // returned before its response arrives.
        Call<DashboardStats> statsCall=ApiClient.getInstance().getService().getUserProfileInfo(user_id,SessionStore.getInstance(getActivity()).loadUser().companyId);
        statsCall.enqueue(new ProfileCallback(this));
        // The photo URL is the fixed server base followed by the photo path saved with the user,
        // and dontAnimate shows the loaded image without a transition.
        Glide.with(getActivity()).load(url+SessionStore.getInstance(getActivity()).loadUser().photo).dontAnimate().into(profilePhoto);



        return view ;
    }



}
