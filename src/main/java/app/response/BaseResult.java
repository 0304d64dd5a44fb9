/*
 * Generic Gson-mapped response envelope that carries a payload of type T alongside code, status
 * and message fields.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

public class BaseResult<T> {

    @SerializedName("code")
    private int code;

    @SerializedName("data")
    private T data;

    @SerializedName("flags")
    private String flags;

    @SerializedName("status")
    private String status;

    @SerializedName("msg")
    private String msg;

    @SerializedName("status_code")
    private int statusCode;

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        // Either code may signal success. For example, {"code":0,"status_code":200} counts as
        // success, while a body with neither field is parsed as 0 for both and fails.
        return statusCode == 200 || code == 200;
    }

    @Override
    public String toString() {
        return "BaseResult{" +
                "flags='" + flags + '\'' +
                ", status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", statusCode=" + statusCode +
                ", code=" + code +
                ", data=" + data +
                '}';
    }
}
