/*
 * Handles a dialog button for the event screen. It starts the system location-source settings
 * screen, then ends the whole process with status 1.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import rz.hrsoftbd.marketingtrack.Activities.AddNewEventActivity;

public class LocationSettingsListener implements DialogInterface.OnClickListener{
    public final AddNewEventActivity activity;

    public LocationSettingsListener(AddNewEventActivity addNewEventActivity) {
        this.activity = addNewEventActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        // Ends the whole process right after starting the settings activity, not just this
        // activity.
        System.exit(1);

    }
}
