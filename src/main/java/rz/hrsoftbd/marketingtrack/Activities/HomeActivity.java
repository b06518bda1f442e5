package rz.hrsoftbd.marketingtrack.Activities;

import android.os.Bundle;
import android.view.MenuItem;

import b.b.k.l;
import b.j.a.r;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.marketing.screens.MembersFragment;
import app.marketing.screens.ProfileFragment;
import app.marketing.screens.ReportFragment;

import rz.hrsoftbd.marketingtrack.R;

/**
 * Switches three fragments in frameLayoutId from the bottom navigation. Each tap creates a new
 * fragment instance.
 */
public class HomeActivity extends l {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);


        BottomNavigationView bottomNavigationView=(BottomNavigationView)findViewById(R.id.bottomNavigation);
        bottomNavigationView.setOnNavigationItemSelectedListener(navigationListener);

        // The screen starts on ReportFragment, the same fragment the nav_report item shows.
        r fragmentTransaction=g().a();
        fragmentTransaction.a(R.id.frameLayoutId,new ReportFragment());
        fragmentTransaction.a();
    }

    /**
     * Returns true for the three handled item ids and false for any other id.
     */
    public BottomNavigationView.c_2 navigationListener= new BottomNavigationView.c_2() {
        @Override
        public boolean a(MenuItem menuItem) {
            switch (menuItem.getItemId()){
                case R.id.nav_profile:
                    r fragmentTransaction=g().a();
                    fragmentTransaction.a(R.id.frameLayoutId,new ProfileFragment());
                    fragmentTransaction.a();
                    return true;

                case R.id.nav_report:
                    r fragmentTransaction1=g().a();
                    fragmentTransaction1.a(R.id.frameLayoutId,new ReportFragment());
                    fragmentTransaction1.a();
                    return true;

                case R.id.nav_members:
                    r fragmentTransaction2=g().a();
                    fragmentTransaction2.a(R.id.frameLayoutId,new MembersFragment());
                    fragmentTransaction2.a();
                    return true;
            }

            return false;

        }
    };

}
