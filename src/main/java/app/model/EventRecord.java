/*
 * Holds the sixteen text values of one visit as public fields, set once by the constructor and
 * then read field by field when the visit is stored locally or sent on. Every value is kept as a
 * String, including the dates, coordinates and photo data.
 */
package app.model;

/**
 * One visit typed into AddNewEventActivity, saved as a row of tbl_visiting_report by
 * MarketingDbHelper.insertVisitingReport.
 */
public class EventRecord {

    public String contactNumber, contactPerson, officeName, visitingDate, discussion, products, nextMeetingDate, nextTime, mettingRequired, marketingType, profession, imageOne, imageTwo, imageThree, latitude, longitude;

    /**
     * Copies each argument into the field of the same name, with no checks. Profession is the
     * eleventh argument here, but AddEventTest reads it back as the fourth table column.
     */
    public EventRecord(String contactNumber, String contactPerson, String officeName, String visitingDate, String discussion, String products, String nextMeetingDate, String nextTime, String mettingRequired, String marketingType, String profession, String imageOne, String imageTwo, String imageThree, String latitude, String longitude) {
        this.contactNumber = contactNumber;
        this.contactPerson = contactPerson;
        this.officeName = officeName;
        this.visitingDate = visitingDate;
        this.discussion = discussion;
        this.products = products;
        this.nextMeetingDate = nextMeetingDate;
        this.nextTime = nextTime;
        this.mettingRequired = mettingRequired;
        this.marketingType = marketingType;
        this.profession = profession;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
