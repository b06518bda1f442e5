/*
 * Gson model of one client meeting, used as the list element in both MeetingsResponse and
 * HistoryResponse. Every field is a string as sent, including dates, times and the next-meeting
 * flag, so callers must parse them themselves. getProfession is its only accessor.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Meeting {

    /**
     * Same value that getClientMeetingHistory sends as client_id.
     */
    @Expose
    @SerializedName("client_id")
    public String clientId;
    @Expose
    @SerializedName("meeting_date")
    public String meetingDate;
    @Expose
    @SerializedName("marketing_type")
    public String marketingType;
    @Expose
    @SerializedName("discussion_details")
    public String discussionDetails;
    @Expose
    @SerializedName("next_meeting_date")
    public String nextMeetingDate;
    @Expose
    @SerializedName("next_meeting_time")
    public String nextMeetingTime;
    @Expose
    @SerializedName("next_meeting_required")
    public String nextMeetingRequired;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("phone")
    public String phone;
    @Expose
    @SerializedName("profession")
    public String profession;
    @Expose
    @SerializedName("profession_details")
    public String professionDetails;

    public String getProfession() {
        return profession;
    }
}
