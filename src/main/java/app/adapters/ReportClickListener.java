/*
 * Opens the report detail screen for one row. On click it takes the meeting at the bound position
 * in the adapter's list and stores it in the static ReportListAdapter.selectedReport. It then
 * starts ReportDetailActivity from the adapter's context.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import rz.hrsoftbd.marketingtrack.Activities.ReportDetailActivity;

public class ReportClickListener implements View.OnClickListener{
    public final ReportListAdapter adapter;
    public final int position;

    public ReportClickListener(ReportListAdapter reportListAdapter, int position) {
        this.adapter = reportListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The meeting is stored before the activity starts, so it is already in place when the
        // detail screen opens.
        ReportListAdapter.selectedReport = adapter.reports.get(position);
        Intent intent = new Intent(adapter.context, ReportDetailActivity.class);
        adapter.context.startActivity(intent);
    }
}
