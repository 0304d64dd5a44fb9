package ke;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter service that shows the report ("tip off") dialog for a piece of content: attach it to
 * an activity, show the dialog for a target, release it when the screen goes.
 * It also answers to the short form {@link report.LifecycleApiCallback} some screens use.
 */
public interface IReportProvider extends IProvider, report.LifecycleApiCallback {

    void attachActivity(Activity activity);

    void showDialog(String targetId, int targetType);

    void onDestroy();

    @Override
    default void bind(Activity activity) {
        attachActivity(activity);
    }

    @Override
    default void report(String targetId, int targetType) {
        showDialog(targetId, targetType);
    }
}
