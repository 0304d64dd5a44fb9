package t6;

import java.io.Serializable;

/**
 * The authorization request a page hands to the authorization screen (passed as an intent
 * extra): what is to be authorized and the title to show.
 */
public class AuthInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String type;
    private String title;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
