package web;

/**
 * A web page the server names: its address and how to open it ("1" in the browser, otherwise in
 * the app's web screen).
 */
public class WebInfo {

    private String type;
    private String url;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
