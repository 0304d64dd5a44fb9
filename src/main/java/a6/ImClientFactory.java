package a6;

import com.valnetra.sports.common.im.BaseImClient;
import com.valnetra.sports.common.im.ry.RyImClient;

/**
 * Makes the IM client the chat service logs in: the app's one RongCloud client, the one its chat
 * rooms join and send through.
 */
public final class ImClientFactory {

    private static final ImClientFactory INSTANCE = new ImClientFactory();

    private ImClientFactory() {
    }

    public static ImClientFactory getInstance() {
        return INSTANCE;
    }

    public BaseImClient createClient() {
        return RyImClient.getInstance();
    }
}
