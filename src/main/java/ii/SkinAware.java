package ii;

/**
 * A view that redraws itself for the current skin when asked.
 */
public interface SkinAware {

    void updateSkin();
}
