package usermodule;

/**
 * Switch of the user ("mine") module of the main screen; the module is on.
 */
public final class UserModule {

    private UserModule() {
    }

    public static boolean isEnabled() {
        return true;
    }
}
