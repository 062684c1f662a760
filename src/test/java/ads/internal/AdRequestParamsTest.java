package ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import options.AdFormatOptions;
import options.AdOptions;
import options.OptionsBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import request.AdSizeParcel;

/** Request parameters and configuration, and the ranking comparators. */
@RunWith(RobolectricTestRunner.class)
public class AdRequestParamsTest {

    private static request.AdRequestParcel request(boolean manualImpressions, int timeoutMillis) {
        return new request.AdRequestParcel(8, 0L, new Bundle(), 0, null, false, 0, manualImpressions, null, null, null,
                null, null, null, null, null, null, false, null, 0, null, null, timeoutMillis, "ad");
    }

    @Test
    public void customTargetingEntriesAreSplitFromKeywords() {
        ArrayList<String> list = new ArrayList<>(Arrays.asList("sports", "custom:kids:true", "custom:kids:false",
                "custom:music:true", "custom:bare", "custom:a:b:c", "custom:x:yes", "news"));
        AdRequestParams params = new AdRequestParams(null, 1, null, false, 0, null, list, true);
        assertEquals(Arrays.asList("sports", "news"), params.keywordStrings);
        assertEquals(2, params.customTargeting.size());
        assertEquals(Boolean.FALSE, params.customTargeting.get("kids"));
        assertEquals(Boolean.TRUE, params.customTargeting.get("music"));
        assertTrue(params.isDesignedForFamilies());
        assertTrue(new AdRequestParams(null, 0, null, false, 0, null, null, false).keywordStrings.isEmpty());
    }

    @Test
    public void requestConfigMergesTheBuildersSettings() {
        AdRequestConfigBuilder builder = new AdRequestConfigBuilder();
        builder.request = request(false, -5);
        builder.manualImpressions = true;
        OptionsBuilder options = new OptionsBuilder();
        options.adSize = new AdSizeParcel();
        builder.optionsParcel = new OptionsParcel(options);
        AdRequestConfig config = new AdRequestConfig(builder);
        assertTrue(config.adRequest.manualImpressions);
        assertEquals("ad", config.adRequest.adString);
        assertEquals(0, config.adRequest.timeoutMillis);
        assertSame(options.adSize, config.adSize);
        assertNull(config.locationHolder);

        builder.request = request(true, 3000);
        builder.manualImpressions = false;
        builder.adSize = new AdSizeParcel();
        builder.optionsParcel = null;
        builder.keywordList = new ArrayList<>(Collections.singletonList("k"));
        config = new AdRequestConfig(builder);
        assertTrue(config.adRequest.manualImpressions);
        assertEquals(3000, config.adRequest.timeoutMillis);
        assertSame(builder.adSize, config.adSize);
        assertNotNull(config.locationHolder);
    }

    @Test
    public void delayRenderingListenerPrefersTheAdOptions() {
        AdRequestConfigBuilder builder = new AdRequestConfigBuilder();
        builder.request = request(false, 0);
        assertNull(new AdRequestConfig(builder).getShouldDelayBannerRendering());

        builder.adFormatOptions = new AdFormatOptions();
        builder.adFormatOptions.delayListener = new Binder();
        assertTrue(new AdRequestConfig(builder).getShouldDelayBannerRendering() instanceof ShouldDelayRenderingProxy);

        builder.adOptions = new AdOptions();
        assertNull(new AdRequestConfig(builder).getShouldDelayBannerRendering());

        Binder local = new Binder();
        ShouldDelayRenderingListener listener = new ShouldDelayRenderingListener() {
            public IBinder asBinder() {
                return local;
            }
        };
        local.attachInterface(listener, "com.google.android.gms.ads.internal.formats.client.IShouldDelayBannerRenderingListener");
        builder.adOptions.delayListener = local;
        assertSame(listener, new AdRequestConfig(builder).getShouldDelayBannerRendering());
    }

    @Test
    public void comparatorsPutTheHighestFirst() {
        List<RankedItem> items = new ArrayList<>(Arrays.asList(new RankedItem(1), new RankedItem(5), new RankedItem(3)));
        items.sort(ReversePriorityComparator.INSTANCE);
        assertEquals(5, items.get(0).priority);
        assertEquals(1, items.get(2).priority);

        List<String> words = new ArrayList<>(Arrays.asList("bb", "a", "cccc"));
        words.sort(new ItemScoreComparator(item -> ((String) item).length()));
        assertEquals(Arrays.asList("cccc", "bb", "a"), words);
    }
}
