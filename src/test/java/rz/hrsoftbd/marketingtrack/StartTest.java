package rz.hrsoftbd.marketingtrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.marketing.screens.MembersFragment;
import app.marketing.screens.ProfileFragment;
import app.marketing.screens.ReportFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import rz.hrsoftbd.marketingtrack.Activities.HomeActivity;
import rz.hrsoftbd.marketingtrack.Activities.LoginActivity;
import rz.hrsoftbd.marketingtrack.Activities.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestStub.reset();
    }

    private Intent splashOpens() {
        return shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get()).getNextStartedActivity();
    }

    @Test
    public void splashOpensLoginWithoutUserAndHomeWithOne() throws Exception {
        assertEquals(LoginActivity.class.getName(), splashOpens().getComponent().getClassName());
        TestStub.signedInUser();
        assertEquals(HomeActivity.class.getName(), splashOpens().getComponent().getClassName());
    }

    @Test
    public void homeStartsOnReportsAndBottomNavigationSwitchesFragments() throws Exception {
        TestStub.signedInUser();
        ActivityController<HomeActivity> started = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = started.get();
        TestStub.settle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutId) instanceof ReportFragment);
        BottomNavigationView nav = home.findViewById(R.id.bottomNavigation);
        nav.setSelectedItemId(R.id.nav_profile);
        TestStub.settle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutId) instanceof ProfileFragment);
        nav.setSelectedItemId(R.id.nav_members);
        TestStub.settle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutId) instanceof MembersFragment);
        started.recreate();
        TestStub.settle();
        assertTrue(started.get().getSupportFragmentManager().findFragmentById(R.id.frameLayoutId) instanceof MembersFragment);
    }
}
