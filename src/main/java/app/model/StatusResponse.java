/*
 * Gson model of the report_add reply, holding only a status flag.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusResponse {

    @Expose
    @SerializedName("status")
    public Boolean status;
}
