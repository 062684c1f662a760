package ads;

/**
 * Starts the consent step before ads are set up.
 */
public interface ConsentRequester {
    /**
     * This only starts the step. No outcome is returned to the caller.
     */
    void requestConsent();
}
