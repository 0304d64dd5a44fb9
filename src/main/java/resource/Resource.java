package resource;

/**
 * Result of a request as handed to the UI (usually through LiveData): either success with its data,
 * or an error with code and message. It also carries an optional extra, a request tag and a few
 * list flags. A Resource can also be passed as a callback: {@link #onResult(Object)} receives the
 * answer.
 */
public class Resource<T> {

    private boolean success;
    private int code;
    private String message;
    private T data;
    private Object extra;
    private Object requestTag;
    private boolean empty;
    private boolean hasMore;
    private boolean hasBanners;
    private int status;

    public Resource() {
    }

    /** Marks the result successful and stores its data. */
    public void setData(T data) {
        this.success = true;
        this.data = data;
    }

    public T getData() {
        return data;
    }

    /** Same data as {@link #getData()}. */
    public T getPayload() {
        return data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /** Marks the result successful and stores its data. */
    public void setSuccess(T data) {
        setData(data);
    }

    public void success(T data) {
        setData(data);
    }

    public boolean isSuccess() {
        return success;
    }

    /** Marks the result failed with the given code and message. */
    public void setError(int code, String message) {
        this.success = false;
        this.code = code;
        this.message = message;
    }

    public void error(int code, String message) {
        setError(code, message);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getErrorCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public void setRequestTag(Object requestTag) {
        this.requestTag = requestTag;
    }

    /** The tag of the request this result answers. */
    public Object getTag() {
        return requestTag;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setHasBanners(boolean hasBanners) {
        this.hasBanners = hasBanners;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** Called with the answer when this Resource is used as a callback; does nothing by default. */
    public void onResult(T data) {
    }
}
