/*
 * Registered with ARouter at /USER/LoginHelper as an IProvider. logoutUser clears the stored user
 * and broadcasts the logout on LiveEventBus. fetchToken hands an ApiCallback to UserRepository and
 * keeps the resulting Disposable in cancelables.
 */
package app.background;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.valnetra.sports.baselib.entity.LogoutEvent;
import com.valnetra.sports.common.manager.UserManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.disposables.CompositeDisposable;

import callback.ApiCallback;

import logging.Logger;

import repository.UserRepository;

@Route(path = "/USER/LoginHelper")
public class LoginHelper implements IProvider {

    private Context context;

    private CompositeDisposable cancelables = new CompositeDisposable();

    private UserRepository userRepository = new UserRepository();

    public void logoutUser() {
        // A uid of 0 skips the debug log; any other uid is logged as a string.
        if (UserManager.getUid() != 0) {
            Logger.debug(UserManager.getUid() + "");
        }
        // The user is cleared before either event is posted, so both posts happen after clearUser
        // returns.
        UserManager.clearUser();

        LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).post(true);

        LiveEventBus.get("KEY_LogoutEvent").post(new LogoutEvent());
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    public void fetchToken(ApiCallback<String> callback) {
        cancelables.add(
                userRepository.wrapCallback(callback)
        );
    }

}
