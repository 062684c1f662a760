// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import java.util.regex.Pattern;

public final class PatternHolder {
    public static final Pattern PATTERN = Pattern.compile(",");
}
