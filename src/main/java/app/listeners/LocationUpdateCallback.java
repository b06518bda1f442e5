/*
 * Receives a one-time location result and writes its coordinates as strings into the activity's
 * latitude and longitude fields. For example, 23.81 becomes "23.81". Other code then reads those
 * fields.
 */
package app.listeners;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

import rz.hrsoftbd.marketingtrack.Activities.AddNewEventActivity;

public class LocationUpdateCallback implements OnSuccessListener<Location>{
    public final AddNewEventActivity activity;

    public LocationUpdateCallback(AddNewEventActivity addNewEventActivity) {
        this.activity = addNewEventActivity;
    }

    @Override
    public void onSuccess(Location currentLocation) {
        // A null location throws a NullPointerException here. The empty catch swallows it, so both
        // fields keep their earlier values.
        try{
            activity.latitude = String.valueOf(currentLocation.getLatitude());
            activity.longitude = String.valueOf(currentLocation.getLongitude());
        }catch (Exception exc){

        }
    }
}
