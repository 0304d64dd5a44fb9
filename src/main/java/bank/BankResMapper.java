package bank;

import android.content.Context;
import android.text.TextUtils;

import appcontext.AppContextHolder;

/**
 * Card background and logo of a bank, looked up as drawables by the bank name
 * ({@code bg_bank_<hash of name>}, {@code ic_bank_<hash of name>}, falling back to {@code bg_bank_default} /
 * {@code ic_bank_default}; 0 when the app has none).
 */
public final class BankResMapper {

    private BankResMapper() {
    }

    public static int getBankBackground(String bankName) {
        return lookup("bg_bank_", bankName);
    }

    public static int getBankIcon(String bankName) {
        return lookup("ic_bank_", bankName);
    }

    private static int lookup(String prefix, String bankName) {
        Context ctx = AppContextHolder.getContext();
        if (ctx == null) {
            return 0;
        }
        int id = 0;
        if (!TextUtils.isEmpty(bankName)) {
            id = ctx.getResources().getIdentifier(prefix + Integer.toHexString(bankName.hashCode()), "drawable", ctx.getPackageName());
        }
        return id != 0 ? id : ctx.getResources().getIdentifier(prefix + "default", "drawable", ctx.getPackageName());
    }
}
