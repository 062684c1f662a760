package consent;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The welcome screen's view of the UMP consent state: whether ads may be requested.
 */
public final class ConsentManager {
    public final ConsentInformation consentInformation;
    /**
     * False until the first reset(), so reads before it report that ads may not be requested.
     */
    public boolean canRequestAds;

    public ConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /** Drops the state read before and reads it again, after a consent update. */
    public final void reset() {
        // Takes UMP's current answer. Call it after each consent update.
        canRequestAds = consentInformation.canRequestAds();
    }

    public final boolean canRequestAds() {
        return canRequestAds;
    }
}
