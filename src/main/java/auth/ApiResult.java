/*
 * Generic holder that pairs an integer status code with a payload of any type; AuthHandler fills
 * it from a parsed JSON response.
 */
package auth;

public class ApiResult<T> {

    public int code;

    public T data;

    public ApiResult() {

    }

    public ApiResult(int code,T data) {
        this.code = code;
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setCode(int code) {
        this.code = code;
    }

}
