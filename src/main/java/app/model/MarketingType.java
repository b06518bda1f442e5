package app.model;

import c.d.b.b0.a_2;
import c.d.b.b0.c_2;

/**
 * id is an Integer, unlike Product.id. A null id fails the not-null column in the local cache.
 */
public class MarketingType {

    @a_2
    @c_2("id")
    public Integer id;
    @a_2
    @c_2("name")
    public String name;
}
