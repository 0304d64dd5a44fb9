package model;

/**
 * Server answer with the customer-service chat page of the app's channel.
 */
public class ChannelInfoBean {

    private String url;
    private String channel;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
