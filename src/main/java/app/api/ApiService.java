/*
 * Declares the server endpoints as Retrofit calls, and every one is a POST. All but getCompanies
 * and getMarketingTypes are form-encoded and send each parameter under its @Field key; those two
 * send no body. ApiClient.getService builds these calls and the caller executes them, with async
 * callbacks delivered on the main thread.
 */
package app.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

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

    @FormUrlEncoded
    @POST("login")
    Call<LoginResponse> login(
            @Field("email_phone") String email,
            @Field("password") String password
    );

    /**
     * Returns a status and message rather than user details. companyId is sent as text.
     */
    @FormUrlEncoded
    @POST("registration")
    Call<MessageResponse> register(
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("email") String email,
            @Field("phone") String phone,
            @Field("password") String password,
            @Field("company_id") String companyId);

    /**
     * This and updateUserWithPassword post to the same user_update path. This one sends no
     * password fields.
     */
    @FormUrlEncoded
    @POST("user_update")
    Call<UpdateResponse> updateUser(
            @Field("user_id") int userId,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("email") String email,
            @Field("phone") String phone);

    /**
     * Same as updateUser, plus new_password and old_password. A null value for either is left out
     * of the form.
     */
    @FormUrlEncoded
    @POST("user_update")
    Call<UpdateResponse> updateUserWithPassword(
            @Field("user_id") int userId,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("email") String email,
            @Field("phone") String phone,
            @Field("new_password") String new_password,
            @Field("old_password") String old_password);

    /**
     * The reply decodes into DashboardStats, which holds three meeting counts.
     */
    @FormUrlEncoded
    @POST("user_profile_info")
    Call<DashboardStats> getUserProfileInfo(
            @Field("user_id") int userId,
            @Field("company_id") String companyId);

    /**
     * Every field is text except user_id. The caller must already have turned product ids, the
     * next-meeting flag, dates, images and coordinates into strings, because they are sent as
     * given.
     */
    @FormUrlEncoded
    @POST("report_add")
    Call<StatusResponse> addReport(
            @Field("user_id") int id,
            @Field("client_phone") String clientPhone,
            @Field("client_name") String clientName,
            @Field("profession") String profession,
            @Field("profession_details") String professionDetails,
            @Field("products_name_id") String productsNameIds,
            @Field("next_meeting_required") String nextMeetingRequired,
            @Field("next_meeting_time") String nextMeetingTime,
            @Field("next_meeting_date") String nextMeetingDate,
            @Field("meeting_date") String meetingDate,
            @Field("discussion_details") String discussionDetails,
            @Field("marketing_type") String marketingType,
            @Field("image1") String image1,
            @Field("image2") String image2,
            @Field("image3") String image3,
            @Field("lat_position") String latitude,
            @Field("long_position") String longitude,
            @Field("company_id") String company_id);

    /**
     * The photo travels as a plain form string, and the reply echoes a photo value back.
     */
    @FormUrlEncoded
    @POST("user_photo_update")
    Call<PhotoUpdateResponse> updatePhoto(
            @Field("user_id") int userId,
            @Field("profilepicture") String photo);

    /**
     * Unlike products and members, this reply is a wrapper object holding a meetings list, not a
     * bare JSON array.
     */
    @FormUrlEncoded
    @POST("reports")
    Call<MeetingsResponse> getReports(
            @Field("user_id") int userId,
            @Field("company_id") String companyId);

    /**
     * The reply is a bare JSON array, and its element type matches the list that
     * insertProductNames caches.
     */
    @FormUrlEncoded
    @POST("products")
    Call<List<Product>> getProducts(
            @Field("company_id") String companyId);

    @POST("companies")
    Call<List<Company>> getCompanies();

    @FormUrlEncoded
    @POST("members")
    Call<List<Member>> getMembers(
            @Field("company_id") String companyId);

    /**
     * The client id is sent as text, matching Meeting.clientId.
     */
    @FormUrlEncoded
    @POST("client_meeting_history")
    Call<HistoryResponse> getClientMeetingHistory(
            @Field("client_id") String clientId,
            @Field("company_id") String companyId);

    @POST("marketing_type")
    Call<List<MarketingType>> getMarketingTypes();
}
