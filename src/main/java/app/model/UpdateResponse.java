package app.model;

import c.d.b.b0.a_2;
import c.d.b.b0.c_2;

/**
 * Same fields as MessageResponse. status may be null.
 */
public class UpdateResponse {

    @a_2
    @c_2("status")
    public Boolean status;
    @a_2
    @c_2("message")
    public String message;
}
