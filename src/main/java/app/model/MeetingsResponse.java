/*
 * Gson model of the reports reply, holding a status flag and the meetings list, which stays null
 * when the key is missing.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MeetingsResponse {

    @Expose
    @SerializedName("status")
    public Boolean status;
    @Expose
    @SerializedName("meetings")
    public List<Meeting> meetings = null;
}
