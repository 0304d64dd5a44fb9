/*
 * Builds the relative paths of the match endpoints from one shared base path; each constant is
 * that base plus a suffix.
 */
package urls;

import com.valnetra.sports.common.api.ApiConstants;

/**
 * Paths of the e-sports match endpoints (relative to the API base URL).
 */
public final class MatchUrls {

    /**
     * All nine public paths below start with this, so changing it moves every endpoint at once.
     */
    private static final String MATCHES = ApiConstants.SERVICE_PREFIX + "-score/openai/matches";

    public static final String matchInfo = MATCHES + "/info";
    public static final String battleIds = MATCHES + "/battleIds";
    public static final String battleTeams = MATCHES + "/battleTeams";
    public static final String survey = MATCHES + "/survey";
    public static final String submitType = MATCHES + "/survey/submit";
    public static final String follow = MATCHES + "/follow";
    public static final String unfollow = MATCHES + "/unfollow";
    public static final String followSwitchOn = MATCHES + "/follow/switch/on";
    public static final String followSwitchOff = MATCHES + "/follow/switch/off";

    private MatchUrls() {
    }
}
