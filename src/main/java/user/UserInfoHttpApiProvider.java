/*
 * Serves the user module's sign-out and login-for-result calls behind one ARouter route. logout
 * sends the server request through UserRepository, bound to the lifecycle owner set earlier, then
 * clears the local user and broadcasts a LogoutEvent without waiting for the reply. The two login
 * starters build the login activity's intent from its route and launch it for a result from a
 * fragment or an activity.
 */
package user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.entity.LogoutEvent;
import com.valnetra.sports.common.manager.UserManager;

import callback.ApiCallback;
import ke.IUserProvider;
import repository.UserRepository;

/**
 * The user-module service at {@code /USER/info_http_api_provider}: opens the login screen for a
 * result and signs the user out (server request, then local sign-out whatever its answer).
 */
@Route(path = "/USER/info_http_api_provider")
public class UserInfoHttpApiProvider implements UserHttpApiProvider, IUserProvider {

    static final String LOGIN_PATH = "/USER/LoginRegisterActivity";

    private final UserRepository repository = new UserRepository();
    private Context context;
    /**
     * logout passes whatever is set here to the ApiCallback, null if setLifecycleOwner was never
     * called.
     */
    private LifecycleOwner owner;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void logout() {
        repository.logout(new ApiCallback<UserInfo>(owner) {
            @Override
            public void onSuccess(UserInfo data) {
            }

            @Override
            public void onFailed(int code, String msg) {
                Log.w("UserInfoHttpApiProvider", "server logout failed: " + code + " " + msg);
            }
        });
        // These run right after the request is sent, not in its callbacks, so the local sign-out
        // happens even when the server call fails or is still pending.
        UserManager.clearUser();
        LiveEventBus.get("KEY_LogoutEvent").post(new LogoutEvent());
    }

    @Override
    public void startLoginFromFragment(Fragment fragment, Intent intent, int requestCode) {
        Intent login = loginIntent(fragment.requireContext(), intent);
        fragment.startActivityForResult(login, requestCode);
    }

    @Override
    public void startLoginFromActivity(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(loginIntent(activity, intent), requestCode);
    }

    /** The login screen's intent (from its route), carrying the extras of the given intent. */
    private static Intent loginIntent(Context context, Intent extras) {
        com.alibaba.android.arouter.facade.Postcard postcard = ARouter.getInstance().build(LOGIN_PATH);
        // Fills the postcard from the route table so getDestination names the login activity class
        // for the explicit Intent.
        com.alibaba.android.arouter.core.LogisticsCenter.completion(postcard);
        Intent login = new Intent(context, postcard.getDestination());
        // Only the extras of the caller's intent are copied; its action, data and flags are not.
        if (extras != null && extras.getExtras() != null) {
            login.putExtras(extras.getExtras());
        }
        return login;
    }
}
