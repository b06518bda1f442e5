/*
 * Lists Meeting entries as clickable cards showing a name plus a detail-and-time line. Each bind
 * attaches a ReportClickListener to the card. That listener writes the tapped meeting into the
 * static selectedReport, which getSelectedReport returns. setReports swaps the data and asks the
 * RecyclerView to redraw every row.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Meeting;

import java.util.ArrayList;
import java.util.List;

import rz.hrsoftbd.marketingtrack.R;

public class ReportListAdapter extends RecyclerView.Adapter {

    /**
     * Static, so one value is shared by all instances of this adapter. It is null until the first
     * card click, and each later click replaces it.
     */
    public static Meeting selectedReport;

    public Context context;
    public List<Meeting> reports;

    /**
     * Keeps the caller's list object itself, so changes the caller makes to it show up on the next
     * bind.
     */
    public ReportListAdapter(Context context, List<Meeting> reports) {
        this.context = context;
        this.reports = reports;
    }

    /**
     * Copies the meetings into a new list, so later changes to the passed list do not reach the
     * adapter. An empty list leaves zero rows.
     */
    public void setReports(List<Meeting> meetings) {
        this.reports = new ArrayList<>();
        this.reports.addAll(meetings);
        notifyDataSetChanged();
    }

    public static Meeting getSelectedReport() {
        return selectedReport;
    }

    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.list_row, parent, false);
        return new ReportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ReportViewHolder holder = (ReportViewHolder) viewHolder;
        holder.nameView.setText(reports.get(position).name);
        // For example, office "Main St" and time "10:30" display as "Main St at 10:30".
        holder.addressView.setText(reports.get(position).professionDetails+" at "+reports.get(position).nextMeetingTime);
        // A new listener is made on each bind, so a recycled card always opens the meeting at its
        // current position.
        holder.cardView.setOnClickListener(new ReportClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    public class ReportViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView, addressView;
        public CardView cardView;

        public ReportViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.name);
            addressView = (TextView) itemView.findViewById(R.id.address);
            cardView = (CardView) itemView.findViewById(R.id.cardview);
        }
    }

}
