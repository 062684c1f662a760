/*
 * Tests two parts of ad request setup. AdRequestConfig picks the should-delay-banner-rendering
 * listener, and AdOptions take precedence over AdFormatOptions. The ranking comparators are
 * expected to sort items from highest to lowest.
 */
package ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import options.AdFormatOptions;
import options.AdOptions;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Request parameters and configuration, and the ranking comparators. */
@RunWith(RobolectricTestRunner.class)
public class AdRequestParamsTest {

    /**
     * Builds a request in which only manualImpressions and the timeout vary; every other argument
     * is fixed, null, zero or false.
     */
    private static request.AdRequestParcel request(boolean manualImpressions, int timeoutMillis) {
        return new request.AdRequestParcel(8, 0L, new Bundle(), 0, null, false, 0, manualImpressions, null, null, null,
                null, null, null, null, null, null, false, null, 0, null, null, timeoutMillis, "ad");
    }

    @Test
    public void delayRenderingListenerPrefersTheAdOptions() {
        AdRequestConfigBuilder builder = new AdRequestConfigBuilder();
        builder.request = request(false, 0);
        // With neither options object set, there is no delay listener.
        assertNull(new AdRequestConfig(builder).getShouldDelayBannerRendering());

        builder.adFormatOptions = new AdFormatOptions();
        builder.adFormatOptions.delayListener = new Binder();
        // A plain Binder from the format options is wrapped in a ShouldDelayRenderingProxy.
        assertTrue(new AdRequestConfig(builder).getShouldDelayBannerRendering() instanceof ShouldDelayRenderingProxy);

        builder.adOptions = new AdOptions();
        // Once adOptions is present without a listener, the result is null even though the format
        // options still hold one, so adOptions decide alone.
        assertNull(new AdRequestConfig(builder).getShouldDelayBannerRendering());

        Binder local = new Binder();
        ShouldDelayRenderingListener listener = new ShouldDelayRenderingListener() {
            public IBinder asBinder() {
                return local;
            }
        };
        // Attaching the listener under the interface descriptor lets the config find it locally
        // and return that same object rather than a proxy.
        local.attachInterface(listener, "com.google.android.gms.ads.internal.formats.client.IShouldDelayBannerRenderingListener");
        builder.adOptions.delayListener = local;
        assertSame(listener, new AdRequestConfig(builder).getShouldDelayBannerRendering());
    }

    @Test
    public void comparatorsPutTheHighestFirst() {
        List<RankedItem> items = new ArrayList<>(Arrays.asList(new RankedItem(1), new RankedItem(5), new RankedItem(3)));
        // Priorities 1, 5, 3 sort to 5, 3, 1 under ReversePriorityComparator.
        items.sort(ReversePriorityComparator.INSTANCE);
        assertEquals(5, items.get(0).priority);
        assertEquals(1, items.get(2).priority);

        List<String> words = new ArrayList<>(Arrays.asList("bb", "a", "cccc"));
        // Scored by length, "bb"=2, "a"=1 and "cccc"=4 sort to cccc, bb, a.
        words.sort(new ItemScoreComparator(item -> ((String) item).length()));
        assertEquals(Arrays.asList("cccc", "bb", "a"), words);
    }
}
