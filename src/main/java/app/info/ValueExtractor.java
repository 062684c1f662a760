package app.info;

/**
 * Says which property of the app or device an AppInfoProvider reports.
 */
public interface ValueExtractor {
}
