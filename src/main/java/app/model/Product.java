package app.model;

import c.d.b.b0.a_2;
import c.d.b.b0.c_2;

/**
 * Both fields are Strings. id is stored in an integer column when cached.
 */
public class Product {

    @a_2
    @c_2("id")
    public String id;
    @a_2
    @c_2("name")
    public String name;
}
