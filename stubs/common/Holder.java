// Stand-in for part of the Google Mobile Ads SDK.
package common;

import java.util.concurrent.atomic.AtomicInteger;

public class Holder {
    public final AtomicInteger state = new AtomicInteger();
}
