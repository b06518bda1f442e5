package app.model;

import c.d.b.b0.a_2;
import c.d.b.b0.c_2;

import java.util.List;

/**
 * history starts as null and holds untyped elements. reset() has an empty body.
 */
public class HistoryResponse {

    @a_2
    @c_2("status")
    public Boolean status;
    @a_2
    @c_2("history")
    public List<Object> history = null;

    public void reset() {
    }
}
