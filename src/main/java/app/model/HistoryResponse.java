package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * history starts as null and holds the client's meetings. reset() has an empty body.
 */
public class HistoryResponse {

    @Expose
    @SerializedName("status")
    public Boolean status;
    @Expose
    @SerializedName("history")
    public List<Meeting> history = null;

    public void reset() {
    }
}
