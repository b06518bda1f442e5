package app.model;

import c.d.b.b0.a_2;
import c.d.b.b0.c_2;

/**
 * The no-argument constructor leaves every field null. Passing a null id to the int user_id
 * parameters throws NullPointerException on unboxing.
 */
public class UserInfo {

    @a_2
    @c_2("id")
    public Integer id;
    @a_2
    @c_2("email")
    public String email;
    @a_2
    @c_2("phone")
    public String phone;
    @a_2
    @c_2("firstname")
    public String firstname;
    @a_2
    @c_2("lastname")
    public String lastname;
    @a_2
    @c_2("photo")
    public String photo;
    @a_2
    @c_2("company_id")
    public String companyId;

    public UserInfo() {
    }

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
