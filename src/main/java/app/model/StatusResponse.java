package app.model;

import c.d.b.b0.a_2;
import c.d.b.b0.c_2;

/**
 * status is the only field. Unboxing it when null throws NullPointerException.
 */
public class StatusResponse {

    @a_2
    @c_2("status")
    public Boolean status;
}
