/*
 * Callbacks for the screen turning on or off and the user unlocking the device.
 */
package app.screen;

public interface ScreenStateListener {
    void onScreenOn();
    void onScreenOff();
    void onUserPresent();
}
