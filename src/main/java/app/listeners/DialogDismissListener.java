/*
 * Dialog button listener that takes the event activity but stores nothing. Its onClick handler
 * returns without doing anything.
 */
package app.listeners;

import android.content.DialogInterface;

import rz.hrsoftbd.marketingtrack.Activities.AddNewEventActivity;

public class DialogDismissListener implements DialogInterface.OnClickListener{
    public DialogDismissListener(AddNewEventActivity addNewEventActivity){

    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
