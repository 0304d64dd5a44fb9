package tip;

/**
 * A loading tip on screen (made by {@link TipBuilder}); {@link #hide()} takes it away.
 */
public interface TipHelper {

    void hide();
}
