package immersion;

/**
 * A screen that sets up its own immersive status bar (colours, dark icons, fitting).
 */
public interface ImmersionInitializer {

    void initImmersionBar();
}
