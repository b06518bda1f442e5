/*
 * Drives the visit form through Robolectric against a local cache seeded in setUp with three visit
 * types and three products. The tests cover the type spinner and the product checkboxes, saving
 * that checks one field at a time and stops at the first bad one, the pickers and camera slots
 * writing their values back, and location permission and provider state deciding what the form
 * asks for. They also check that a valid save writes one row of tbl_visiting_report and resets the
 * form. Helpers open the form and lay out its product list, answer picker dialogs and count saved
 * rows; box only works after open has laid the list out.
 */
package rz.hrsoftbd.marketingtrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.db.MarketingDbHelper;
import app.listeners.LocationUpdateCallback;
import app.model.MarketingType;
import app.model.Product;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import rz.hrsoftbd.marketingtrack.Activities.AddNewEventActivity;

@RunWith(RobolectricTestRunner.class)
public class AddEventTest {
    private Application app;
    /**
     * Helper over the same local database the form reads and writes. The row counts and the
     * saved-row check query its database field directly.
     */
    private MarketingDbHelper db;

    @Before
    public void setUp() {
        TestStub.reset();
        app = RuntimeEnvironment.getApplication();
        db = new MarketingDbHelper(app);
        // Seeds the cache before any form is built, because the form fills its spinner and
        // checkbox list from these tables when it is created. The JSON uses unquoted keys and
        // single quotes, which Gson's fromJson parses leniently.
        db.insertMarketingTypes(new Gson().<List<MarketingType>>fromJson("[{id:1,name:'Doctor visit'},{id:2,name:'Pharmacy visit'},{id:3,name:'Hospital visit'}]",
                new TypeToken<List<MarketingType>>() {}.getType()));
        db.insertProductNames(new Gson().<List<Product>>fromJson("[{id:'1',name:'Napa'},{id:'2',name:'Seclo'},{id:'3',name:'Ace Plus'}]",
                new TypeToken<List<Product>>() {}.getType()));
        // With fine location granted, the form skips its permission request; the location test
        // denies it to cover that path.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private AddNewEventActivity open() {
        // setup() takes the activity through creation and resume, so both lists are populated. The
        // RecyclerView still has no child views until TestStub.layOut lays it out, and box depends
        // on those children.
        AddNewEventActivity form = Robolectric.buildActivity(AddNewEventActivity.class).setup().get();
        TestStub.layOut(form.typeRecycler);
        return form;
    }

    /**
     * row counts laid-out children, so call it after layOut, and again after anything that rebinds
     * the list, as the save test does.
     */
    private static CheckBox box(AddNewEventActivity form, int row) {
        return form.typeRecycler.getChildAt(row).findViewById(R.id.types);
    }

    /**
     * Opens a picker with the given action, sets it and confirms it. For a date, a is the year, b
     * the zero-based month and c the day; for a time, a is the hour, b the minute, and c is
     * ignored. Idling the main looper afterwards lets the dialog's callback update the form before
     * the caller asserts.
     */
    private static void pick(Runnable opens, int a, int b, int c) {
        opens.run();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof DatePickerDialog) ((DatePickerDialog) dialog).updateDate(a, b, c);
        else ((TimePickerDialog) dialog).updateTime(a, b);
        ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int rows() {
        // Counts every row in tbl_visiting_report; setUp adds none, so zero means no save went
        // through.
        return db.database.rawQuery("select * from tbl_visiting_report", null).getCount();
    }

    @Test
    public void productBoxesAndTypeSpinnerComeFromTheCache() {
        AddNewEventActivity form = open();
        assertEquals(3, form.typeSpinner.getCount());
        // The spinner reports its selection through a listener that only runs once the main looper
        // is idled. Index 2 is the third seeded type.
        form.typeSpinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hospital visit", form.selectedMarketingType);
        assertEquals("Seclo", box(form, 1).getText().toString());
        // Row 1 on, row 2 on, row 1 off leaves only row 2 selected. The adapter records it as "2",
        // its position, not the product's id "3"; the save test sees the same thing, with row 0
        // stored as [0].
        box(form, 1).performClick();
        box(form, 2).performClick();
        box(form, 1).performClick();
        assertEquals(List.of("2"), form.typeAdapter.selectedTypes);
        // Rebinding the third row's holder to position 0 must clear its checkbox, because position
        // 0 is not selected. The checked state follows the bound position, not the recycled view.
        form.typeAdapter.onBindViewHolder(form.typeRecycler.getChildViewHolder(form.typeRecycler.getChildAt(2)), 0);
        assertFalse(box(form, 2).isChecked());
    }

    /**
     * Puts a passing value into every checked field except the visiting date, which callers set
     * separately. The phone has 11 digits and the discussion is longer than ten characters.
     */
    private static void fill(AddNewEventActivity form) {
        form.contactNumberField.setText("01712345678");
        form.contactPersonField.setText("Dr. Alam");
        form.officeNameField.setText("City Clinic");
        form.professionField.setText("Doctor");
        form.discussionField.setText("New tablets for fever");
        form.meetingRequiredField.setText("Yes");
        pick(() -> form.dateSet(null), 2026, 11, 24);
        pick(() -> form.timePick(null), 21, 5, 0);
    }

    @Test
    public void saveChecksEachFieldInOrderAndStopsAtTheFirstProblem() {
        AddNewEventActivity form = open();
        // An empty form fails the first check, so focus lands on the contact number.
        form.saveEvent(null);
        assertTrue(form.contactNumberField.hasFocus());
        // Each step gives one field, a bad value and the expected message; null means the field
        // only gains focus, with no error text. The steps follow the order of the form's checks.
        // The phone has ten digits, and the name, office and profession values have three
        // characters, each one short of its limit.
        Object[][] steps = {
                {form.contactNumberField, "1712345678", "Please Provide a valid mobile number"},
                {form.contactPersonField, "", null}, {form.contactPersonField, "Ali", "Minimum length of Name 4 digit"},
                {form.officeNameField, "", null}, {form.officeNameField, "Abc", "Minimum length of Office 4 digit"},
                {form.professionField, "", null}, {form.professionField, "Doc", "Minimum length of Office 4 digit"},
                {form.visitingDateText, "", "Select visiting Date"},
                {form.discussionField, "", null}, {form.discussionField, "abc", "Minimum length of Disscssion 10 digit"},
                {form.nextDateText, "", "Select next meeting  Date"},
                {form.timeText, "9:5", "Select next meeting  Time"},
                {form.meetingRequiredField, "", null}};
        for (Object[] step : steps) {
            // Refilling the form and restoring today's visiting date before each step leaves the
            // step's field as the only invalid one, so its message shows the check stopped there.
            // Clearing the old error keeps a stale message from passing the comparison.
            fill(form);
            form.showTodayVisitDate();
            TextView field = (TextView) step[0];
            field.setError(null);
            field.setText((String) step[1]);
            form.saveEvent(null);
            // EditText fields report through focus and setError. The date and time labels are
            // plain TextViews, so their failures show as toasts instead.
            if (field instanceof EditText) {
                assertTrue(String.valueOf(step[2]), field.hasFocus());
                assertEquals(step[2], field.getError() == null ? null : field.getError().toString());
            } else {
                assertEquals(step[2], ShadowToast.getTextOfLatestToast());
            }
        }
        // None of the rejected saves may have written a row.
        assertEquals(0, rows());
    }

    /**
     * Runs under a Bengali locale while expecting English month abbreviations and Latin digits, so
     * the form's date text must not follow the device locale.
     */
    @Test
    @Config(qualifiers = "bn-rBD")
    public void pickersWriteTheChosenDateAndTime() {
        AddNewEventActivity form = open();
        // Before any pick, the visiting date label already shows today, formatted as year, short
        // month and day.
        assertEquals("Visiting date : " + new SimpleDateFormat("yyyy-MMM-dd", Locale.US).format(new Date()), form.visitingDateText.getText().toString());
        pick(() -> form.setVisitDate(null), 2026, 11, 20);
        assertEquals("Visiting date : 2026-Dec-20", form.visitingDateText.getText().toString());
        // Month index 0 shows as Jan in the label, while nextMeetingDate stores the month and day
        // as numbers zero-padded to two digits, so day 4 becomes 04.
        pick(() -> form.dateSet(null), 2026, 0, 4);
        assertEquals("Next Meeting date : 2026-Jan-04", form.nextDateText.getText().toString());
        assertEquals("2026-01-04", form.nextMeetingDate);
        // Hour and minute are joined as plain numbers, so minute 5 stays a single digit in both
        // the label and meetingTime.
        pick(() -> form.timePick(null), 21, 5, 0);
        assertEquals("Next time : 21:5", form.timeText.getText().toString());
        assertEquals("21:5", form.meetingTime);
    }

    @Test
    public void eachPhotoSlotTakesACameraThumbnail() {
        // The camera is installed before the form is built, so each slot's click can be seen
        // starting a capture for a result.
        TestStub.installCamera();
        AddNewEventActivity form = open();
        ImageView[] views = {form.photoView1, form.photoView2, form.photoView3};
        for (int slot = 1; slot <= 3; slot++) {
            // Slot n starts its request with request code n, from 1 to 3. The thumbnail returned
            // in the data extra is shown in that same view as the very same Bitmap object.
            views[slot - 1].performClick();
            Intent started = shadowOf(form).peekNextStartedActivityForResult().intent;
            assertEquals(slot, shadowOf(form).getNextStartedActivityForResult().requestCode);
            Bitmap thumbnail = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            shadowOf(form).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
            assertSame(thumbnail, ((BitmapDrawable) views[slot - 1].getDrawable()).getBitmap());
        }
        // A new blank 8 by 8 bitmap encodes to the same string as the one returned to slot 3, so
        // the stored value depends only on pixel content. The first two slots must also hold data.
        assertEquals(form.encodeBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)), form.photo3Data);
        assertTrue(!form.photo1Data.isEmpty() && !form.photo2Data.isEmpty());
    }

    private static AlertDialog locationPrompt() {
        // Returns the first androidx AlertDialog among every dialog shown so far, or null. The
        // test resets ShadowDialog before expecting none, because earlier prompts would still be
        // found.
        for (Dialog shown : ShadowDialog.getShownDialogs()) if (shown instanceof AlertDialog) return (AlertDialog) shown;
        return null;
    }

    @Test
    public void locationIsAskedForPromptedOrTaken() {
        // With permission denied, opening the form requests fine location with request code 3.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AddNewEventActivity denied = open();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(denied).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(3, shadowOf(denied).getLastRequestedPermission().requestCode);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Activity.LOCATION_SERVICE);
        // With permission granted but both GPS and network providers off, the form shows a dialog
        // asking to turn location on, with a Setting button.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        open();
        AlertDialog prompt = locationPrompt();
        assertEquals("Setting", prompt.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Please turn on location", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());

        // Turning on one provider is enough for the prompt not to appear.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ShadowDialog.reset();
        AddNewEventActivity form = open();
        assertNull(locationPrompt());
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.81);
        here.setLongitude(90.41);
        // Delivering a fix through LocationUpdateCallback stores both coordinates on the form as
        // the decimal text of the doubles, so 23.81 becomes "23.81".
        new LocationUpdateCallback(form).onSuccess(here);
        assertEquals("23.81", form.latitude);
        assertEquals("90.41", form.longitude);
    }

    @Test
    public void aValidVisitIsSavedWithEveryFieldAndTheFormCleared() {
        AddNewEventActivity form = open();
        fill(form);
        // Spinner index 1 selects the second type, and row 0's checkbox adds position 0 to the
        // products.
        form.typeSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        box(form, 0).performClick();
        // Coordinates and one photo are set directly, bypassing location and camera, so only the
        // second image column gets data and the other two stay empty.
        form.latitude = "23.81";
        form.longitude = "90.41";
        form.photo2Data = "cGhvdG8=";
        pick(() -> form.setVisitDate(null), 2026, 11, 16);
        form.saveEvent(null);
        // The confirmation text is compared exactly, including its trailing space.
        assertEquals("data inserted ", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        Cursor row = db.database.rawQuery("select * from tbl_visiting_report", null);
        assertTrue(row.moveToFirst());
        // Expected values are in table column order: contact number, person, office, profession,
        // visiting date, discussion, products, next date, next time, meeting required, type, three
        // images, latitude and longitude. The visiting date keeps the label's short-month form,
        // while the next date is numeric.
        String[] expected = {"1712345678", "Dr. Alam", "City Clinic", "Doctor", "2026-Dec-16", "New tablets for fever", "[0]", "2026-12-24",
                "21:5", "Yes", "Pharmacy visit", "", "cGhvdG8=", "", "23.81", "90.41"};
        // The column name is the assertion message, so a failure names the column that differs.
        for (int i = 0; i < expected.length; i++) assertEquals(row.getColumnName(i), expected[i], row.getString(i));
        assertEquals(1, rows());
        // After the save, text fields, the next-date label and photo data are emptied and no
        // products remain selected. Laying the list out again shows row 0 unchecked, so the
        // adapter was rebound as well.
        assertEquals("", form.contactNumberField.getText().toString());
        assertEquals("", form.nextDateText.getText().toString());
        assertEquals("", form.photo2Data);
        assertTrue(form.typeAdapter.selectedTypes.isEmpty());
        TestStub.layOut(form.typeRecycler);
        assertFalse(box(form, 0).isChecked());
    }
}
