package imcore;

/**
 * Whether IM messages are parsed and handed to the app's handlers. On by default.
 */
public final class ImSwitch {

    private static final ImSwitch INSTANCE = new ImSwitch();

    private volatile boolean enabled = true;

    private ImSwitch() {
    }

    public static ImSwitch getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
