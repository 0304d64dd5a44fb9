/*
 * Accepts a card number only when its digits, spaces removed, number 12 to 19 and pass the Luhn
 * checksum.
 */
package util;

/**
 * Checks a bank card number: 12 to 19 digits (spaces allowed) passing the Luhn check.
 */
public final class CardNumberUtils {

    private CardNumberUtils() {
    }

    public static boolean isValid(CharSequence input) {
        if (input == null) {
            return false;
        }
        String digits = input.toString().replace(" ", "");
        if (!digits.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        boolean dbl = false;
        // Walks from the last digit leftward, doubling every second one; for 4242424242424242 the
        // eight 4s become 8 and the eight 2s stay, 64 + 16 = 80, which passes.
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (dbl) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            dbl = !dbl;
        }
        return sum % 10 == 0;
    }
}
