package event;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.entity.LogoutEvent;

/**
 * Observes the sign-in ("KEY_UserLoginSuccess") and sign-out ("KEY_LogoutEvent") bus events for
 * as long as the owner lives.
 */
public final class EventObserver {

    private EventObserver() {
    }

    public static void observeUserInfo(LifecycleOwner owner, Observer<UserInfo> observer) {
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(owner, observer);
    }

    public static void observeLogout(LifecycleOwner owner, Observer<LogoutEvent> observer) {
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(owner, observer);
    }
}
