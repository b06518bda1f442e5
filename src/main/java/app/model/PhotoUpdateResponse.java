/*
 * Gson model of the photo update reply, holding status, message and the photo value the server
 * returns.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhotoUpdateResponse {

    @Expose
    @SerializedName("status")
    public Boolean status;
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("photo")
    public String photo;
}
