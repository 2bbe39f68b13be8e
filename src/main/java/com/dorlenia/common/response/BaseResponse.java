package com.dorlenia.common.response;

/**
 * 服务端统一返回结构
 * <p>
 * The app server answers {"status": 200, "msg": "...", "data": ...}; status 200 is success. The
 * account open API (avatar upload) answers {"code": 200, "data": ..., "error": "..."} instead,
 * which {@link #isZteSuccess()} checks. HttpObserver also builds instances for transport errors,
 * with the status set to 301/408/503/400.
 *
 * @param <T> type of data
 */
public class BaseResponse<T> {

    private int status;
    private String msg;
    private T data;
    private int code;
    private String error;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public boolean isSuccess() {
        return status == 200;
    }

    public boolean isZteSuccess() {
        return code == 200;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", code=" + code +
                ", error='" + error + '\'' +
                '}';
    }
}
