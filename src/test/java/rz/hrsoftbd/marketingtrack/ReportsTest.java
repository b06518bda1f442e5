/*
 * Exercises the reports tab, the report detail and meeting history screens, and the upload of
 * visits saved offline. Reports are posted through ApiService with a client phone derived per
 * test. The home screen is built and settled until the reports adapter exists, and rows are laid
 * out before they are read. Offline visits go into tbl_visiting_report through MarketingDbHelper
 * and are checked against both the table's row count and the reports the server returns
 * afterwards.
 */
package rz.hrsoftbd.marketingtrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.api.ApiService;
import app.db.MarketingDbHelper;
import app.model.EventRecord;
import app.model.Meeting;
import app.model.UserInfo;
import app.marketing.screens.ReportFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import rz.hrsoftbd.marketingtrack.Activities.AddNewEventActivity;
import rz.hrsoftbd.marketingtrack.Activities.HomeActivity;
import rz.hrsoftbd.marketingtrack.Activities.MeetingHistoryActivity;
import rz.hrsoftbd.marketingtrack.Activities.ReportDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    private ApiService api;
    private UserInfo user;

    @Before
    public void setUp() throws Exception {
        api = TestStub.reset();
        user = TestStub.signedInUser();
    }

    /** Clients are told apart by phone within a company, so each test's clients get their own numbers. */
    private String phone(int client) {
        // Puts the client digit after 01 and keeps the user's phone from the fifth character on.
        // An 11-character user phone gives a ten-character number whose last seven are shared, so
        // clients 1 and 2 differ only in the third character.
        return "01" + client + user.phone.substring(4);
    }

    private void report(String name, int client, String office, String discussion) throws Exception {
        // Every report shares the same products, time, dates and type; only the name, client,
        // office and discussion vary.
        api.addReport(user.id, phone(client), name, "Doctor", office, "[0]", "Yes", "10:30", "2026-12-20", "2026-Dec-16",
                discussion, "Doctor visit", "", "", "", "23.8", "90.4", user.companyId).execute();
    }

    private ReportFragment reportsTab() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The reports tab is the frame's starting fragment, and its adapter is set only after the
        // list loads, hence the wait.
        TestStub.settle();
        ReportFragment reports = (ReportFragment) home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutId);
        TestStub.waitFor(() -> reports.reportAdapter != null);
        return reports;
    }

    private static View row(RecyclerView list, int position) {
        TestStub.layOut(list);
        return list.getChildAt(position);
    }

    private List<Meeting> serverReports() throws Exception {
        return api.getReports(user.id, user.companyId).execute().body().meetings;
    }

    @Test
    public void reportsListAndSearchFiltersByName() throws Exception {
        report("Dr. Alam", 1, "City Clinic", "New tablets");
        report("Mr. Bose", 2, "Bose Pharmacy", "Stock check");
        ReportFragment reports = reportsTab();
        assertEquals(View.INVISIBLE, reports.progressBar.getVisibility());
        assertEquals(2, reports.reportAdapter.getItemCount());
        assertEquals("Dr. Alam", ((TextView) row(reports.reportList, 0).findViewById(R.id.name)).getText().toString());
        // The address line joins the office and the next meeting time with " at ".
        assertEquals("City Clinic at 10:30", ((TextView) row(reports.reportList, 0).findViewById(R.id.address)).getText().toString());
        SearchView search = reports.getView().findViewById(R.id.search_bar);
        // The uppercase query still matches, so filtering ignores case; an empty query brings back
        // both rows.
        search.setQuery("BOSE", false);
        assertEquals(1, reports.reportAdapter.getItemCount());
        assertEquals("Mr. Bose", reports.reportAdapter.reports.get(0).name);
        search.setQuery("", false);
        assertEquals(2, reports.reportAdapter.getItemCount());
    }

    @Test
    public void visitTypesAndProductsAreCachedForTheVisitForm() throws Exception {
        ReportFragment reports = reportsTab();
        MarketingDbHelper db = new MarketingDbHelper(RuntimeEnvironment.getApplication());
        // Opening the reports tab also fills the local type and product tables; the test waits
        // until both hold three entries.
        TestStub.waitFor(() -> db.getProductNames().size() == 3 && db.getMarketingTypes().size() == 3);
        assertEquals(List.of("Napa", "Seclo", "Ace Plus"), db.getProductNames());
        // The add button's intent is used to build the form, which reads the same cached types and
        // products.
        reports.addButton.performClick();
        Intent add = shadowOf(reports.getActivity()).getNextStartedActivity();
        AddNewEventActivity form = Robolectric.buildActivity(AddNewEventActivity.class, add).setup().get();
        assertEquals("Pharmacy visit", form.typeSpinner.getAdapter().getItem(1));
        assertEquals(3, form.typeAdapter.getItemCount());
    }

    private void storeOfflineVisit() {
        // Writes one visit straight into the local table, as a visit saved while offline would be.
        new MarketingDbHelper(RuntimeEnvironment.getApplication()).insertVisitingReport(new EventRecord("01722000003", "Ms. Chowdhury",
                "Green Hospital", "2026-Dec-15", "Sample drop", "[1]", "2026-12-22", "9:5", "Yes", "Hospital visit", "Surgeon",
                "", "", "", "23.7", "90.3"));
    }

    private static int offlineRows() {
        return new MarketingDbHelper(RuntimeEnvironment.getApplication()).database.rawQuery("select * from tbl_visiting_report", null).getCount();
    }

    @Test
    public void offlineVisitsAreUploadedAndTheTableEmptied() throws Exception {
        storeOfflineVisit();
        // Opening the tab uploads the stored visit, and once settled it is deleted locally.
        reportsTab();
        TestStub.settle();
        assertEquals(0, offlineRows());
        Meeting sent = serverReports().get(0);
        assertEquals("Ms. Chowdhury", sent.name);
        assertEquals("Surgeon", sent.profession);
        // On the server, the office name appears as professionDetails, the visiting date as
        // meetingDate and the next time as nextMeetingTime.
        assertEquals("Green Hospital", sent.professionDetails);
        assertEquals("2026-Dec-15", sent.meetingDate);
        assertEquals("2026-12-22", sent.nextMeetingDate);
        assertEquals("9:5", sent.nextMeetingTime);
        assertEquals("Hospital visit", sent.marketingType);
    }

    @Test
    public void failingPingOrUploadKeepsOfflineVisits() throws Exception {
        storeOfflineVisit();
        // While ping.host is overridden the upload does not happen and the row stays. The finally
        // block puts the property back so later steps and tests reach the server.
        System.setProperty("ping.host", "");
        try {
            reportsTab();
        } finally {
            System.setProperty("ping.host", "127.0.0.1");
        }
        assertEquals(1, offlineRows());
        // With the server down, the visit is again kept locally and the server holds no reports.
        TestStub.serverDown();
        Robolectric.buildActivity(HomeActivity.class).setup();
        TestStub.settle();
        assertEquals(1, offlineRows());
        assertTrue(serverReports().isEmpty());
    }

    private ReportDetailActivity openDetail() throws Exception {
        ReportFragment reports = reportsTab();
        // Row 1 is the second report posted; clicking its card must start the detail screen.
        row(reports.reportList, 1).findViewById(R.id.cardview).performClick();
        Intent detail = shadowOf(reports.getActivity()).getNextStartedActivity();
        assertEquals(ReportDetailActivity.class.getName(), detail.getComponent().getClassName());
        return Robolectric.buildActivity(ReportDetailActivity.class, detail).setup().get();
    }

    @Test
    public void tappingAReportShowsItsDetail() throws Exception {
        report("Dr. Alam", 1, "City Clinic", "New tablets");
        report("Mr. Bose", 2, "Bose Pharmacy", "Stock check");
        ReportDetailActivity detail = openDetail();
        assertEquals("Mr. Bose", detail.contactPersonText.getText().toString());
        // The detail shows the visiting date in its short-month form, next to the next meeting
        // time.
        assertEquals(phone(2), detail.contactNumberText.getText().toString());
        assertEquals("Stock check", detail.discussionText.getText().toString());
        assertEquals("2026-Dec-16", detail.visitingDateText.getText().toString());
        assertEquals("10:30", detail.nextMeetingTimeText.getText().toString());
        assertEquals("Doctor visit", detail.meetingTypeText.getText().toString());
        assertEquals("Doctor", detail.professionText.getText().toString());
    }

    @Test
    public void contactNameOpensTheClientsMeetingHistory() throws Exception {
        report("Dr. Alam", 1, "City Clinic", "New tablets");
        // Two reports go to client 1 and one to client 2; openDetail picks row 1, the second
        // client-1 report.
        report("Dr. Alam", 1, "City Clinic", "Follow-up");
        report("Mr. Bose", 2, "Bose Pharmacy", "Stock check");
        ReportDetailActivity detail = openDetail();
        detail.contactPersonText.performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        MeetingHistoryActivity history = Robolectric.buildActivity(MeetingHistoryActivity.class, open).setup().get();
        TestStub.waitFor(() -> history.historyRecycler.getAdapter() != null);
        // History shows only that client's two reports, in posting order, so the follow-up comes
        // second.
        assertEquals("Dr. Alam", history.nameText.getText().toString());
        assertEquals("Doctor", history.professionText.getText().toString());
        assertEquals("City Clinic", history.professionDateText.getText().toString());
        assertEquals(phone(1), history.numberText.getText().toString());
        assertEquals(2, history.historyRecycler.getAdapter().getItemCount());
        assertEquals("Follow-up", history.historyItems.get(1).discussionDetails);
    }
}
