package welcome;

/**
 * The welcome screen as the ad start-up code holds it until the SDK reports it is ready.
 */
public final class WelcomeRef {
    /**
     * Kept as a plain Object, so no activity type is needed here.
     */
    public final Object activity;

    public WelcomeRef(Object activity) {
        this.activity = activity;
    }
}
