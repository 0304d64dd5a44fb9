/*
 * Subclasses must handle success, failure and cancel; onStart defaults to doing nothing.
 */
package app.share;

public abstract class ShareCallback {

    public abstract void onSuccess();
    public abstract void onFailure(Exception e);
    public void onStart(){}
    public abstract void onCancel();
}
