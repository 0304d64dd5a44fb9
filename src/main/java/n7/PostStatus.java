package n7;

import java.io.Serializable;

/**
 * Review state block of a community post as the server sends it (Gson-filled).
 */
public class PostStatus implements Serializable {

    private int status;
    private String reason;

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }
}
