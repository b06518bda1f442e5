package app.model;

import c.d.b.b0.a_2;
import c.d.b.b0.c_2;

/**
 * id is a String here. getCompanyName returns the field as is, possibly null.
 */
public class Company {

    @a_2
    @c_2("id")
    public String id;
    @a_2
    @c_2("company_name")
    public String companyName;

    public String getCompanyName() {
        return companyName;
    }
}
