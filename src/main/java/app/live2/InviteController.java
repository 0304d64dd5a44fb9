/*
 * Callbacks that host screens forward to an invite UI across its lifecycle.
 */
package app.live2;

public interface InviteController {

    void show();

    void onHiddenChanged(boolean hidden);

    void refreshOnVisible(boolean visible);

    void onDestroy();
}
