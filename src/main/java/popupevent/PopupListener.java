package popupevent;

/**
 * Told when a list's feedback pop-up is shown and when it goes away. Does nothing by default.
 */
public class PopupListener {

    public void onShow() {
    }

    public void onDismiss() {
    }
}
