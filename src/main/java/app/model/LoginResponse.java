package app.model;

import c.d.b.b0.a_2;
import c.d.b.b0.c_2;

/**
 * Every field is a reference type, so status, message and userInfo may each be null.
 */
public class LoginResponse {

    @a_2
    @c_2("status")
    public Boolean status;
    @a_2
    @c_2("message")
    public String message;
    @a_2
    @c_2("user_info")
    public UserInfo userInfo;
}
