package app.model;

import c.d.b.b0.a_2;
import c.d.b.b0.c_2;

/**
 * All four fields are Strings and any of them may be null.
 */
public class Member {

    @a_2
    @c_2("firstname")
    public String firstname;
    @a_2
    @c_2("lastname")
    public String lastname;
    @a_2
    @c_2("phone")
    public String phone;
    @a_2
    @c_2("photo")
    public String photo;
}
