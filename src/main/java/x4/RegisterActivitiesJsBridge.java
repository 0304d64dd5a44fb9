package x4;

import com.alibaba.android.arouter.facade.annotation.Route;

import provider.RegisterActivitiesJsProvider;

/**
 * The sign-up bridge at {@code /LIVE/RegisterActivitiesJsInterface}: a sign-up page can ask
 * whether the user is signed in and close its screen.
 */
@Route(path = "/LIVE/RegisterActivitiesJsInterface")
public class RegisterActivitiesJsBridge extends BaseJsBridge implements RegisterActivitiesJsInterface, RegisterActivitiesJsProvider {

    static final String NAME = "RegisterActivitiesJs";

    public RegisterActivitiesJsBridge() {
        super(NAME);
    }
}
