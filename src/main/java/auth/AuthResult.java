package auth;

/**
 * Result of a successful third-party sign-in (account open id, access token, nickname and head
 * image), handed to the app's own third-party login.
 */
public class AuthResult extends ThirdPartyAuth {

    public AuthResult(String openId, String accessToken, String nickName, String headImg) {
        super(openId, accessToken, nickName, headImg);
    }
}
