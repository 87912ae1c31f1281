/*
 * Declares the HTTP endpoints the app calls, as a Retrofit service interface whose implementation
 * Retrofit generates at runtime. Each method maps to one request and returns an RxJava Observable
 * that emits the decoded response body. GET methods send their arguments as @Query parameters,
 * while POST and PUT methods take a ready-built okhttp RequestBody, so the caller fixes that
 * body's content and media type. Nil is the response type for calls whose body carries no useful
 * data, and PageResponse wraps list results that the server returns page by page. Paths have no
 * leading slash, so Retrofit resolves them relative to the base URL's path.
 */
package com.galnotra.app.dcontrolsales.httprequest;

import com.solrotro.baselibrary.entity.Message;
import com.solrotro.baselibrary.entity.MessageDetail;
import com.galnotra.app.dcontrolsales.entity.Company;
import com.galnotra.app.dcontrolsales.entity.CooperativeRule;
import com.galnotra.app.dcontrolsales.entity.CustomDetail;
import com.galnotra.app.dcontrolsales.entity.CustomEffectiveness;
import com.galnotra.app.dcontrolsales.entity.CustomFilter;
import com.galnotra.app.dcontrolsales.entity.CustomGroup;
import com.galnotra.app.dcontrolsales.entity.DelimitCustomDataDetail;
import com.galnotra.app.dcontrolsales.entity.EmployeeGroup;
import com.galnotra.app.dcontrolsales.entity.Estate;
import com.galnotra.app.dcontrolsales.entity.HomeMenu;
import com.galnotra.app.dcontrolsales.entity.NameReport;
import com.galnotra.app.dcontrolsales.entity.ProjectStatistics;
import com.galnotra.app.dcontrolsales.entity.ProjectStatisticsCustom;
import com.galnotra.app.dcontrolsales.entity.ProjectStatisticsEmployee;
import com.galnotra.app.dcontrolsales.entity.ProjectStatisticsHeader;
import com.galnotra.app.dcontrolsales.entity.RecommendCustom;
import com.galnotra.app.dcontrolsales.entity.ReportDetail;
import com.galnotra.app.dcontrolsales.entity.ReportOrder;
import com.galnotra.app.dcontrolsales.entity.SaleTeamEmployee;
import com.galnotra.app.dcontrolsales.entity.SaleTeamEmployeeCustom;
import com.galnotra.app.dcontrolsales.entity.SubCustomRecord;
import com.galnotra.app.dcontrolsales.entity.TakeVisitHeader;
import com.galnotra.app.dcontrolsales.entity.TakeVisitSaleTeam;
import com.galnotra.app.dcontrolsales.entity.ToVisitCustom;

import java.util.List;

import me.box.retrofit.entity.Nil;
import me.box.retrofit.entity.PageResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import rx.Observable;

interface HttpService {

    /**
     * 通过员工的ID查询员工所在的企业信息
     * @param employeeId 员工ID
     * @return Company
     */
    @GET("distributor/employee/mobile/login")
    Observable<Company> getCompany(@Query("employeeId") String employeeId);

    /**
     * 获取首页显示的菜单信息
     * @param employeeId 员工的ID
     * @param distributorId 经销商的ID
     * @return HomeMenus
     */
    @GET("distributor/employee/mobile/login/menu")
    Observable<List<HomeMenu>> getHomeMenus(@Query("employeeId") String employeeId, @Query("distributorId") String distributorId);

    /**
     * 获取经销商所属员工（Employee）
     * @param distributorId 经销商的ID
     * @param employeeId 员工的ID
     * @param searchInfo 搜索内容
     * @param isAll 是否查询全部员工
     * @return EmployeeGroup
     */
    @GET("distributor/sale-team/all-Employee")
    Observable<List<EmployeeGroup>> getDistributorEmployees(@Query("distributorId") String distributorId, @Query("employeeId") String employeeId, @Query("searchInfo") String searchInfo, @Query("isAll") int isAll);

    /**
     * 获取合作的楼盘列表的规则
     */
    @GET("developer/distributorRule/set")
    Observable<CooperativeRule> viewCooperativeRule(@Query("buildingId") String buildingId);

    /**
     * 获取经销商合作的楼盘列表
     */
    @GET("distributor/distributor-cooperation/all")
    Observable<List<Estate>> getCooperativeProjects(@Query("distributorId") String distributorId, @Query("isAll") int isAll, @Query("buildingName") CharSequence buildingName);

    /**
     * 获取推荐列表
     */
    @GET("distributor-customer/recommend-customer")
    Observable<List<RecommendCustom>> getRecommendCustoms(@Query("customerId") String customerId, @Query("employeeId") String employeeId);


    /**
     * 确认推荐的客户
     */
    @POST("distributor-customer/confirm-visit")
    Observable<Nil> addRecommendCustomVisitRecord(@Body RequestBody requestBody);

    /**
     * 获取客户筛选条件
     * @param distributorId 经销商ID
     * @return List<CustomFilter>
     */
    @GET("distributor-customer/customer-search")
    Observable<List<CustomFilter>> getCustomFilters(@Query("distributorId") String distributorId);

    /**
     * 获取员工的客户
     * @param employeeId 员工ID
     * @param distributorCustomerGroupId 客户组ID
     * @return List<CustomDetail>
     */
    @GET("distributor-customer/distributor-customer/info")
    Observable<List<CustomDetail>> getCustomDatas(@Query("employeeId") String employeeId, @Query("distributorCustomerGroupId") String distributorCustomerGroupId);

    /**
     * 修改客户的数据
     * @return Nil
     */
    @PUT("distributor-customer/distributor-customer")
    Observable<Nil> modifyCustomDatas(@Body RequestBody requestBody);

    /**
     * 移除合并客户
     * @return Nil
     */
    @PUT("distributor-customer/distributor-customer/group")
    Observable<Nil> removeMergeCustom(@Body RequestBody requestBody);

    /**
     * 新增自主分销的客户
     */
    @POST("distributor-customer/distributor-customer")
    Observable<Nil> addCustom(@Body RequestBody requestBody);

    /**
     * 获取客户详情
     * @param customId 客户组ID 或者 客户ID
     * @param employeeId 员工ID
     * @return CustomDetail
     */
    @GET("distributor-customer/distributor-customer")
    Observable<CustomDetail> getCustomDetail(@Query("distributorCustomerId") String customId, @Query("employeeId") String employeeId);

    /**
     * 获取子客户记录
     * @param customerId 客户ID
     * @param type 记录类型
     * @return List<SubCustomRecord>
     */
    @GET("distributor-customer/customer-record")
    Observable<List<SubCustomRecord>> getSubCustomRecords(@Query("customerId") String customerId, @Query("type") int type);

    /**
     * 获取到访记录
     * @param employeeId 员工ID
     * @param customGroupId 客户组ID
     * @return List<SubCustomRecord>
     */
    @GET("distributor-customer/distributor-customer/water_record")
    Observable<List<SubCustomRecord>> getToVisitRecords(@Query("employeeId") String employeeId, @Query("distributorCustomerGroupId") String customGroupId);

    /**
     * 获取跟进记录
     * @param employeeId 员工ID
     * @param customGroupId 客户组ID
     * @return List<SubCustomRecord>
     */
    @GET("distributor-customer/distributor-customer/track-record")
    Observable<List<SubCustomRecord>> getTrackRecords(@Query("employeeId") String employeeId, @Query("distributorCustomerGroupId") String customGroupId);

    /**
     * 添加到访记录
     * @return Nil
     */
    @POST("distributor-customer/distributor-customer/visit-record")
    Observable<Nil> addToVisitRecord(@Body RequestBody requestBody);

    /**
     * 添加跟进记录
     * @return Nil
     */
    @POST("distributor-customer/distributor-customer/track-record")
    Observable<Nil> addTrackRecord(@Body RequestBody requestBody);

    /**
     * 客户转移
     * @return Nil
     */
    @PUT("distributor-customer/distributor-customer/customer-move")
    Observable<Nil> transferCustom(@Body RequestBody requestBody);

    /**
     * Fetches one DelimitCustomDataDetail by customDataId. It is a single object, not a list, and
     * it is requested under the "distributor/custom" path, not "distributor-customer".
     */
    @GET("distributor/custom/data/detail")
    Observable<DelimitCustomDataDetail> getDelimitCustomDataDetail(@Query("customDataId") String customDataId);

    /**
     * 点选推荐
     * @return Nil
     */
    @POST("distributor-customer/distributor-customer/recommend")
    Observable<Nil> recommendCustom(@Body RequestBody requestBody);

    /**
     * 扫一扫功能
     * @return Nil
     */
    @GET("distributor-customer/assistant-scan")
    Observable<Nil> scan(@Query("assistantEmployeeId") String assistantEmployeeId, @Query("customerId") String customerRecommendId, @Query("buildingId") String buildingId);

    /**
     * 获取销售管理报表的员工页面的头部信息
     * @return ProjectStatisticsHeader
     */
    @POST("report/distributor/building/today")
    Observable<ProjectStatisticsHeader> getProjectStatisticsHeader(@Body RequestBody requestBody);

    /**
     * 获取销售管理报表的项目的员工页面list
     * @return List<ProjectStatistics>
     */
    @POST("report/distributor/building")
    Observable<List<ProjectStatistics>> getProjectStatistics(@Body RequestBody requestBody);

    /**
     * 按客户姓名和手机号获取报表
     * @return List<NameReport>
     */
    @GET("distributor-customer/customerName/list")
    Observable<List<NameReport>> getNameReports(@Query("distributorEmployeeId") String distributorEmployeeId, @Query("customerName") String customerName, @Query("customerMobile1") String customerMobile1, @Query("sort") int sort);

    /**
     * 获取销售管理报表的项目的当前员工信息
     * @return ProjectStatisticsEmployee
     */
    @POST("report/distributor/building/employee")
    Observable<ProjectStatisticsEmployee> getProjectStatisticsEmployee(@Body RequestBody requestBody);

    /**
     * 获取销售管理报表的项目的当前员工客户信息
     * @return ProjectStatisticsCustom
     */
    @POST("report/distributor/building/customer")
    Observable<ProjectStatisticsCustom> getProjectStatisticsCustom(@Body RequestBody requestBody);

    /**
     * 获取客户有效性
     * @return List<CustomEffectiveness>
     */
    @GET("distributor-customer/distributor-customer/validity")
    Observable<List<CustomEffectiveness>> getCustomEffectiveness(@Query("distributor") String distributor);

    /**
     * 获取客户分组
     */
    @POST("distributor-customer/customer/list")
    Observable<PageResponse<CustomGroup>> getCustoms(@Body RequestBody requestBody);

    /**
     * 获取报备单列表
     */
    @GET("distributor-customer/report/list")
    Observable<PageResponse<ReportOrder>> getReportOrders(@Query("employeeId") String employeeId, @Query("customerNameOrMoblieOrBuildingName") CharSequence customerNameOrMoblieOrBuildingName, @Query("reportResult") int reportResult, @Query("visitStatus") int visitStatus, @Query("buildingId") String buildingId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取报备单详情
     */
    @GET("distributor-customer/report/Detail")
    Observable<ReportDetail> getReportDetail(@Query("customerReportId") String customerReportId);

    /**
     * 报备
     */
    @POST("distributor-customer/distributor/customer-report")
    Observable<Nil> distributorCustomReport(@Body RequestBody requestBody);

    /**
     * 获取待到访统计的头部信息
     */
    @GET("report/distributor/visit/today")
    Observable<TakeVisitHeader> getTakeVisitHeader(@Query("distributorId") String distributorId);

    /**
     * 获取待到访统计的销售团队list
     */
    @POST("report/distributor/visit/sale-team")
    Observable<List<TakeVisitSaleTeam>> getTakeVisitSaleTeams(@Body RequestBody requestBody);

    /**
     * 获取待到访统计当前销售团队员工list
     */
    @POST("report/distributor/visit/employee")
    Observable<List<SaleTeamEmployee>> getSaleTeamEmployees(@Body RequestBody requestBody);

    /**
     * 获取待到访统计当前销售团队员工客户list
     */
    @POST("report/distributor/visit/customer")
    Observable<List<SaleTeamEmployeeCustom>> getSaleTeamEmployeeCustoms(@Body RequestBody requestBody);

    /**
     * 统计表获取应当到访列表
     * @param buildingId 楼盘ID
     * @param distributorId 分销商ID
     * @param customerNameOrMobile 客户姓名或手机号码
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param pageNum 页码
     * @param pageSize 每页条数
     */
    @GET("distributor-customer/distributor-customer/visit/list")
    Observable<PageResponse<ToVisitCustom>> getToVisitCustoms(@Query("buildingId")String buildingId,
                                                              @Query("distributorId")String distributorId,
                                                              @Query("startTime")CharSequence startTime,
                                                              @Query("endTime")CharSequence endTime,
                                                              @Query("customerNameOrMobile")CharSequence customerNameOrMobile,
                                                              @Query("pageNum")int pageNum,
                                                              @Query("pageSize")int pageSize);

    /**
     * 从信息模块获取消息的列表
     * @return PageResponse<Message>
     */
    @GET("message/list")
    Observable<PageResponse<Message>> getMessages(@Query("receiverId") String receiverId, @Query("messageType") int messageType, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 显示消息的具体详情
     * @return MessageDetail
     */
    @GET("message/detail")
    Observable<MessageDetail> getMessageDetail(@Query("messageId") String messageId);

    /**
     *修改消息读取状态
     */
    @POST("message/read")
    Observable<Nil> modifyMessageStatus(@Body RequestBody requestBody);
}
