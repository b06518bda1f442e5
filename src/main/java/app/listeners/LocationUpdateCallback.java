package app.listeners;

import android.location.Location;

import c.d.a.a.h.a_2;

import rz.hrsoftbd.marketingtrack.Activities.AddNewEventActivity;

public class LocationUpdateCallback implements a_2<Location>{
    public final AddNewEventActivity activity;

    public LocationUpdateCallback(AddNewEventActivity addNewEventActivity) {
        this.activity = addNewEventActivity;
    }

    @Override
    public void a(Location currentLocation) {
        try{
            activity.latitude = String.valueOf(currentLocation.getLatitude());
            activity.longitude = String.valueOf(currentLocation.getLongitude());
        }catch (Exception exc){

        }
    }
}
