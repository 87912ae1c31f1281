/*
 * Builds one shared OkHttp client when the class loads and wraps it in a single HttpRequest, which
 * every request helper here goes through. The base URL is the system property "sales.baseUrl", or
 * BuildConfig.BASE_URL if that property is not set. Each call made with this client gets auth and
 * content headers, body logging only in debug builds, 90-second timeouts and the TLS settings
 * below. The static request overloads only insert getRequest() and pass on to the inherited
 * HttpConfig request methods, so subclasses give just a context, an observable and a callback.
 */
package com.solrotro.baselibrary.httprequest;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.solrotro.baselibrary.BuildConfig;
import com.solrotro.baselibrary.helper.AccountHelper;
import com.solrotro.baselibrary.util.SslContextFactory;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import me.box.retrofit.HttpConfig;
import me.box.retrofit.HttpRequest;
import me.box.retrofit.impl.RetrofitContext;

import net.tellarel.app.library.util.ILogCompat;

import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.functions.Action1;

public class BaseHttpConfig extends HttpConfig {

    private static final String TAG = "HttpRequest";

    /**
     * Runs on each request, so AccountHelper.getAuthorization() is read per call and a token
     * stored after login is used by later requests without rebuilding the client.
     */
    private static final Interceptor HEADER_INTERCEPTOR = chain -> chain.proceed(chain.request()
            .newBuilder()
            .addHeader("Authorization", AccountHelper.getAuthorization())
            .addHeader("tokenType", "Android")
            .addHeader("contentType", "application/json;charset=utf-8")
            .addHeader("Accept", "application/json")
            .build());

    private static final HttpLoggingInterceptor.Logger LOGGER = message -> ILogCompat.i(TAG, message);

    /**
     * In milliseconds, so 90000 gives 90 seconds each for connect, read and write.
     */
    private static final long DEFAULT_TIMEOUT = 90000;

    /**
     * The interceptor and logger fields are declared above this one, so they are already set when
     * buildOkHttpClient runs here; moved below it, they would still be null at that point.
     */
    private static final HttpRequest HTTP_REQUEST = new HttpRequest(buildOkHttpClient(), System.getProperty("sales.baseUrl", BuildConfig.BASE_URL));

    protected static <T> Subscriber<T> request(@Nullable RetrofitContext context, @NonNull Observable<T> observable, @Nullable Action1<T> onNext) {
        return request(context, getRequest(), observable, onNext);
    }

    protected static <T> Subscriber<T> request(@Nullable RetrofitContext context, @NonNull Observable<T> observable, @Nullable Action1<T> onNext, boolean showLoading) {
        return request(context, getRequest(), observable, onNext, showLoading);
    }

    /**
     * The Observer overloads let the caller get errors and completion, not only onNext values.
     */
    protected static <T> Subscriber<T> request(@Nullable RetrofitContext context, @NonNull Observable<T> observable, @Nullable Observer<T> observer) {
        return request(context, getRequest(), observable, observer);
    }

    /**
     * BaseHttpMethods.login uses this overload with showLoading set to false.
     */
    protected static <T> Subscriber<T> request(@Nullable RetrofitContext context, @NonNull Observable<T> observable, @Nullable Observer<T> observer, boolean showLoading) {
        return request(context, getRequest(), observable, observer, showLoading);
    }

    /**
     * Returns the instance created at class load; BaseHttpMethods builds its HttpService from it.
     */
    protected static HttpRequest getRequest() {
        return HTTP_REQUEST;
    }

    private static OkHttpClient buildOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Set request timeout time.
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);

        // Added before the logging interceptor, so the logged requests already carry these
        // headers.
        builder.addInterceptor(HEADER_INTERCEPTOR);

        // Add http log interceptor; headers include the authorization token, so only log in debug builds.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(LOGGER);
        // With NONE, release builds log nothing, so the Authorization header never reaches the
        // log.
        loggingInterceptor.setLevel(BuildConfig.DEBUG
                ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(loggingInterceptor);

        // Add support for HTTPS
        final X509TrustManager trustManager = SslContextFactory.getTrustManager();
        final SSLSocketFactory sslSocketFactory = SslContextFactory.getSSLSocketFactoryCertificate("control.luojie.site.key");
        // If either the factory or the trust manager is null, OkHttp keeps its default TLS setup.
        if (sslSocketFactory != null && trustManager != null) {
            builder.sslSocketFactory(sslSocketFactory, trustManager);
        }
        // Set host name verifier for HTTPS request
        builder.hostnameVerifier((hostname, session) -> {
            // A host passes only when the fixed string here ends with that hostname; every other
            // host is rejected.
            if ("http://203.0.113.10:4000".endsWith(hostname)) {
                return true;
            }
            return false;
        });

        // Allow modern TLS as well as cleartext HTTP
        builder.connectionSpecs(Arrays.asList(new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                .allEnabledTlsVersions()
                .allEnabledCipherSuites()
                .build(), ConnectionSpec.CLEARTEXT));

        return builder.build();
    }
}
