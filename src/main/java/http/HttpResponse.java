/*
 * Gson-mapped reply envelope holding code, message and payload. isSuccess and isSucceed give the
 * same answer: code equal to 200.
 */
package http;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The server's reply envelope: a status code, a message and the payload. Code 200 means success.
 *
 * @param <T> payload type
 */
public class HttpResponse<T> implements Serializable {

    public static final int CODE_SUCCESS = 200;

    /**
     * A reply without a "code" key leaves code at 0, so isSuccess is false.
     */
    @SerializedName("code")
    private int code;

    /**
     * Parsing fills message from either "message" or "msg"; Gson writes it back out as "message".
     */
    @SerializedName(value = "message", alternate = {"msg"})
    private String message;

    @SerializedName("data")
    private T data;

    public HttpResponse() {
    }

    public HttpResponse(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public boolean isSucceed() {
        return isSuccess();
    }

    @Override
    public String toString() {
        // data is printed through its own toString.
        return "HttpResponse{code=" + code + ", message=" + message + ", data=" + data + "}";
    }
}
