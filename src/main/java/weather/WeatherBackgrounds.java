package weather;

/**
 * Ids of the app's own drawables under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class WeatherBackgrounds {

    private WeatherBackgrounds() {
    }

    public static final int bgCloudy = com.valnetra.sports.R.drawable.bgCloudy;
    public static final int bgCloudyToRainy = com.valnetra.sports.R.drawable.bgCloudyToRainy;
    public static final int bgCloudyToSnowy = com.valnetra.sports.R.drawable.bgCloudyToSnowy;
    public static final int bgCloudyToThunderstorm = com.valnetra.sports.R.drawable.bgCloudyToThunderstorm;
    public static final int bgFoggy = com.valnetra.sports.R.drawable.bgFoggy;
    public static final int bgGloomyToRainy = com.valnetra.sports.R.drawable.bgGloomyToRainy;
    public static final int bgMist = com.valnetra.sports.R.drawable.bgMist;
    public static final int bgOvercastThunderstorm = com.valnetra.sports.R.drawable.bgOvercastThunderstorm;
    public static final int bgPartlyCloudy = com.valnetra.sports.R.drawable.bgPartlyCloudy;
    public static final int bgSnow = com.valnetra.sports.R.drawable.bgSnow;
    public static final int bgSunny = com.valnetra.sports.R.drawable.bgSunny;
}
