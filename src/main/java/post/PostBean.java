package post;

import java.io.Serializable;

/**
 * A community post as listed in the "best posts" strip: its id and text (Gson-filled).
 */
public class PostBean implements Serializable {

    public long id;
    public String content;

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
