/*
 * Gson model of the profile info reply, holding three meeting counts as boxed Integers that stay
 * null when the server omits them.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashboardStats {

    @Expose
    @SerializedName("total_meeting")
    public Integer totalMeeting;
    @Expose
    @SerializedName("todays_meeting")
    public Integer todaysMeeting;
    @Expose
    @SerializedName("todays_visited")
    public Integer todaysVisited;
}
