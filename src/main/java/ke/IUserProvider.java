package ke;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter service of the user module: starts the login screen for a result, from a fragment or
 * an activity.
 */
public interface IUserProvider extends IProvider {

    void startLoginFromFragment(Fragment fragment, Intent intent, int requestCode);

    void startLoginFromActivity(Activity activity, Intent intent, int requestCode);
}
