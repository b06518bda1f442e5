/*
 * Shows one stored meeting report without editing. The report is the one ReportListAdapter marked
 * as selected, and its fields go into matching text views. Tapping the contact name opens
 * MeetingHistoryActivity, which reads the same selection, so both screens describe the same
 * client.
 */
package rz.hrsoftbd.marketingtrack.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mikhaellopez.circularimageview.CircularImageView;

import app.adapters.ReportListAdapter;
import app.model.Meeting;

import rz.hrsoftbd.marketingtrack.R;

public class ReportDetailActivity extends AppCompatActivity{
    public TextView contactNumberText, contactPersonText, visitingDateText, discussionText, nextMeetingDateText,nextMeetingTimeText, meetingRequiredText, meetingTypeText, professionText;
     public Meeting report;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_detail);
        contactNumberText=(TextView)findViewById(R.id.contactNuberTv);
        contactPersonText=(TextView)findViewById(R.id.contactPersonTv);
        visitingDateText=(TextView)findViewById(R.id.visitingDateTv);
        discussionText=(TextView)findViewById(R.id.disccussionTv);
        nextMeetingDateText=(TextView)findViewById(R.id.nextMeetingDateTv);
        nextMeetingTimeText=(TextView)findViewById(R.id.nextMeetingTimeTv);
        meetingRequiredText=(TextView)findViewById(R.id.meetingRequiredTv);
        meetingTypeText=(TextView)findViewById(R.id.meetingTypeTv);
        professionText=(TextView)findViewById(R.id.professionTv);
        CircularImageView imageView=(CircularImageView)findViewById(R.id.imageId);

        // The values are copied into the views once here, so a later change to the selection does
        // not update this screen until it is recreated.
        report= ReportListAdapter.getSelectedReport();
        contactPersonText.setText(report.name);
        contactNumberText.setText(report.phone);
        visitingDateText.setText(report.meetingDate);
        discussionText.setText(report.discussionDetails);
        nextMeetingTimeText.setText(report.nextMeetingTime);
        nextMeetingDateText.setText(report.nextMeetingDate);
        meetingRequiredText.setText(report.nextMeetingRequired);
        meetingTypeText.setText(report.marketingType);
        professionText.setText(report.getProfession());

        contactPersonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are passed. The next screen relies on ReportListAdapter's selection
                // still pointing at this report.
                startActivity(new Intent(ReportDetailActivity.this,MeetingHistoryActivity.class));
            }
        });


    }

    /**
     * Takes a View so a layout click handler can call it, and it behaves like the system back
     * button.
     */
    public void backTo(View view) {
        onBackPressed();
    }
}
