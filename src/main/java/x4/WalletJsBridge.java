package x4;

import com.alibaba.android.arouter.facade.annotation.Route;

import provider.WalletJsProvider;

/**
 * The wallet bridge at {@code /USER/WalletJsInterface}: a wallet page can ask whether the user is
 * signed in and close its screen.
 */
@Route(path = "/USER/WalletJsInterface")
public class WalletJsBridge extends BaseJsBridge implements WalletJsInterface, WalletJsProvider {

    static final String NAME = "WalletJs";

    public WalletJsBridge() {
        super(NAME);
    }
}
