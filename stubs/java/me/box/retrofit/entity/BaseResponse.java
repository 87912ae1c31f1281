/*
 * Stand-in for me.box.retrofit.entity.BaseResponse of the me.box retrofit wrapper, which no registry serves.
 * Written from its callers in this project.
 */
package me.box.retrofit.entity;

/**
 * The envelope the server answers every request with:
 * {"code":200,"msg":"success","data":...}. Any code but 200 is a failure, described by msg.
 */
public class BaseResponse<T> {
    public static final int CODE_SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
