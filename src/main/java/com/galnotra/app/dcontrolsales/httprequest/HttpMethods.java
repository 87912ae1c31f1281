/*
 * Static gateway that turns each app request into a call on one shared HttpService proxy. It hands
 * that call, with the caller's context and observer or action, to the inherited request helper and
 * returns the resulting Subscriber, so callers can add it to a subscription group. Parameter
 * objects are serialized with HttpUtils.getRequestBody. Paged lists pass the page through
 * formatPageNum together with the fixed Constants.Size.PAGE_SIZE. Several calls fill in the
 * current employee or distributor id from AccountHelper or CompanyHelper when invoked, so they use
 * whoever is logged in at that moment.
 */
package com.galnotra.app.dcontrolsales.httprequest;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.solrotro.baselibrary.entity.LoginEntity;
import com.solrotro.baselibrary.entity.Message;
import com.solrotro.baselibrary.entity.MessageDetail;
import com.solrotro.baselibrary.entity.ModifyMessageStatusParams;
import com.solrotro.baselibrary.enums.MessageType;
import com.solrotro.baselibrary.helper.AccountHelper;
import com.solrotro.baselibrary.httprequest.BaseHttpMethods;
import com.galnotra.app.dcontrolsales.common.Constants;
import com.galnotra.app.dcontrolsales.entity.Company;
import com.galnotra.app.dcontrolsales.entity.CooperativeRule;
import com.galnotra.app.dcontrolsales.entity.CustomDetail;
import com.galnotra.app.dcontrolsales.entity.CustomEffectiveness;
import com.galnotra.app.dcontrolsales.entity.CustomFilter;
import com.galnotra.app.dcontrolsales.entity.CustomGroup;
import com.galnotra.app.dcontrolsales.entity.DelimitCustomDataDetail;
import com.galnotra.app.dcontrolsales.entity.DistributorCustomReportParams;
import com.galnotra.app.dcontrolsales.entity.EditCustomParams;
import com.galnotra.app.dcontrolsales.entity.EmployeeGroup;
import com.galnotra.app.dcontrolsales.entity.Estate;
import com.galnotra.app.dcontrolsales.entity.HomeMenu;
import com.galnotra.app.dcontrolsales.entity.ModifyCustomDatasParams;
import com.galnotra.app.dcontrolsales.entity.NameReport;
import com.galnotra.app.dcontrolsales.entity.ProjectStatistics;
import com.galnotra.app.dcontrolsales.entity.ProjectStatisticsCustom;
import com.galnotra.app.dcontrolsales.entity.ProjectStatisticsEmployee;
import com.galnotra.app.dcontrolsales.entity.ProjectStatisticsHeader;
import com.galnotra.app.dcontrolsales.entity.ProjectStatisticsParams;
import com.galnotra.app.dcontrolsales.entity.RecommendCustom;
import com.galnotra.app.dcontrolsales.entity.RecommendCustomParams;
import com.galnotra.app.dcontrolsales.entity.RecommendCustomVisitRecordParams;
import com.galnotra.app.dcontrolsales.entity.RemoveMergeCustomParams;
import com.galnotra.app.dcontrolsales.entity.ReportDetail;
import com.galnotra.app.dcontrolsales.entity.ReportOrder;
import com.galnotra.app.dcontrolsales.entity.RequestCustomParams;
import com.galnotra.app.dcontrolsales.entity.SaleTeamEmployee;
import com.galnotra.app.dcontrolsales.entity.SaleTeamEmployeeCustom;
import com.galnotra.app.dcontrolsales.entity.SubCustomRecord;
import com.galnotra.app.dcontrolsales.entity.TakeVisitHeader;
import com.galnotra.app.dcontrolsales.entity.TakeVisitSaleTeam;
import com.galnotra.app.dcontrolsales.entity.TakeVisitStatisticsParams;
import com.galnotra.app.dcontrolsales.entity.ToVisitCustom;
import com.galnotra.app.dcontrolsales.entity.ToVisitRecordParams;
import com.galnotra.app.dcontrolsales.entity.TrackRecordParams;
import com.galnotra.app.dcontrolsales.entity.TransferCustomParams;
import com.galnotra.app.dcontrolsales.hepler.CompanyHelper;

import java.util.List;

import me.box.retrofit.entity.Nil;
import me.box.retrofit.entity.PageResponse;
import me.box.retrofit.impl.RetrofitContext;
import me.box.retrofit.observer.Callback;
import me.box.retrofit.util.HttpUtils;

import rx.Observer;
import rx.Subscriber;
import rx.functions.Action1;

public class HttpMethods extends BaseHttpMethods {

    /**
     * Shared by every method and created once at class load; an exception from getRequest() or
     * create() there fails class initialization, after which no method of this class can be used.
     */
    private static final HttpService HTTP_SERVICE;

    static {
        HTTP_SERVICE = getRequest().create(HttpService.class);
    }

    /**
     * To log in the user by mobile number and password
     *
     * @param context given a requests lifecycle
     * @param phone user phone
     * @param password user password
     * @param observer observer
     */
    public static Subscriber<LoginEntity> login(RetrofitContext context, String phone, String password, Observer<LoginEntity> observer) {
        // Forwards to the inherited five-argument login with the fixed value DI_MOBILE;
        // LoginHelper calls this with a null context.
        return login(context, phone, password, "DI_MOBILE", observer);
    }

    /**
     * Wraps the action with Callback.inclusion and delegates to the Observer overload, so both
     * variants go through the same request.
     */
    public static Subscriber<Company> getCompany(RetrofitContext context, Action1<Company> action1) {
        return getCompany(context, Callback.inclusion(action1));
    }

    public static Subscriber<Company> getCompany(RetrofitContext context, Observer<Company> observer) {
        // The employee id is read at call time, not cached, so the company returned belongs to the
        // account active at that moment.
        return request(context, HTTP_SERVICE.getCompany(AccountHelper.getEmployeeId()), observer);
    }

    /**
     * HomeMenuHelper uses this call; the distributor id is taken from the caller while the
     * employee id comes from AccountHelper.
     */
    public static Subscriber<List<HomeMenu>> getHomeMenus(RetrofitContext context, String distributorId, Observer<List<HomeMenu>> observer) {
        return request(context, HTTP_SERVICE.getHomeMenus(AccountHelper.getEmployeeId(), distributorId), observer);
    }

    public static Subscriber<List<EmployeeGroup>> getDistributorEmployees(RetrofitContext context, String name, Observer<List<EmployeeGroup>> observer) {
        // The flag is derived from the data range: getDataRange(1) returning 4 sends 1, and any
        // other result, such as 3, sends 2.
        return getDistributorEmployees(context, name, CompanyHelper.getDataRange(1) == 4 ? 1 : 2,observer);
    }

    public static Subscriber<List<EmployeeGroup>> getDistributorEmployees(RetrofitContext context, String name, int isManagerCustom, Observer<List<EmployeeGroup>> observer) {
        // The distributor id comes from CompanyHelper, and name and isManagerCustom are sent
        // unchanged.
        return request(context, HTTP_SERVICE.getDistributorEmployees(CompanyHelper.getDistributorId(), AccountHelper.getEmployeeId(), name,isManagerCustom), observer);
    }

    public static Subscriber<CooperativeRule> viewCooperativeRule(RetrofitContext context, String id, Action1<CooperativeRule> action1) {
        // The action is passed straight to request, without the Callback.inclusion wrapping used
        // by getCompany.
        return request(context, HTTP_SERVICE.viewCooperativeRule(id), action1);
    }

    public static Subscriber<List<CustomEffectiveness>> getCustomEffectiveness(RetrofitContext context, String distributorId, Observer<List<CustomEffectiveness>> observer) {
        // Takes the distributor id explicitly instead of reading it from CompanyHelper.
        return request(context, HTTP_SERVICE.getCustomEffectiveness(distributorId), observer);

    }

    public static Subscriber<Nil> addCustom(RetrofitContext context, EditCustomParams params, Action1<Nil> action1) {
        // The whole EditCustomParams object becomes the request body, and the result is typed as
        // Nil.
        return request(context, HTTP_SERVICE.addCustom(HttpUtils.getRequestBody(params)), action1);
    }

    public static Subscriber<PageResponse<CustomGroup>> getCustoms(RetrofitContext context, RequestCustomParams params, Observer<PageResponse<CustomGroup>> observer) {
        // Unlike getReportOrders, no page number or page size is added here; only the serialized
        // params are sent.
        return request(context, HTTP_SERVICE.getCustoms(HttpUtils.getRequestBody(params)), observer);
    }

    public static Subscriber<List<CustomDetail>> getCustomDatas(RetrofitContext context, String employeeId, String customGroupId, Observer<List<CustomDetail>> observer) {
        return request(context, HTTP_SERVICE.getCustomDatas(employeeId, customGroupId), observer);
    }

    /**
     * Action1 variant; it wraps the action with Callback.inclusion and reuses the Observer
     * overload above.
     */
    public static Subscriber<List<CustomDetail>> getCustomDatas(RetrofitContext context, String employeeId, String customGroupId, Action1<List<CustomDetail>> action1) {
        return getCustomDatas(context, employeeId, customGroupId, Callback.inclusion(action1));
    }

    /**
     * Sends the employee id and customer group id exactly as given, with no lookup of the current
     * account.
     */
    public static Subscriber<List<SubCustomRecord>> getToVisitRecords(RetrofitContext context, String employeeId, String customGroupId, Observer<List<SubCustomRecord>> observer) {
        return request(context, HTTP_SERVICE.getToVisitRecords(employeeId, customGroupId), observer);
    }

    /**
     * Same arguments as getToVisitRecords, routed to a different service method.
     */
    public static Subscriber<List<SubCustomRecord>> getTrackRecords(RetrofitContext context, String employeeId, String customGroupId, Observer<List<SubCustomRecord>> observer) {
        return request(context, HTTP_SERVICE.getTrackRecords(employeeId, customGroupId), observer);
    }

    /**
     * Write call with a Nil result type, so the action learns only that the request finished.
     */
    public static Subscriber<Nil> transferCustom(RetrofitContext context, TransferCustomParams params, Action1<Nil> action1) {
        return request(context, HTTP_SERVICE.transferCustom(HttpUtils.getRequestBody(params)), action1);
    }

    /**
     * Serializes RemoveMergeCustomParams into the body; like the other writes, it takes only an
     * Action1.
     */
    public static Subscriber<Nil> removeMergeCustom(RetrofitContext context, RemoveMergeCustomParams params, Action1<Nil> action1) {
        return request(context, HTTP_SERVICE.removeMergeCustom(HttpUtils.getRequestBody(params)), action1);
    }

    /**
     * Sends TrackRecordParams as the request body.
     */
    public static Subscriber<Nil> addTrackRecord(RetrofitContext context, TrackRecordParams params, Action1<Nil> action1) {
        return request(context, HTTP_SERVICE.addTrackRecord(HttpUtils.getRequestBody(params)), action1);
    }

    /**
     * Sends ToVisitRecordParams as the request body.
     */
    public static Subscriber<Nil> addToVisitRecord(RetrofitContext context, ToVisitRecordParams params, Action1<Nil> action1) {
        return request(context, HTTP_SERVICE.addToVisitRecord(HttpUtils.getRequestBody(params)), action1);
    }

    /**
     * The 1 to 6 range on cooperativeType is an annotation checked by lint, not at runtime;
     * keyword may be null and is passed through as is.
     */
    public static Subscriber<List<Estate>> getCooperativeProjects(RetrofitContext context, String distributorId, @IntRange(from = 1, to = 6) int cooperativeType, @Nullable CharSequence keyword, Observer<List<Estate>> observer) {
        return request(context, HTTP_SERVICE.getCooperativeProjects(distributorId, cooperativeType, keyword), observer);
    }

    /**
     * Delegates with a null keyword, so no keyword filter is supplied.
     */
    public static Subscriber<List<Estate>> getCooperativeProjects(RetrofitContext context, String distributorId, @IntRange(from = 1, to = 6) int cooperativeType, Observer<List<Estate>> observer) {
        return getCooperativeProjects(context, distributorId, cooperativeType, null, observer);
    }

    /**
     * Sends RecommendCustomParams as the request body.
     */
    public static Subscriber<Nil> recommendCustom(RetrofitContext context, RecommendCustomParams params, Action1<Nil> action1) {
        return request(context, HTTP_SERVICE.recommendCustom(HttpUtils.getRequestBody(params)), action1);
    }

    /**
     * Sends ModifyCustomDatasParams as the request body.
     */
    public static Subscriber<Nil> modifyCustomDatas(RetrofitContext context, ModifyCustomDatasParams params, Action1<Nil> action1) {
        return request(context, HTTP_SERVICE.modifyCustomDatas(HttpUtils.getRequestBody(params)), action1);
    }

    /**
     * The filter strings and the sort code go to the service unchanged.
     */
    public static Subscriber<List<NameReport>> getNameReports(RetrofitContext context, String distributorEmployeeId, String customerName, String customerMobile, int sort, Observer<List<NameReport>> observer) {
        return request(context, HTTP_SERVICE.getNameReports(distributorEmployeeId, customerName, customerMobile, sort), observer);
    }

    public static Subscriber<Nil> distributorCustomReport(RetrofitContext context, DistributorCustomReportParams params, Action1<Nil> action1) {
        return request(context, HTTP_SERVICE.distributorCustomReport(HttpUtils.getRequestBody(params)), action1);
    }

    /**
     * The page index is converted by the inherited formatPageNum before sending, and the page size
     * is always the fixed constant.
     */
    public static Subscriber<PageResponse<ReportOrder>> getReportOrders(RetrofitContext context, String employeeId, CharSequence keyword, int reportResult, int visitStatus, String buildingId, int page, Observer<PageResponse<ReportOrder>> observer) {
        return request(context, HTTP_SERVICE.getReportOrders(employeeId, keyword, reportResult, visitStatus, buildingId, formatPageNum(page), Constants.Size.PAGE_SIZE), observer);
    }

    public static Subscriber<ReportDetail> getReportDetail(RetrofitContext context, String id, Action1<ReportDetail> action1) {
        return request(context, HTTP_SERVICE.getReportDetail(id), action1);
    }

    /**
     * The four project statistics calls share one ProjectStatisticsParams type; the header and
     * employee variants take an Action1, while the list and customer variants take an Observer.
     */
    public static Subscriber<ProjectStatisticsHeader> getProjectStatisticsHeader(RetrofitContext context, ProjectStatisticsParams params, Action1<ProjectStatisticsHeader> action1) {
        return request(context, HTTP_SERVICE.getProjectStatisticsHeader(HttpUtils.getRequestBody(params)), action1);
    }

    /**
     * Returns a plain list even though the same params type feeds the other statistics calls.
     */
    public static Subscriber<List<ProjectStatistics>> getProjectStatistics(RetrofitContext context, ProjectStatisticsParams params, Observer<List<ProjectStatistics>> observer) {
        return request(context, HTTP_SERVICE.getProjectStatistics(HttpUtils.getRequestBody(params)), observer);
    }

    public static Subscriber<ProjectStatisticsEmployee> getProjectStatisticsEmployee(RetrofitContext context, ProjectStatisticsParams params, Action1<ProjectStatisticsEmployee> action1) {
        return request(context, HTTP_SERVICE.getProjectStatisticsEmployee(HttpUtils.getRequestBody(params)), action1);
    }

    /**
     * Accepts an Observer so callers can also handle errors and completion.
     */
    public static Subscriber<ProjectStatisticsCustom> getProjectStatisticsCustom(RetrofitContext context, ProjectStatisticsParams params, Observer<ProjectStatisticsCustom> observer) {
        return request(context, HTTP_SERVICE.getProjectStatisticsCustom(HttpUtils.getRequestBody(params)), observer);
    }

    /**
     * Only the id is sent; the header's scope depends entirely on that id.
     */
    public static Subscriber<TakeVisitHeader> getTakeVisitHeader(RetrofitContext context, String id, Action1<TakeVisitHeader> action1) {
        return request(context, HTTP_SERVICE.getTakeVisitHeader(id), action1);
    }

    /**
     * The three visit statistics calls share TakeVisitStatisticsParams and differ only in the
     * service method they hit.
     */
    public static Subscriber<List<TakeVisitSaleTeam>> getTakeVisitSaleTeams(RetrofitContext context, TakeVisitStatisticsParams params, Observer<List<TakeVisitSaleTeam>> observer) {
        return request(context, HTTP_SERVICE.getTakeVisitSaleTeams(HttpUtils.getRequestBody(params)), observer);
    }

    public static Subscriber<List<SaleTeamEmployee>> getSaleTeamEmployees(RetrofitContext context, TakeVisitStatisticsParams params, Observer<List<SaleTeamEmployee>> observer) {
        return request(context, HTTP_SERVICE.getSaleTeamEmployees(HttpUtils.getRequestBody(params)), observer);
    }

    public static Subscriber<List<SaleTeamEmployeeCustom>> getSaleTeamEmployeeCustoms(RetrofitContext context, TakeVisitStatisticsParams params, Observer<List<SaleTeamEmployeeCustom>> observer) {
        return request(context, HTTP_SERVICE.getSaleTeamEmployeeCustoms(HttpUtils.getRequestBody(params)), observer);
    }

    /**
     * The current distributor id is inserted after buildingId; the time bounds and keyword are
     * CharSequence values passed unchanged.
     */
    public static Subscriber<PageResponse<ToVisitCustom>> getToVisitCustoms(RetrofitContext context, String buildingId, CharSequence startTime, CharSequence endTime, CharSequence keyword, int page, Observer<PageResponse<ToVisitCustom>> observer) {
        return request(context, HTTP_SERVICE.getToVisitCustoms(buildingId, CompanyHelper.getDistributorId(), startTime, endTime, keyword, formatPageNum(page), Constants.Size.PAGE_SIZE), observer);
    }

    /**
     * Both the context and the observer are marked nullable; the current employee id is appended
     * to the customer id.
     */
    public static Subscriber<CustomDetail> getCustomDetail(@Nullable RetrofitContext context, String customId, @Nullable Observer<CustomDetail> observer) {
        return request(context, HTTP_SERVICE.getCustomDetail(customId, AccountHelper.getEmployeeId()), observer);
    }

    /**
     * The record type is an int code passed unchanged.
     */
    public static Subscriber<List<SubCustomRecord>> getSubCustomRecords(@Nullable RetrofitContext context, String customId, int type, @Nullable Observer<List<SubCustomRecord>> observer) {
        return request(context, HTTP_SERVICE.getSubCustomRecords(customId, type), observer);
    }

    /**
     * Sends the enum's type field rather than the enum itself, so a null type fails with a
     * NullPointerException before any request is made.
     */
    public static Subscriber<PageResponse<Message>> getMessages(RetrofitContext context, String receiverId, @NonNull MessageType type, int page, Observer<PageResponse<Message>> observer) {
        return request(context, HTTP_SERVICE.getMessages(receiverId, type.type, formatPageNum(page), Constants.Size.PAGE_SIZE), observer);
    }

    /**
     * Looks up one message by id.
     */
    public static Subscriber<MessageDetail> getMessageDetail(RetrofitContext context, String id, Observer<MessageDetail> observer) {
        return request(context, HTTP_SERVICE.getMessageDetail(id), observer);
    }

    /**
     * Sends ModifyMessageStatusParams as the request body.
     */
    public static Subscriber<Nil> modifyMessageStatus(RetrofitContext context, ModifyMessageStatusParams params,  Action1<Nil> action1) {
        return request(context, HTTP_SERVICE.modifyMessageStatus(HttpUtils.getRequestBody(params)), action1);
    }

    /**
     * Adds the current employee id to the customer id.
     */
    public static Subscriber<List<RecommendCustom>> getRecommendCustoms(RetrofitContext context, String customId, Observer<List<RecommendCustom>> observer) {
        return request(context, HTTP_SERVICE.getRecommendCustoms(customId, AccountHelper.getEmployeeId()), observer);
    }

    /**
     * Sends RecommendCustomVisitRecordParams as the request body.
     */
    public static Subscriber<Nil> addRecommendCustomVisitRecord(RetrofitContext context, RecommendCustomVisitRecordParams params,  Action1<Nil> action1) {
        return request(context, HTTP_SERVICE.addRecommendCustomVisitRecord(HttpUtils.getRequestBody(params)), action1);
    }

    /**
     * Needs no arguments from the caller; the distributor id comes from CompanyHelper.
     */
    public static Subscriber<List<CustomFilter>> getCustomFilters(RetrofitContext context, Action1<List<CustomFilter>> action1) {
        return request(context, HTTP_SERVICE.getCustomFilters(CompanyHelper.getDistributorId()), action1);
    }

    public static Subscriber<Nil> scan(RetrofitContext context,String customerId, String buildingId,  Action1<Nil> action1) {
        // The current employee id is sent along with customerId and buildingId.
        return request(context, HTTP_SERVICE.scan(AccountHelper.getEmployeeId(),customerId,buildingId), action1);
    }
    /**
     * Looks up a single detail by id, with no account ids added.
     */
    public static Subscriber<DelimitCustomDataDetail> getDelimitCustomDataDetail(RetrofitContext context, String id,  Action1<DelimitCustomDataDetail> action1) {
        return request(context, HTTP_SERVICE.getDelimitCustomDataDetail(id), action1);
    }
}
