package app.model;

import c.d.b.b0.a_2;
import c.d.b.b0.c_2;

/**
 * All three counts are Integer. Unboxing a missing count throws NullPointerException.
 */
public class DashboardStats {

    @a_2
    @c_2("total_meeting")
    public Integer totalMeeting;
    @a_2
    @c_2("todays_meeting")
    public Integer todaysMeeting;
    @a_2
    @c_2("todays_visited")
    public Integer todaysVisited;
}
