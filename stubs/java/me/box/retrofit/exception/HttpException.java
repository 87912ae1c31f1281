/*
 * Stand-in for me.box.retrofit.exception.HttpException of the me.box retrofit wrapper, which no registry serves.
 * Written from its callers in this project.
 */
package me.box.retrofit.exception;

import android.support.annotation.Nullable;

import java.io.IOException;

import retrofit2.Response;

/**
 * A request that failed at the server: the code and message of its answer (the envelope's
 * "code" and "msg", or the HTTP status when the body has none) and the retrofit Response,
 * whose errorBody() still holds the server's body for HTTP errors. A network failure is no
 * HttpException: it stays the IOException that isNetworkError recognises.
 */
public class HttpException extends RuntimeException {
    /** The server found nothing (an empty list or page). */
    public static final int CODE_NOT_DATA = 201;
    /** A failure with no answer from the server to tell about it. */
    public static final int CODE_OTHER = -1;

    public static final HttpException ERROR_NOT_DATA = new HttpException(CODE_NOT_DATA, "no data");
    public static final HttpException ERROR_OTHER = new HttpException(CODE_OTHER, "request failed");

    private final int mCode;
    @Nullable
    private final transient Response<?> mResponse;

    public HttpException(int code, String message) {
        this(code, message, null);
    }

    public HttpException(int code, String message, @Nullable Response<?> response) {
        super(message);
        mCode = code;
        mResponse = response;
    }

    public int getCode() {
        return mCode;
    }

    /**
     * @return the retrofit Response the failure came with, or null when there was none
     */
    @Nullable
    public Response<?> response() {
        return mResponse;
    }

    /**
     * @return whether throwable (or one of its causes) is a failure to reach the server
     */
    public static boolean isNetworkError(@Nullable Throwable throwable) {
        for (Throwable t = throwable; t != null; t = t.getCause() == t ? null : t.getCause()) {
            if (t instanceof IOException) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNotData(@Nullable Throwable throwable) {
        return equals(throwable, CODE_NOT_DATA);
    }

    /**
     * @return whether throwable is an HttpException with code
     */
    public static boolean equals(@Nullable Throwable throwable, int code) {
        return throwable instanceof HttpException && ((HttpException) throwable).mCode == code;
    }

    /**
     * @return whether throwable is an HttpException with the code of exception
     */
    public static boolean equals(@Nullable Throwable throwable, @Nullable HttpException exception) {
        return exception != null && equals(throwable, exception.mCode);
    }
}
