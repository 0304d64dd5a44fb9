package auth;

/**
 * What a third-party sign-in hands over: the account's open id and access token, and the
 * account's nickname and head image.
 */
public class ThirdPartyAuth {

    private final String openId;
    private final String accessToken;
    private final String nickName;
    private final String headImg;

    public ThirdPartyAuth(String openId, String accessToken, String nickName, String headImg) {
        this.openId = openId;
        this.accessToken = accessToken;
        this.nickName = nickName;
        this.headImg = headImg;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }
}
