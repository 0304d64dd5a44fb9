package network;

import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ApiConstants;

/**
 * API client for the player pages, with their endpoint URLs.
 */
public class RequestClient extends ApiClient {

    /** Full URL of a player's profile. */
    public static final String PLAYER_INFO = ApiClient.getBaseUrl() + ApiConstants.SERVICE_PREFIX + "-score/app/player/info";
}
