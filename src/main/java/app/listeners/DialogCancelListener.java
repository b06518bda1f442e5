/*
 * Dialog button listener that takes the event activity but keeps no reference to it. Its click
 * handler returns without doing anything.
 */
package app.listeners;

import android.content.DialogInterface;

import rz.hrsoftbd.marketingtrack.Activities.AddNewEventActivity;

public class DialogCancelListener implements DialogInterface.OnClickListener{

    public DialogCancelListener(AddNewEventActivity addNewEventActivity){

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
