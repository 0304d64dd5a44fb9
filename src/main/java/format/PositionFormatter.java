package format;

/**
 * Name of an e-sports player position code (1 to 5), for League of Legends or for DOTA 2.
 */
public final class PositionFormatter {

    private static final String[] LOL = {"上单", "打野", "中单", "ADC", "辅助"};
    private static final String[] DOTA = {"一号位", "二号位", "三号位", "四号位", "五号位"};

    private PositionFormatter() {
    }

    /** The position name; "" for an unknown code. */
    public static String typeOfValue(int position, boolean isLol) {
        String[] names = isLol ? LOL : DOTA;
        return position >= 1 && position <= names.length ? names[position - 1] : "";
    }
}
