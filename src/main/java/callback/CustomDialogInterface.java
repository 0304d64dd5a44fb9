package callback;

/**
 * Answer of a confirm dialog shown from a list: the item it was about and which confirmation
 * was chosen.
 */
public interface CustomDialogInterface {

    void onDialogConfirm(Object data, int confirmType);
}
