package guidelistener;

import com.app.hubert.guide.core.Controller;

/**
 * Told when a guide overlay appears and when it is removed.
 */
public interface GuideListener {

    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
