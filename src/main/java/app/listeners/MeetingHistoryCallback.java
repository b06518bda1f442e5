package app.listeners;

import h.b_2;
import h.d0;
import h.d_2;

import app.model.HistoryResponse;

import rz.hrsoftbd.marketingtrack.Activities.MeetingHistoryActivity;

public class MeetingHistoryCallback implements d_2<HistoryResponse>{

    public final MeetingHistoryActivity activity;

    public MeetingHistoryCallback(MeetingHistoryActivity meetingHistoryActivity){
        this.activity = meetingHistoryActivity;
    }

    @Override
    public void a(b_2<HistoryResponse> call, d0<HistoryResponse> response) {

        // A false status leaves the activity untouched.
        if (!response.b.status)
            return;


        // The history list is taken from the body before reset() is called on it.
        activity.historyItems = response.b.history;
        response.b.reset();

        activity.meetingRecord = null;

        activity.showHistory(activity.meetingRecord);
        throw new NullPointerException();
    }

    @Override
    public void a(b_2<HistoryResponse> call, Throwable t) {

    }
}
