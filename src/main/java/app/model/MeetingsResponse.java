package app.model;

import c.d.b.b0.a_2;
import c.d.b.b0.c_2;

import java.util.List;

/**
 * meetings starts as null, so check it before iterating.
 */
public class MeetingsResponse {

    @a_2
    @c_2("status")
    public Boolean status;
    @a_2
    @c_2("meetings")
    public List<Meeting> meetings = null;
}
