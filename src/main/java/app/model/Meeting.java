package app.model;

import c.d.b.b0.a_2;
import c.d.b.b0.c_2;

/**
 * clientId is a String, matching the client_id String parameter of getClientMeetingHistory. Dates
 * and times stay plain Strings and are never parsed here.
 */
public class Meeting {

    @a_2
    @c_2("client_id")
    public String clientId;
    @a_2
    @c_2("meeting_date")
    public String meetingDate;
    @a_2
    @c_2("marketing_type")
    public String marketingType;
    @a_2
    @c_2("discussion_details")
    public String discussionDetails;
    @a_2
    @c_2("next_meeting_date")
    public String nextMeetingDate;
    @a_2
    @c_2("next_meeting_time")
    public String nextMeetingTime;
    @a_2
    @c_2("next_meeting_required")
    public String nextMeetingRequired;
    @a_2
    @c_2("name")
    public String name;
    @a_2
    @c_2("phone")
    public String phone;
    @a_2
    @c_2("profession")
    public String profession;
    @a_2
    @c_2("profession_details")
    public String professionDetails;

    /**
     * Returns profession only. professionDetails is a separate field.
     */
    public String getProfession() {
        return profession;
    }
}
