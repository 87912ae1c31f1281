/*
 * Stand-in for me.box.retrofit.HttpRequest of the me.box retrofit wrapper, which no registry serves.
 * Written from its callers in this project.
 */
package me.box.retrofit;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import me.box.retrofit.entity.BaseResponse;
import me.box.retrofit.entity.Nil;
import me.box.retrofit.exception.HttpException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

/**
 * Makes Retrofit services (OkHttp client, base URL, RxJava 1 calls, Gson) whose Observable<T>
 * methods answer with the data of the server's envelope {"code","msg","data"}:
 * <ul>
 * <li>code 200: data converted to T (for T = Nil the data is ignored and a Nil emitted);</li>
 * <li>any other code, or an HTTP error status: HttpException with the envelope's code and msg
 * (the HTTP status and reason when the body has no envelope); its response() keeps the HTTP
 * error body readable;</li>
 * <li>code 200 without data for a T other than Nil: HttpException with code 201 (no data);</li>
 * <li>no answer at all: the IOException (HttpException.isNetworkError).</li>
 * </ul>
 */
public class HttpRequest {
    @NonNull
    private final Retrofit mRetrofit;

    public HttpRequest(@NonNull OkHttpClient client, @NonNull String baseUrl) {
        Gson gson = new Gson();
        mRetrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .addCallAdapterFactory(new EnvelopeCallAdapterFactory(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    public <T> T create(@NonNull Class<T> service) {
        return mRetrofit.create(service);
    }

    /**
     * Answers for Observable<T>: asks the RxJava adapter for Observable<Response<JsonElement>>
     * and unwraps each response.
     */
    private static final class EnvelopeCallAdapterFactory extends CallAdapter.Factory {
        private static final Type ENVELOPE_TYPE = new TypeToken<BaseResponse<JsonElement>>() {
        }.getType();

        private final Gson mGson;

        EnvelopeCallAdapterFactory(Gson gson) {
            mGson = gson;
        }

        @Override
        public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
            if (getRawType(returnType) != Observable.class || !(returnType instanceof ParameterizedType)) {
                return null;
            }
            final Type dataType = getParameterUpperBound(0, (ParameterizedType) returnType);
            Type responseType = TypeToken.getParameterized(Response.class, JsonElement.class).getType();
            Type observableType = TypeToken.getParameterized(Observable.class, responseType).getType();
            @SuppressWarnings("unchecked")
            final CallAdapter<JsonElement, Observable<Response<JsonElement>>> delegate =
                    (CallAdapter<JsonElement, Observable<Response<JsonElement>>>) retrofit.nextCallAdapter(this, observableType, annotations);

            return new CallAdapter<JsonElement, Observable<Object>>() {
                @Override
                public Type responseType() {
                    return delegate.responseType();
                }

                @Override
                public Observable<Object> adapt(@NonNull Call<JsonElement> call) {
                    return delegate.adapt(call).flatMap(response -> {
                        try {
                            return Observable.just(unwrap(response, dataType));
                        } catch (HttpException | IOException | JsonParseException e) {
                            return Observable.error(e);
                        }
                    });
                }
            };
        }

        private Object unwrap(Response<JsonElement> response, Type dataType) throws IOException {
            if (!response.isSuccessful()) {
                throw toException(response);
            }
            JsonElement body = response.body();
            if (body == null || !body.isJsonObject() || !((JsonObject) body).has("code")) {
                throw new HttpException(HttpException.CODE_OTHER, "the server's answer has no envelope", response);
            }
            BaseResponse<JsonElement> envelope = mGson.fromJson(body, ENVELOPE_TYPE);
            if (envelope.getCode() != BaseResponse.CODE_SUCCESS) {
                throw new HttpException(envelope.getCode(), envelope.getMsg(), response);
            }
            if (getRawType(dataType) == Nil.class) {
                return new Nil();
            }
            JsonElement data = envelope.getData();
            if (data == null || data.isJsonNull()) {
                throw new HttpException(HttpException.CODE_NOT_DATA, envelope.getMsg(), response);
            }
            return mGson.fromJson(data, dataType);
        }

        /**
         * Reads the error body once for its envelope and gives the exception a Response whose
         * error body holds the same bytes, so callers can read it again.
         */
        private HttpException toException(Response<JsonElement> response) throws IOException {
            ResponseBody errorBody = response.errorBody();
            MediaType contentType = errorBody == null ? null : errorBody.contentType();
            String text = errorBody == null ? "" : errorBody.string();
            int code = response.code();
            String message = response.message();
            try {
                BaseResponse<?> envelope = mGson.fromJson(text, BaseResponse.class);
                if (envelope != null && envelope.getCode() != 0) {
                    code = envelope.getCode();
                }
                if (envelope != null && envelope.getMsg() != null && !envelope.getMsg().isEmpty()) {
                    message = envelope.getMsg();
                }
            } catch (JsonParseException ignored) {
                // Not an envelope: the HTTP status and reason stand.
            }
            Response<?> kept = Response.error(ResponseBody.create(contentType, text), response.raw());
            return new HttpException(code, message, kept);
        }
    }
}
