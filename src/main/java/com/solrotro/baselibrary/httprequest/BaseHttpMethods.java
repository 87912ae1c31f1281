/*
 * Static entry points for the app's shared server calls. Each method builds the parameters or
 * body, calls the matching HttpService method and passes the resulting Observable to the inherited
 * request helpers with the caller's context and callback, then returns the Subscriber. The static
 * block sets a global error handler on ISubscriber and creates HTTP_SERVICE from the shared
 * HttpRequest, so both exist before any method can run. An error goes first to an optional
 * listener set by the app, which can consume it. Otherwise network errors show a timeout toast,
 * no-data errors show nothing, and other errors show their message. Calls about the current
 * employee read the id or account from AccountHelper at call time.
 */
package com.solrotro.baselibrary.httprequest;

import android.support.annotation.Nullable;

import com.baidaojuhe.library.baidaolibrary.compat.ToastCompat;
import com.baidaojuhe.library.baidaolibrary.util.BitmapUtils;
import com.baidaojuhe.library.baidaolibrary.util.MD5Format;
import com.solrotro.baselibrary.BuildConfig;
import com.solrotro.baselibrary.R;
import com.solrotro.baselibrary.entity.Captcha;
import com.solrotro.baselibrary.entity.Certification;
import com.solrotro.baselibrary.entity.City;
import com.solrotro.baselibrary.entity.District;
import com.solrotro.baselibrary.entity.EmployeeData;
import com.solrotro.baselibrary.entity.EmployeeDataParams;
import com.solrotro.baselibrary.entity.EmployeePasswordParams;
import com.solrotro.baselibrary.entity.EmployeePhoneParams;
import com.solrotro.baselibrary.entity.IdCard;
import com.solrotro.baselibrary.entity.LoginEntity;
import com.solrotro.baselibrary.entity.LogoutParams;
import com.solrotro.baselibrary.entity.Province;
import com.solrotro.baselibrary.entity.RegisiterMessageParams;
import com.solrotro.baselibrary.entity.RegisterParams;
import com.solrotro.baselibrary.helper.AccountHelper;
import com.solrotro.baselibrary.util.Base64Utils;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.box.retrofit.entity.Nil;
import me.box.retrofit.exception.HttpException;
import me.box.retrofit.impl.RetrofitContext;
import me.box.retrofit.observer.Callback;
import me.box.retrofit.observer.ISubscriber;
import me.box.retrofit.util.HttpUtils;

import net.tellarel.app.library.util.IMediaFile;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.functions.Action1;

public class BaseHttpMethods extends BaseHttpConfig {

    public static final String DE_HM = "DE_HM";
    public static final String DE_MOBILE = "DE_MOBILE";
    public static final String DI_MOBILE = "DI_MOBILE";

    /**
     * Read by the global error handler; when it is null, only the default toasts are used.
     */
    @Nullable
    private static OnShowErrorMsgListener sShowErrorMsgListener;
    private static final HttpService HTTP_SERVICE;

    static {
        // Installed once, on ISubscriber itself rather than on a single request.
        ISubscriber.setShowErrorMsgListener(throwable -> {
            // Copied to a local so a setShowErrorMsgListener(null) that runs between the check and
            // the call cannot cause a null dereference.
            OnShowErrorMsgListener listener = sShowErrorMsgListener;
            // A listener that returns true has handled the error, and the default toast is
            // skipped.
            if (listener != null && listener.onShowErrorMsg(throwable)) {
                return;
            }

            if (HttpException.isNetworkError(throwable)) {
                ToastCompat.showText(R.string.error_request_timeout);
            } else if (!HttpException.isNotData(throwable)) {
                ToastCompat.showText(throwable.getMessage());
            }
        });

        // Java runs the parent's static setup first, so HTTP_REQUEST in BaseHttpConfig already
        // exists here.
        HTTP_SERVICE = getRequest().create(HttpService.class);
    }

    public interface OnShowErrorMsgListener {
        boolean onShowErrorMsg(Throwable throwable);
    }

    /**
     * Has no members and SOURCE retention, so nothing of it is kept at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Platform {
    }

    /**
     * Static, so there is one listener for the whole app: a later call replaces the earlier one,
     * and null brings back the default toasts.
     */
    public static void setShowErrorMsgListener(OnShowErrorMsgListener showErrorMsgListener) {
        sShowErrorMsgListener = showErrorMsgListener;
    }

    public static Subscriber<String> postFile(RetrofitContext context, File file, Observer<String> observer) {
        // Only files that IMediaFile sees as images are recompressed, with
        // BuildConfig.JPEG_QUALITY, and the returned file is what gets uploaded; other files are
        // sent unchanged.
        if (IMediaFile.isImageFileType(file.getPath())) {
            file = BitmapUtils.compressImage(file, file.getPath(), BuildConfig.JPEG_QUALITY);
        }
        // The part is named "file" and goes to HttpService.postFile as a multipart upload.
        return request(context, HTTP_SERVICE.postFile(HttpUtils.getPart("file", file)), observer);
    }

    public static Subscriber<String> postFile(RetrofitContext context, File file, Action1<String> onNext) {
        // Callback.inclusion adapts onNext to an Observer, so the image check stays in the
        // overload above.
        return postFile(context, file, Callback.inclusion(onNext));
    }

    public static Subscriber<List<Province>> getAddress(RetrofitContext context, Action1<List<Province>> onNext) {
        return request(context, HTTP_SERVICE.getAddress(), onNext);
    }

    public static Subscriber<List<Province>> getProvinces(RetrofitContext context, Action1<List<Province>> onNext) {
        return request(context, HTTP_SERVICE.getProvinces(), onNext);
    }

    public static Subscriber<List<City>> getCities(RetrofitContext context, String provinceId, Action1<List<City>> onNext) {
        return request(context, HTTP_SERVICE.getCities(provinceId), onNext);
    }

    public static Subscriber<List<District>> getDistricts(RetrofitContext context, String cityId, Action1<List<District>> onNext) {
        return request(context, HTTP_SERVICE.getDistricts(cityId), onNext);
    }

    public static Subscriber<Captcha> getCaptcha(RetrofitContext context, String mobile, Observer<Captcha> observer) {
        return request(context, HTTP_SERVICE.getCaptcha(mobile), observer);
    }

    public static Subscriber<Captcha> getCaptcha(RetrofitContext context, String mobile, Action1<Captcha> onNext) {
        return getCaptcha(context, mobile, Callback.inclusion(onNext));
    }

    public static Subscriber<Nil> processEmployeePassword(RetrofitContext context, String code, String random, EmployeePasswordParams employeePasswordParams, Action1<Nil> onNext) {
        // code and random go as request headers, not in the body; the same holds for
        // modifyEmployeePhone and register.
        return request(context, HTTP_SERVICE.processEmployeePassword(code, random, HttpUtils.getRequestBody(employeePasswordParams)), onNext);
    }

    public static Subscriber<EmployeeData> getEmployeeData(RetrofitContext context, Action1<EmployeeData> onNext) {
        // The employee id is read when the call is made, so the data belongs to whoever is logged
        // in at that moment.
        return request(context, HTTP_SERVICE.getEmployeeData(AccountHelper.getEmployeeId()), onNext);
    }

    public static Subscriber<Nil> modifyEmployeeData(RetrofitContext context, EmployeeDataParams employeeDataParams, Action1<Nil> onNext) {
        return request(context, HTTP_SERVICE.modifyEmployeeData(HttpUtils.getRequestBody(employeeDataParams)), onNext);
    }

    public static Subscriber<Nil> modifyEmployeePhone(RetrofitContext context, String code, String random, EmployeePhoneParams employeePhoneParams, Action1<Nil> onNext) {
        return request(context, HTTP_SERVICE.modifyEmployeePhone(code, random, HttpUtils.getRequestBody(employeePhoneParams)), onNext);
    }

    public static Subscriber<Certification> getCertification(RetrofitContext context, Action1<Certification> onNext) {
        return request(context, HTTP_SERVICE.getCertification(AccountHelper.getEmployeeId()), onNext);
    }

    public static Subscriber<Nil> submitCertification(RetrofitContext context, Certification certification, Action1<Nil> onNext) {
        return request(context, HTTP_SERVICE.submitCertification(HttpUtils.getRequestBody(certification)), onNext);
    }

    public static Subscriber<IdCard> distinguishIdCard(RetrofitContext context, File file, Observer<IdCard> observer) {
        Map<String, String> requestBody = new HashMap<>();

        try {
            // The file is read and Base64-encoded right here on the caller's thread, before any
            // request is sent.
            requestBody.put("certificateFront", Base64Utils.encodeBase64File(file));
        } catch (Exception e) {
            // The picture could not be read: the error is told like a failed request.
            return request(context, Observable.<IdCard>error(e), observer);
        }

        // The body has a single key, "certificateFront", holding the encoded picture.
        return request(context, HTTP_SERVICE.distinguishIdCard(HttpUtils.getRequestBody(requestBody)), observer);
    }

    public static Subscriber<LoginEntity> refreshToken(RetrofitContext context, String grantType, String scope, String refreshToken, Action1<LoginEntity> onNext) {
        Map<String, String> requestBody = new HashMap<>();
        // Uses the same token endpoint as login, but these three fields are sent as a request
        // body, not as form fields.
        requestBody.put("grant_type", grantType);
        requestBody.put("scope", scope);
        requestBody.put("refresh_token", refreshToken);
        return request(context, HTTP_SERVICE.refreshToken(HttpUtils.getRequestBody(requestBody)), onNext);
    }

    /**
     * 登录
     *
     * @param context  context
     * @param account  账号
     * @param password 密码
     * @param userType 账号类型
     * @param observer observer
     * @return Subscriber
     */
    protected static Subscriber<LoginEntity> login(RetrofitContext context, String account, String password, String userType, Observer<LoginEntity> observer) {
        Map<String, Object> filedMap = new HashMap<>();
        // Password-grant fields for the token endpoint, sent as form fields by HttpService.login.
        filedMap.put("grant_type", "password");
        filedMap.put("scope", "all");
        // 用户名需加用户类型前缀
        filedMap.put("username", userType + "_" + account);
        // Only the MD5 of the password is sent, never the plain value.
        filedMap.put("password", MD5Format.format(password));
        // Passes showLoading as false, while the other calls use the helpers without that flag.
        return request(context, HTTP_SERVICE.login(filedMap), observer, false);
    }

    /**
     * 退出登录
     *
     * @param context         context
     * @param applicationName 登录平台
     */
    public static Subscriber<Nil> logout(RetrofitContext context, String applicationName, Observer<Nil> observer) {
        LogoutParams logoutParams = new LogoutParams();
        // Account and employee id are read from AccountHelper at call time, so this must run
        // before that data is cleared.
        logoutParams.setUsername(AccountHelper.getCacheAccount());
        logoutParams.setApplicationName(applicationName);
        logoutParams.setEmployeeId(AccountHelper.getEmployeeId());
        return request(context, HTTP_SERVICE.logout(HttpUtils.getRequestBody(logoutParams)), observer);
    }

    public static Subscriber<Nil> register(RetrofitContext context, String code, String random, RegisterParams registerParams, Action1<Nil> onNext) {
        return request(context, HTTP_SERVICE.register(code, random, HttpUtils.getRequestBody(registerParams)), onNext);
    }

    public static Subscriber<Nil> registerMessage(RetrofitContext context, RegisiterMessageParams registiterMessageParams, Observer<Nil> observer) {
        // Takes an Observer, so the caller also learns of failure and completion.
        return request(context, HTTP_SERVICE.registerMessage(HttpUtils.getRequestBody(registiterMessageParams)), observer);
    }
}
