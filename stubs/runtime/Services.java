// Stand-in for part of the Google Mobile Ads SDK.
package runtime;

import java.time.Clock;

public final class Services {
    public static final Services INSTANCE = new Services();
    public final Clock clock = Clock.systemUTC();
    public final ExceptionReporter errorReporter = new ExceptionReporter();
}
