/*
 * Checks the home screen's profile and members tabs and the profile editor against the server
 * reached through TestStub, using a signed-in user created in setUp. Reports posted through
 * ApiService drive the profile counters, and tab switches go through the bottom navigation and are
 * settled before the fragment is read. Editor results are checked three ways: the message shown,
 * the user saved in SessionStore, and what a fresh login returns. Photo changes go through a
 * chooser dialog into a camera or gallery result, then an upload.
 */
package rz.hrsoftbd.marketingtrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.api.ApiService;
import app.marketing.screens.MembersFragment;
import app.marketing.screens.ProfileFragment;
import app.model.UserInfo;
import app.session.SessionStore;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import rz.hrsoftbd.marketingtrack.Activities.HomeActivity;
import rz.hrsoftbd.marketingtrack.Activities.LoginActivity;
import rz.hrsoftbd.marketingtrack.Activities.UpdateProfileActivity;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private ApiService api;
    private UserInfo user;

    @Before
    public void setUp() throws Exception {
        api = TestStub.reset();
        user = TestStub.signedInUser();
    }

    /**
     * Selects a bottom navigation item, settles, and returns the fragment then in the frame, cast
     * unchecked to whatever type the caller assigns it to.
     */
    private <F> F tab(HomeActivity home, int item) throws Exception {
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(item);
        TestStub.settle();
        return (F) home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutId);
    }

    private static UserInfo stored() {
        return SessionStore.getInstance(null).loadUser();
    }

    private static String dialogMessage() throws Exception {
        // Waits until an androidx AlertDialog is the latest dialog, since messages appear after a
        // server reply, then reads its message text.
        TestStub.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void profileShowsTheUserAndCountsAndLogsOut() throws Exception {
        // One report has today as its next meeting date; the other has today as its visiting date
        // and a later next meeting. So the total is 2, and the next and today counters each show
        // 1. Today is written numerically for the next meeting and with a short month for the
        // visit, matching the formats the form saves.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        api.addReport(user.id, "01811111111", "Dr. Alam", "Doctor", "City Clinic", "[0]", "Yes", "10:30", today, "2026-Jan-01",
                "Talk", "Doctor visit", "", "", "", "", "", user.companyId).execute();
        api.addReport(user.id, "01811111112", "Mr. Bose", "Chemist", "Bose Pharmacy", "[1]", "No", "11:00", "2030-01-01",
                new SimpleDateFormat("yyyy-MMM-dd", Locale.US).format(new Date()), "Talk", "Pharmacy visit", "", "", "", "", "", user.companyId).execute();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ProfileFragment profile = tab(home, R.id.nav_profile);
        // The counters are filled after a request, so the test waits until the total appears.
        TestStub.waitFor(() -> profile.totalVisitCountText.getText().length() > 0);
        // The name line joins first and last name with a space.
        assertEquals("Rahim Uddin", profile.userNameText.getText().toString());
        assertEquals(user.email, profile.userEmailText.getText().toString());
        assertEquals(user.phone, profile.userPhoneText.getText().toString());
        assertEquals("2", profile.totalVisitCountText.getText().toString());
        assertEquals("1", profile.nextMeetingCountText.getText().toString());
        assertEquals("1", profile.todayMeetingCountText.getText().toString());
        // A Glide target tag on the image view shows that a photo load was started into it.
        assertNotNull(profile.profilePhoto.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        profile.updateProfileButton.performClick();
        assertEquals(UpdateProfileActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Logout starts login, finishes home, and leaves a stored user whose id is -1.
        profile.logoutButton.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertEquals(-1, (int) stored().id);
    }

    private UpdateProfileActivity editor(String firstName, String email) {
        // Opening the editor fills its fields from the stored user; the helper then changes only
        // the first name and the email.
        UpdateProfileActivity editor = Robolectric.buildActivity(UpdateProfileActivity.class).setup().get();
        assertEquals("Rahim", editor.firstName.getText().toString());
        assertEquals(user.phone, editor.phone.getText().toString());
        editor.firstName.setText(firstName);
        editor.email.setText(email);
        return editor;
    }

    @Test
    public void updateWithoutPasswordShowsTheMessageAndStoresTheNewDetails() throws Exception {
        // Without a password change, success is shown as a dialog. The stored user takes the new
        // name and email and keeps the last name, phone, id and company id.
        editor("Rafiq", "rafiq." + user.email).updateButton.performClick();
        assertEquals("Profile updated", dialogMessage());
        UserInfo saved = stored();
        assertEquals("Rafiq", saved.firstname);
        assertEquals("Uddin", saved.lastname);
        assertEquals("rafiq." + user.email, saved.email);
        assertEquals(user.phone, saved.phone);
        assertEquals(user.id, saved.id);
        assertEquals(user.companyId, saved.companyId);
    }

    @Test
    public void updateWithPasswordSendsOnlyALongEnoughNewPassword() throws Exception {
        UpdateProfileActivity editor = editor("Rafiq", user.email);
        // changePass swaps the passText label for the old and new password fields.
        editor.changePass(null);
        assertEquals(View.VISIBLE, editor.passLayout.getVisibility());
        assertEquals(View.GONE, editor.passText.getVisibility());
        editor.oldPassword.setText("secret1");
        // A three-character new password fails the local check, and the missing toast after
        // settling shows nothing was sent; eight characters pass.
        editor.newPassword.setText("new");
        editor.updateButton.performClick();
        TestStub.settle();
        assertEquals("Password minimum 4 digit long", editor.newPassword.getError().toString());
        assertNull(ShadowToast.getLatestToast());
        editor.newPassword.setText("newpass1");
        editor.updateButton.performClick();
        TestStub.waitFor(() -> ShadowToast.getLatestToast() != null);
        // With a password change, success comes as a toast rather than a dialog, and the server
        // then accepts the new password.
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());
        assertEquals("Rafiq", stored().firstname);
        assertTrue(api.login(user.email, "newpass1").execute().body().status);
    }

    @Test
    public void wrongOldPasswordShowsTheServersMessageAndChangesNothing() throws Exception {
        UpdateProfileActivity editor = editor("Rafiq", user.email);
        editor.changePass(null);
        editor.oldPassword.setText("notmine");
        editor.newPassword.setText("newpass1");
        editor.updateButton.performClick();
        TestStub.waitFor(() -> ShadowToast.getLatestToast() != null);
        // The server rejects the old password, and its message is shown. The stored first name
        // stays, and the old password still logs in.
        assertEquals("Old password does not match", ShadowToast.getTextOfLatestToast());
        assertEquals("Rahim", stored().firstname);
        assertTrue(api.login(user.email, "secret1").execute().body().status);
    }

    @Test
    public void photoFromCameraOrGalleryIsShownUploadedAndStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The camera is installed, and a PNG of an 8 by 8 bitmap is registered behind a content
        // URI, so both the camera and gallery routes can return a readable picture.
        TestStub.installCamera();
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri galleryPicture = Uri.parse("content://media/external/images/media/7");
        shadowOf(app.getContentResolver()).registerInputStream(galleryPicture, new ByteArrayInputStream(png.toByteArray()));
        UpdateProfileActivity editor = Robolectric.buildActivity(UpdateProfileActivity.class).setup().get();
        String[] paths = new String[2];
        // The chooser's negative button picks the camera, with request code 1, and its positive
        // button the gallery, with code 2.
        for (int button : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            editor.addPhoto(null);
            AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
            choose.getButton(button).performClick();
            TestStub.settle();
            // Resetting the dialogs drops the chooser, so dialogMessage waits for the upload's own
            // dialog.
            ShadowDialog.reset();
            Intent asked = shadowOf(editor).peekNextStartedActivityForResult().intent;
            assertEquals(button == DialogInterface.BUTTON_NEGATIVE ? 1 : 2, shadowOf(editor).getNextStartedActivityForResult().requestCode);
            // Clearing the image first means the non-null check shows that the result set a new
            // picture.
            editor.profileImage.setImageDrawable(null);
            // The camera answers with a bitmap in the data extra, and the gallery with a URI as
            // the intent data.
            shadowOf(editor).receiveResult(asked, Activity.RESULT_OK,
                    button == DialogInterface.BUTTON_NEGATIVE ? new Intent().putExtra("data", picture) : new Intent().setData(galleryPicture));
            assertNotNull(editor.profileImage.getDrawable());
            assertEquals("Photo updated", dialogMessage());
            paths[button == DialogInterface.BUTTON_NEGATIVE ? 0 : 1] = stored().photo;
        }
        // Both uploads store a path under uploads/user_ followed by the user's id, and the two
        // paths differ. The server's record holds the second one, from the gallery.
        assertTrue(paths[0].startsWith("uploads/user_" + user.id));
        assertTrue(!paths[1].equals(paths[0]) && paths[1].startsWith("uploads/user_" + user.id));
        assertEquals(paths[1], api.login(user.email, "secret1").execute().body().userInfo.photo);
    }

    @Test
    public void membersTabListsTheCompanysMembers() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MembersFragment members = tab(home, R.id.nav_members);
        // The adapter exists only after the members load. By then the progress bar is hidden and
        // the list includes the signed-in user's phone.
        TestStub.waitFor(() -> members.membersAdapter != null);
        assertEquals(View.INVISIBLE, members.progressBar.getVisibility());
        assertTrue(members.members.stream().anyMatch(m -> user.phone.equals(m.phone)));
        TestStub.layOut(members.membersList);
        View row = members.membersList.getChildAt(0);
        // Each row shows the first and last name joined by a space, and the phone number.
        assertEquals(members.members.get(0).firstname + " " + members.members.get(0).lastname, ((TextView) row.findViewById(R.id.member_name)).getText().toString());
        assertEquals(members.members.get(0).phone, ((TextView) row.findViewById(R.id.memberPhone)).getText().toString());
    }
}
