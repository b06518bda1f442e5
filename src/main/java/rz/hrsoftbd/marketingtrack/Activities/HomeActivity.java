/*
 * Hosts the main screen, where a bottom navigation bar swaps one fragment at a time into the frame
 * container. onCreate registers the listener and shows the report fragment on first creation. Each
 * item tap then replaces the fragment on screen with a new instance of the matching one.
 */
package rz.hrsoftbd.marketingtrack.Activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.marketing.screens.MembersFragment;
import app.marketing.screens.ProfileFragment;
import app.marketing.screens.ReportFragment;

import rz.hrsoftbd.marketingtrack.R;

public class HomeActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);


        BottomNavigationView bottomNavigationView=(BottomNavigationView)findViewById(R.id.bottomNavigation);
        bottomNavigationView.setOnNavigationItemSelectedListener(navigationListener);

        // The screen starts on ReportFragment, the same fragment the nav_report item shows. A
        // recreated screen keeps the fragment that the fragment manager restores.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction=getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frameLayoutId,new ReportFragment());
            fragmentTransaction.commit();
        }
    }

    /**
     * As a field initializer it is created with the activity, before onCreate registers it.
     * Returning true marks the tapped item as selected. An id outside the three cases returns
     * false and leaves the selection as it was. Each tap builds a new fragment, so tapping the
     * current item again recreates it with fresh state.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navigationListener= new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem menuItem) {
            switch (menuItem.getItemId()){
                case R.id.nav_profile:
                    FragmentTransaction fragmentTransaction=getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frameLayoutId,new ProfileFragment());
                    fragmentTransaction.commit();
                    return true;

                case R.id.nav_report:
                    FragmentTransaction fragmentTransaction1=getSupportFragmentManager().beginTransaction();
                    fragmentTransaction1.replace(R.id.frameLayoutId,new ReportFragment());
                    fragmentTransaction1.commit();
                    return true;

                case R.id.nav_members:
                    FragmentTransaction fragmentTransaction2=getSupportFragmentManager().beginTransaction();
                    fragmentTransaction2.replace(R.id.frameLayoutId,new MembersFragment());
                    fragmentTransaction2.commit();
                    return true;
            }

            return false;

        }
    };

}
