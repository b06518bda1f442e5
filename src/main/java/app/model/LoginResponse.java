/*
 * Gson model of the login reply, holding a status flag, a message, and the user's details as a
 * UserInfo.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @Expose
    @SerializedName("status")
    public Boolean status;
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("user_info")
    public UserInfo userInfo;
}
