/*
 * Gson model of one company member from the members endpoint, with first and last name, phone and
 * photo held as strings.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Member {

    @Expose
    @SerializedName("firstname")
    public String firstname;
    @Expose
    @SerializedName("lastname")
    public String lastname;
    @Expose
    @SerializedName("phone")
    public String phone;
    @Expose
    @SerializedName("photo")
    public String photo;
}
