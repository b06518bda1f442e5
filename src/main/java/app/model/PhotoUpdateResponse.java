package app.model;

import c.d.b.b0.a_2;
import c.d.b.b0.c_2;

/**
 * photo may be null even when status is set.
 */
public class PhotoUpdateResponse {

    @a_2
    @c_2("status")
    public Boolean status;
    @a_2
    @c_2("message")
    public String message;
    @a_2
    @c_2("photo")
    public String photo;
}
