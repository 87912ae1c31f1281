/*
 * Retrofit description of the server endpoints; paths are resolved against the base URL set in
 * BaseHttpConfig. The interface is package-private and used here only through the HTTP_SERVICE
 * instance in BaseHttpMethods. Each method returns an rx Observable, and Nil is the type of calls
 * whose reply carries no data. The headers from BaseHttpConfig's interceptor are added to every
 * one of these requests.
 */
package com.solrotro.baselibrary.httprequest;

import android.support.annotation.NonNull;

import com.solrotro.baselibrary.entity.Captcha;
import com.solrotro.baselibrary.entity.Certification;
import com.solrotro.baselibrary.entity.City;
import com.solrotro.baselibrary.entity.District;
import com.solrotro.baselibrary.entity.EmployeeData;
import com.solrotro.baselibrary.entity.IdCard;
import com.solrotro.baselibrary.entity.LoginEntity;
import com.solrotro.baselibrary.entity.Province;

import java.util.List;
import java.util.Map;

import me.box.retrofit.entity.Nil;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

interface HttpService {

    /*
    ------------------
    System
    ------------------
     */
    @Multipart
    @POST("system/uploads")
    Observable<String> postFile(@NonNull @Part MultipartBody.Part file);

    @GET("system/province-city-district")
    Observable<List<Province>> getAddress();

    @GET("system/province")
    Observable<List<Province>> getProvinces();

    @GET("system/city")
    Observable<List<City>> getCities(@Query("provinceId") String provinceId);

    @GET("system/district")
    Observable<List<District>> getDistricts(@Query("cityId") String cityId);

    @GET("system/code/sms")
    Observable<Captcha> getCaptcha(@Query("mobile") String mobile);

    @FormUrlEncoded
    @POST("auth/oauth/token")
    Observable<LoginEntity> login(
            @FieldMap Map<String, Object> fieldMap
    );

    /**
     * Same path as login, but the fields travel in a prebuilt RequestBody instead of a form.
     */
    @POST("auth/oauth/token")
    Observable<LoginEntity> refreshToken(@Body RequestBody requestBody);

    @POST("system/card-distinguish")
    Observable<IdCard> distinguishIdCard(@Body RequestBody requestBody);

    /*
   ------------------
   Employee
   ------------------
    */
    @GET("employee/employee/me")
    Observable<EmployeeData> getEmployeeData(@Query("employeeId") String employeeId);

    /**
     * Same path as getEmployeeData: GET reads the data and POST sends changes.
     */
    @POST("employee/employee/me")
    Observable<Nil> modifyEmployeeData(@Body RequestBody requestBody);

    /**
     * The read path ends in "/mobile", while submitCertification posts to "real-name" without it.
     */
    @GET("employee/employee/real-name/mobile")
    Observable<Certification> getCertification(@Query("employeeId") String employeeId);

    @POST("employee/employee/real-name")
    Observable<Nil> submitCertification(@Body RequestBody requestBody);

    /**
     * code and random are sent as headers next to the body.
     */
    @POST("employee/employee/register")
    Observable<Nil> register(@Header("code") String code, @Header("random") String random, @Body RequestBody requestBody);

    /**
     * 修改手机号
     *
     * @param requestBody RequestBody
     * @return Observable<Nil>
     */
    @PUT("employee/employee/mobile")
    Observable<Nil> modifyEmployeePhone(@Header("code") String code, @Header("random") String random, @Body RequestBody requestBody);

    /**
     * PUT, like modifyEmployeePhone, with code and random sent as headers.
     */
    @PUT("employee/employee/password")
    Observable<Nil> processEmployeePassword(@Header("code") String code, @Header("random") String random, @Body RequestBody requestBody);

    /**
     * 退出登录
     *
     * @param requestBody RequestBody
     * @return Observable<Nil>
     */
    @POST("auth/control-logout/mobile")
    Observable<Nil> logout(@Body RequestBody requestBody);

    /**
     * Takes the body built from RegisiterMessageParams in BaseHttpMethods.registerMessage.
     */
    @POST("message/submit/registration")
    Observable<Nil> registerMessage(@Body RequestBody requestBody);
}
