package skin;

/**
 * Told by {@link SkinManager} after the skin or the day/night mode has changed.
 */
public interface SkinChangeListener {

    void onSkinChanged();
}
