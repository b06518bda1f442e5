/*
 * Records a field marketing visit from one form and saves it as an EventRecord in the local
 * database. onCreate wires the views, fills the product list and the marketing-type spinner from
 * the database, and asks for the last known location. While the user works, the date, time and
 * camera handlers fill text views and fields. saveEvent then checks the form from top to bottom,
 * builds the record from those texts and fields, inserts it and clears the form for the next
 * visit.
 */
package rz.hrsoftbd.marketingtrack.Activities;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.textfield.TextInputEditText;

import app.adapters.TypeListAdapter;
import app.db.MarketingDbHelper;
import app.listeners.DialogCancelListener;
import app.listeners.DialogDismissListener;
import app.listeners.LocationSettingsListener;
import app.listeners.LocationUpdateCallback;
import app.listeners.SpinnerSelectionListener;
import app.model.EventRecord;

import java.io.ByteArrayOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import rz.hrsoftbd.marketingtrack.R;

public class AddNewEventActivity extends AppCompatActivity {
    public Spinner typeSpinner;
    public TextView nextDateText, timeText, visitingDateText;
    public ImageView photoView1, photoView2, photoView3;

    public RecyclerView typeRecycler;
    public TypeListAdapter typeAdapter;
    /**
     * Shared by dateSet and setVisitDate. Each resets it to the current moment before opening its
     * dialog, so a date picker always opens on today rather than on the last date picked.
     */
    public Calendar calendar;


    public TextInputEditText contactNumberField, contactPersonField, officeNameField, discussionField, meetingRequiredField, professionField;
    public MarketingDbHelper eventDatabase;

    /**
     * latitude and longitude start empty, so a save without a location fix passes "" into the
     * record. nextMeetingDate and meetingTime stay null until dateSet and timePick run.
     */
    public String latitude = "", longitude = "", nextMeetingDate, meetingTime;
    public FusedLocationProviderClient locationClient;
    public String selectedMarketingType = "";


    /**
     * Base64 PNG text of each captured photo, or "" for a slot with no photo.
     */
    public String photo1Data = "", photo2Data = "", photo3Data = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_event);

        typeSpinner = (Spinner) findViewById(R.id.spinner);
        nextDateText = (TextView) findViewById(R.id.next_date);
        timeText = (TextView) findViewById(R.id.timeP);
        visitingDateText = (TextView) findViewById(R.id.visiting_date);
        photoView1 = (ImageView) findViewById(R.id.imageView1);
        photoView2 = (ImageView) findViewById(R.id.imageView2);
        photoView3 = (ImageView) findViewById(R.id.imageView3);
        typeRecycler = (RecyclerView) findViewById(R.id.typeRecyler);
        typeRecycler.setHasFixedSize(true);
        typeRecycler.setLayoutManager(new LinearLayoutManager(AddNewEventActivity.this, RecyclerView.VERTICAL, false));

        contactNumberField = findViewById(R.id.contactNuberEt);
        contactPersonField = findViewById(R.id.contactPersonEt);
        officeNameField = findViewById(R.id.officeNameEt);
        discussionField = findViewById(R.id.disccussionEt);
        meetingRequiredField = findViewById(R.id.meetingRequiredEt);
        professionField = findViewById(R.id.professionEt);


        locationClient = LocationServices.getFusedLocationProviderClient(this);
        eventDatabase = new MarketingDbHelper(this);

        // Each photo slot starts the camera with its own request code (1, 2 or 3), and
        // onActivityResult uses that code to send the thumbnail back to the same slot. When
        // resolveActivity returns null, no app can take the picture and the tap does nothing.
        photoView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent photoIntent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                if (photoIntent1.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(photoIntent1, 1);
                }
            }
        });

        photoView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent photoIntent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                if (photoIntent2.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(photoIntent2, 2);
                }
            }
        });

        photoView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent photoIntent3 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                if (photoIntent3.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(photoIntent3, 3);
                }
            }
        });

        // The visiting date starts as today, so the form can be saved without opening the
        // visit-date picker.
        showTodayVisitDate();

        // Product names come from the database. saveEvent stores typeAdapter.selectedTypes as its
        // toString text and then clears it.
        ArrayList<String> typeList = eventDatabase.getProductNames();
        typeAdapter = new TypeListAdapter(typeList, AddNewEventActivity.this);
        typeRecycler.setAdapter(typeAdapter);


        ArrayList<String> marketingType = eventDatabase.getMarketingTypes();
        ArrayAdapter<String> marketingtypeAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, marketingType);
        marketingtypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(marketingtypeAdapter);
        typeSpinner.setOnItemSelectedListener(
                new SpinnerSelectionListener(this, marketingType)
        );


        // A location is fetched only when fine location is already granted. Otherwise the
        // permission is requested with code 3 and no location is asked for in this pass, so
        // latitude and longitude stay "".
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean gps_enabled = false;
            boolean network_enabled = false;

            // Each provider check is wrapped on its own, so an exception in one leaves only that
            // flag false and the other check still runs.
            try {
                gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception ex) {
            }

            try {
                network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception ex) {
            }

            // With at least one provider on, the last known location goes to
            // LocationUpdateCallback with this activity. With both off, a dialog with a Setting
            // button handled by LocationSettingsListener is shown instead.
            if (gps_enabled || network_enabled) {
                locationClient.getLastLocation().addOnSuccessListener(this, new LocationUpdateCallback(AddNewEventActivity.this));
            } else {
                androidx.appcompat.app.AlertDialog.Builder locationSettings = new androidx.appcompat.app.AlertDialog.Builder(AddNewEventActivity.this);
                locationSettings.setMessage("Please turn on location");
                LocationSettingsListener settingsListener = new LocationSettingsListener(this);
                locationSettings.setPositiveButton("Setting", settingsListener);
                locationSettings.show();
            }

        } else {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 3);

        }

    }


    //insert marketing data in database
    public void saveEvent(View view) {
        boolean willInsert = true;

        View focusView = null;

        if (contactNumberField.getText().toString().equals("")) {
            willInsert = false;
            focusView = contactNumberField;
        } else {
            // Only the prefix is tested, so any text beginning with "01" passes this check.
            if (!contactNumberField.getText().toString().startsWith("01")) {
                contactNumberField.setError("Please Provide a valid mobile number");
                willInsert = false;
                focusView = contactNumberField;
            } else if (contactPersonField.getText().toString().equals("")) {
                willInsert = false;
                focusView = contactPersonField;
            } else if (contactPersonField.getText().length() < 4) {
                contactPersonField.setError("Minimum length of Name 4 digit");
                willInsert = false;
                focusView = contactPersonField;
            } else if (officeNameField.getText().toString().equals("")) {
                willInsert = false;
                focusView = officeNameField;
            } else if (officeNameField.getText().length() < 4) {
                officeNameField.setError("Minimum length of Office 4 digit");
                willInsert = false;
                focusView = officeNameField;
            } else if (professionField.getText().toString().equals("")) {
                willInsert = false;
                focusView = professionField;
            } else if (professionField.getText().length() < 4) {
                professionField.setError("Minimum length of Office 4 digit");
                willInsert = false;
                focusView = professionField;
            } else if (visitingDateText.getText().toString().equals("")) {
                willInsert = false;
                Toast.makeText(AddNewEventActivity.this, "Select visiting Date", Toast.LENGTH_SHORT).show();
            } else if (discussionField.getText().toString().equals("")) {
                willInsert = false;
                focusView = discussionField;
            } else if (discussionField.getText().length() < 4) {
                discussionField.setError("Minimum length of Disscssion 10 digit");
                willInsert = false;
                focusView = discussionField;
            } else if (nextDateText.getText().toString().equals("")) {
                willInsert = false;
                Toast.makeText(AddNewEventActivity.this, "Select next meeting  Date", Toast.LENGTH_SHORT).show();
            } else if (timeText.getText().toString().length() < 6) {
                willInsert = false;
                Toast.makeText(AddNewEventActivity.this, "Select next meeting  Time", Toast.LENGTH_SHORT).show();
            } else if (meetingRequiredField.getText().toString().equals("")) {
                willInsert = false;
                focusView = meetingRequiredField;
            }

        }

        // date and time problems are reported by a toast and focus nothing
        if (!willInsert && focusView != null) {
            focusView.requestFocus();
        }

        if (willInsert) {

            // substring(16, 27) skips the 16-character "Visiting date : " label and takes the
            // 11-character yyyy-MMM-dd date, whose month is a three-letter Locale.US abbreviation.
            EventRecord report = new EventRecord(contactNumberField.getText().toString(), contactPersonField.getText().toString(), officeNameField.getText().toString(), visitingDateText.getText().toString().substring(16, 27), discussionField.getText().toString(), typeAdapter.selectedTypes.toString(), nextMeetingDate, meetingTime, meetingRequiredField.getText().toString(), selectedMarketingType, professionField.getText().toString(), photo1Data, photo2Data, photo3Data, latitude, longitude);
            // A result above 0 counts as success and is the only case that shows the confirmation
            // dialog. The reset below runs either way once validation has passed.
            if (eventDatabase.insertVisitingReport(report) > 0) {

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("data inserted ").setPositiveButton("ok", new  DialogDismissListener(AddNewEventActivity.this)).setNegativeButton("cancel", new DialogCancelListener(AddNewEventActivity.this));
                builder.show();

            }
            // The form, the photos and the product selections are reset. Latitude, longitude,
            // marketing type and visiting date keep their values for the next save.
            contactNumberField.setText("");
            contactPersonField.setText("");
            officeNameField.setText("");
            discussionField.setText("");
            meetingRequiredField.setText("");
            timeText.setText("");
            nextDateText.setText("");
            professionField.setText("");
            typeRecycler.removeAllViews();
            // selectedTypes is cleared before notifyDataSetChanged, so the product rows rebind
            // against an empty selection.
            typeAdapter.selectedTypes.clear();
            typeAdapter.notifyDataSetChanged();
            photo1Data = "";
            photo2Data = "";
            photo3Data = "";
            photoView1.setImageDrawable(getResources().getDrawable(R.drawable.panna2));
            photoView2.setImageDrawable(getResources().getDrawable(R.drawable.panna2));
            photoView3.setImageDrawable(getResources().getDrawable(R.drawable.panna2));

        }

    }


    /**
     * PNG is lossless, so the quality value of 100 has no effect. Base64.DEFAULT inserts a line
     * break every 76 characters, and this multi-line text is what a photo slot holds.
     */
    public final String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream imageStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, imageStream);
        byte[] imageByteArray = imageStream.toByteArray();
        return Base64.encodeToString(imageByteArray, Base64.DEFAULT);
    }

    //date setting in Textview
    public void dateSet(View view) {
        calendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int months, int day) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, months);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                // The screen shows a three-letter month in Locale.US. nextMeetingDate is stored
                // separately in yyyy-MM-dd with a two-digit month, in Locale.US digits.
                String myFormat = "yyyy-MMM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                SimpleDateFormat databaseFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                nextMeetingDate = databaseFormat.format(calendar.getTime());
                nextDateText.setText("Next Meeting date : " + sdf.format(calendar.getTime()));

            }
        };
        new DatePickerDialog(AddNewEventActivity.this, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        ).show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Bitmap bitmap1 = (Bitmap) data.getExtras().get("data");
            photoView1.setImageBitmap(bitmap1);
            photo1Data = encodeBitmap(bitmap1);
        }
        if (requestCode == 2 && resultCode == RESULT_OK) {
            Bitmap bitmap2 = (Bitmap) data.getExtras().get("data");
            photoView2.setImageBitmap(bitmap2);
            photo2Data = encodeBitmap(bitmap2);
        }
        if (requestCode == 3 && resultCode == RESULT_OK) {
            Bitmap bitmap3 = (Bitmap) data.getExtras().get("data");
            photoView3.setImageBitmap(bitmap3);
            photo3Data = encodeBitmap(bitmap3);
        }
    }

    public void showTodayVisitDate() {
        // Locale.US, as in the pickers, so the month name is the three characters that saveEvent's
        // substring assumes.
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MMM-dd", Locale.US);
        Date date = new Date();
        String todayDate = simpleDateFormat.format(date);
        // This label is 16 characters long, the same as in setVisitDate, and saveEvent's substring
        // relies on that. Changing either label changes which characters are stored as the date.
        visitingDateText.setText("Visiting date : " + todayDate);
    }

    //visiting date setting in Textview
    public void setVisitDate(View view) {
        calendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int months, int day) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, months);
                calendar.set(Calendar.DAY_OF_MONTH, day);

                String myFormat = "yyyy-MMM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                visitingDateText.setText("Visiting date : " + sdf.format(calendar.getTime()));
            }
        };
        new DatePickerDialog(AddNewEventActivity.this, dateListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        ).show();
    }

    //meeting time setting in textview
    public void timePick(View view) {
        // The dialog opens on the current time in 12-hour mode, but onTimeSet still receives
        // hourOfDay from 0 to 23. Minutes are not zero-padded, so picking 2:07 PM gives
        // meetingTime "14:7".
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        // Launch Time Picker Dialog
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay,
                                  int minute) {

                meetingTime = hourOfDay + ":" + minute;
                timeText.setText("Next time : " + hourOfDay + ":" + minute);

            }
        }, hour, minute, false);
        timePickerDialog.setTitle("Select Time");
        timePickerDialog.show();
    }
}
