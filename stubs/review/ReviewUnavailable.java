// Stands in for Play Core's ReviewException for a missing Play Store.
package review;

public final class ReviewUnavailable extends Exception {
    public ReviewUnavailable() {
        super("Play Store app is either not installed or not the official version");
    }
}
