/*
 * Lets the selected spinner position pick a marketing type for the event screen. The spinner index
 * is used directly as an index into the list given at construction, so that list must match the
 * spinner's entry order. Each entry is cast to String, and a non-String entry throws
 * ClassCastException. onNothingSelected leaves the last chosen value as it was.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import rz.hrsoftbd.marketingtrack.Activities.AddNewEventActivity;

/**
 * Copies the chosen spinner entry into the activity's selectedMarketingType.
 */
public class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener{
    public final AddNewEventActivity activity;
    public final ArrayList items;

    public SpinnerSelectionListener(AddNewEventActivity addNewEventActivity, ArrayList marketingTypes) {
        this.activity = addNewEventActivity;
        this.items = marketingTypes;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        activity.selectedMarketingType = (String) items.get(i);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
