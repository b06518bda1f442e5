/*
 * Exercises the login and sign-up screens against the server reached through TestStub. The login
 * helper types credentials, clicks the button and waits until either another screen is started or
 * a toast appears, since the reply arrives later. The sign-up tests wait for the company list
 * before filling the form. They then check that local validation stops before any request, and
 * that the server's success or refusal decides whether the screen finishes and opens login.
 */
package rz.hrsoftbd.marketingtrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ArrayAdapter;

import app.model.UserInfo;
import app.session.SessionStore;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import rz.hrsoftbd.marketingtrack.Activities.HomeActivity;
import rz.hrsoftbd.marketingtrack.Activities.LoginActivity;
import rz.hrsoftbd.marketingtrack.Activities.SignUpActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginSignUpTest {

    @Before
    public void setUp() {
        TestStub.reset();
    }

    private Intent logIn(String emailOrPhone, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.emailPhoneField.setText(emailOrPhone);
        login.passwordField.setText(password);
        login.loginButton.performClick();
        // Returns the started intent, or null when the attempt ended with only a toast.
        TestStub.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void logInWithEmailOrPhoneStoresTheUserAndOpensHome() throws Exception {
        UserInfo user = TestStub.signedInUser();
        // Clearing the session preferences first means the assertions below show that this login
        // stored the user.
        SessionStore.getInstance(null).context.getSharedPreferences("user_session", 0).edit().clear().commit();
        assertEquals(HomeActivity.class.getName(), logIn(user.email, "secret1").getComponent().getClassName());
        assertEquals(user.id, SessionStore.getInstance(null).loadUser().id);
        assertEquals("Rahim", SessionStore.getInstance(null).loadUser().firstname);
        // The same password also works with the phone number in place of the email.
        assertEquals(HomeActivity.class.getName(), logIn(user.phone, "secret1").getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        UserInfo user = TestStub.signedInUser();
        // A refused login starts nothing and shows the server's message as a toast.
        assertNull(logIn(user.email, "wrong99"));
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logInWithoutAServerSaysSo() throws Exception {
        TestStub.serverDown();
        assertNull(logIn("rahim@example.com", "secret1"));
        // Only the start of the toast text is checked.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
    }

    @Test
    public void companyRegisterLinkOpensTheWebPage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The register link is opened through an ACTION_VIEW intent carrying the page address as
        // its data.
        login.companyRegister(null);
        Intent web = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://sales-portal.example/site/register", web.getDataString());
    }

    private SignUpActivity signUpForm(String company, String email, String phone) throws Exception {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // Companies load asynchronously, so the fields are filled only once the list exists.
        TestStub.waitFor(() -> signUp.companies != null);
        signUp.companyName.setText(company);
        signUp.firstName.setText("Karim");
        signUp.lastName.setText("Hasan");
        signUp.email.setText(email);
        signUp.phone.setText(phone);
        signUp.password.setText("secret1");
        return signUp;
    }

    @Test
    public void signUpLoadsCompaniesAndRegistersWithTheTypedCompanysId() throws Exception {
        // Builds an 11-digit number from 018 and the last eight digits of nanoTime, zero-padded,
        // so each run registers a new phone and email. For example, a remainder of 4521 gives
        // 01800004521.
        String phone = "018" + String.format("%08d", System.nanoTime() % 100000000);
        SignUpActivity signUp = signUpForm("Delta Foods", phone + "@example.com", phone);
        assertEquals(java.util.Arrays.asList("Acme Pharma", "Delta Foods"), signUp.companyNames);
        // Once the looper settles, the company field's suggestions are filtered by the typed name,
        // which leaves it first.
        TestStub.settle();
        assertEquals("Delta Foods", ((ArrayAdapter<?>) signUp.companyName.getAdapter()).getItem(0));
        signUp.signUpButton.performClick();
        TestStub.waitFor(() -> signUp.isFinishing());
        // The typed company name resolves to id 2, and a fresh login confirms the server stored
        // that id for the new account.
        assertEquals("2", signUp.companyId);
        assertEquals("Registration successful", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(signUp).getNextStartedActivity().getComponent().getClassName());
        assertEquals("2", TestStub.reset().login(phone, "secret1").execute().body().userInfo.companyId);
    }

    @Test
    public void signUpChecksTheFormAndShowsTheServersRefusal() throws Exception {
        UserInfo taken = TestStub.signedInUser();
        SignUpActivity signUp = signUpForm("Acme Pharma", "not-an-email", "01999999999");
        // The clicks fail one local check at a time: the email format, then the 11-digit phone
        // length, then the empty password.
        signUp.signUpButton.performClick();
        assertEquals("Enter a valid email address", String.valueOf(signUp.email.getError()));
        signUp.email.setText(taken.email);
        signUp.phone.setText("0199");
        signUp.signUpButton.performClick();
        assertEquals("Phone Number must be 11 digit", String.valueOf(signUp.phone.getError()));
        signUp.phone.setText("01999999999");
        signUp.password.setText("");
        signUp.signUpButton.performClick();
        assertEquals("Please Enter a password", String.valueOf(signUp.password.getError()));
        // No toast after settling shows that the invalid clicks never reached the server.
        TestStub.settle();
        assertNull(ShadowToast.getLatestToast());
        signUp.password.setText("secret1");
        // With a valid form but an email already registered, the server's refusal is shown and the
        // screen stays open without starting login.
        signUp.signUpButton.performClick();
        TestStub.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Email or phone already registered", ShadowToast.getTextOfLatestToast());
        assertTrue(!signUp.isFinishing() && shadowOf(signUp).getNextStartedActivity() == null);
    }
}
