/*
 * Gson model of one company from the companies endpoint, with a text id and a name read through
 * getCompanyName.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Company {

    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("company_name")
    public String companyName;

    public String getCompanyName() {
        return companyName;
    }
}
