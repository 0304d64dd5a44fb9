package support;

/**
 * Sport type of the score pages; its {@link Companion} holds the shared sport-type helpers.
 */
public final class SportType {

    public static final Companion Companion = new Companion();

    private SportType() {
    }

    /** Holder of the sport-type helpers. */
    public static final class Companion {

        private Companion() {
        }
    }
}
