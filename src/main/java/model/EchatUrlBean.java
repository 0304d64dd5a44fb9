package model;

/**
 * Server answer with the address of the customer-service chat page.
 */
public class EchatUrlBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
