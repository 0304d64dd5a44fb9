/*
 * A no-op InviteController: every callback has an empty body, so each lifecycle call on it does
 * nothing.
 */
package app.live2;

public class EmptyInviteController implements InviteController {

    @Override
    public void show() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {

    }

    @Override
    public void refreshOnVisible(boolean visible) {

    }

    @Override
    public void onDestroy() {

    }
}
