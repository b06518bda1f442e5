package app.api;

import app.annotations.d_2;
import app.annotations.l;

import app.model.Company;
import app.model.DashboardStats;
import app.model.HistoryResponse;
import app.model.LoginResponse;
import app.model.MarketingType;
import app.model.MeetingsResponse;
import app.model.Member;
import app.model.MessageResponse;
import app.model.PhotoUpdateResponse;
import app.model.Product;
import app.model.StatusResponse;
import app.model.UpdateResponse;

import java.util.List;

public interface ApiService {

    /**
     * email_phone takes either an email or a phone in one string.
     */
    @d_2
    @l("login")
    h.b_2<LoginResponse> login(
            @h.k0.b_2("email_phone") String email,
            @h.k0.b_2("password") String password
    );

    @d_2
    @l("registration")
    h.b_2<MessageResponse> register(
            @h.k0.b_2("firstname") String firstname,
            @h.k0.b_2("lastname") String lastname,
            @h.k0.b_2("email") String email,
            @h.k0.b_2("phone") String phone,
            @h.k0.b_2("password") String password,
            @h.k0.b_2("company_id") String companyId);

    /**
     * Shares user_update with updateUserWithPassword, which only adds new_password and
     * old_password. Use that variant when the password changes.
     */
    @d_2
    @l("user_update")
    h.b_2<UpdateResponse> updateUser(
            @h.k0.b_2("user_id") int userId,
            @h.k0.b_2("firstname") String firstname,
            @h.k0.b_2("lastname") String lastname,
            @h.k0.b_2("email") String email,
            @h.k0.b_2("phone") String phone);

    @d_2
    @l("user_update")
    h.b_2<UpdateResponse> updateUserWithPassword(
            @h.k0.b_2("user_id") int userId,
            @h.k0.b_2("firstname") String firstname,
            @h.k0.b_2("lastname") String lastname,
            @h.k0.b_2("email") String email,
            @h.k0.b_2("phone") String phone,
            @h.k0.b_2("new_password") String new_password,
            @h.k0.b_2("old_password") String old_password);

    @d_2
    @l("user_profile_info")
    h.b_2<DashboardStats> getUserProfileInfo(
            @h.k0.b_2("user_id") int userId,
            @h.k0.b_2("company_id") String companyId);

    /**
     * Eighteen positional parameters, many of the same String type. Swapping two compiles without
     * error, so keep the order of the arguments at each call site.
     */
    @d_2
    @l("report_add")
    h.b_2<StatusResponse> addReport(
            @h.k0.b_2("user_id") int id,
            @h.k0.b_2("client_phone") String clientPhone,
            @h.k0.b_2("client_name") String clientName,
            @h.k0.b_2("profession") String profession,
            @h.k0.b_2("profession_details") String professionDetails,
            @h.k0.b_2("products_name_id") String productsNameIds,
            @h.k0.b_2("next_meeting_required") String nextMeetingRequired,
            @h.k0.b_2("next_meeting_time") String nextMeetingTime,
            @h.k0.b_2("next_meeting_date") String nextMeetingDate,
            @h.k0.b_2("meeting_date") String meetingDate,
            @h.k0.b_2("discussion_details") String discussionDetails,
            @h.k0.b_2("marketing_type") String marketingType,
            @h.k0.b_2("image1") String image1,
            @h.k0.b_2("image2") String image2,
            @h.k0.b_2("image3") String image3,
            @h.k0.b_2("lat_position") String latitude,
            @h.k0.b_2("long_position") String longitude,
            @h.k0.b_2("company_id") String company_id);

    @d_2
    @l("user_photo_update")
    h.b_2<PhotoUpdateResponse> updatePhoto(
            @h.k0.b_2("user_id") int userId,
            @h.k0.b_2("profilepicture") String photo);

    @d_2
    @l("reports")
    h.b_2<MeetingsResponse> getReports(
            @h.k0.b_2("user_id") int userId,
            @h.k0.b_2("company_id") String companyId);

    @d_2
    @l("products")
    h.b_2<List<Product>> getProducts(
            @h.k0.b_2("company_id") String companyId);

    @l("companies")
    h.b_2<List<Company>> getCompanies();

    @d_2
    @l("members")
    h.b_2<List<Member>> getMembers(
            @h.k0.b_2("company_id") String companyId);

    @d_2
    @l("client_meeting_history")
    h.b_2<HistoryResponse> getClientMeetingHistory(
            @h.k0.b_2("client_id") String clientId,
            @h.k0.b_2("company_id") String companyId);

    /**
     * Takes no company_id, so every caller gets the same list.
     */
    @l("marketing_type")
    h.b_2<List<MarketingType>> getMarketingTypes();
}
