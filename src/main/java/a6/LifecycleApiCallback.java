package a6;

import imcore.LoginCallback;

/**
 * Listener for the IM login that the chat service keeps for the life of the service.
 */
public interface LifecycleApiCallback extends LoginCallback {
}
