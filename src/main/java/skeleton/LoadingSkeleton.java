package skeleton;

/**
 * A loading placeholder shown over a screen area until its content is ready.
 */
public interface LoadingSkeleton {

    void show();

    void hide();
}
