package app.model;

import c.d.b.b0.a_2;
import c.d.b.b0.c_2;

/**
 * Unboxing a null status in a condition throws NullPointerException.
 */
public class MessageResponse {

    @a_2
    @c_2("status")
    public Boolean status;
    @a_2
    @c_2("message")
    public String message;
}
