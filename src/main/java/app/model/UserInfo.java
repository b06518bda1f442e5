/*
 * Gson model of the user inside a login reply, holding id, email, phone, names, photo and company
 * id.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfo {

    @Expose
    @SerializedName("id")
    public Integer id;
    @Expose
    @SerializedName("email")
    public String email;
    @Expose
    @SerializedName("phone")
    public String phone;
    @Expose
    @SerializedName("firstname")
    public String firstname;
    @Expose
    @SerializedName("lastname")
    public String lastname;
    @Expose
    @SerializedName("photo")
    public String photo;
    @Expose
    @SerializedName("company_id")
    public String companyId;

    /**
     * Declared explicitly because adding the full constructor removes Java's implicit no-argument
     * one.
     */
    public UserInfo() {
    }

    /**
     * Assigns each field from its argument in declaration order, for building a user without JSON.
     * Any argument may be null.
     */
    public UserInfo(Integer id, String email, String phone, String firstname, String lastname, String photo, String companyId) {
        this.id = id;
        this.email = email;
        this.phone = phone;
        this.firstname = firstname;
        this.lastname = lastname;
        this.photo = photo;
        this.companyId = companyId;
    }
}
