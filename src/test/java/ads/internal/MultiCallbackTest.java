package ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.Holder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MultiCallback: each kind does its own job on its own target. */
@RunWith(RobolectricTestRunner.class)
public class MultiCallbackTest {

    @Test
    public void digestsTheRequestedWindowOfTheBuffer() throws Exception {
        byte[] bytes = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        buffer.position(2);
        MultiCallback source = new MultiCallback(buffer);
        assertEquals(8, source.getCapacity());
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        source.feedDigests(new MessageDigest[]{digest}, 3, 4);
        assertTrue(Arrays.equals(MessageDigest.getInstance("SHA-256").digest(Arrays.copyOfRange(bytes, 5, 9)), digest.digest()));
    }

    @Test
    public void flagUpdatesOnlySetBits() {
        MultiCallback flags = new MultiCallback();
        flags.update(3, true);
        flags.update(3, false);
        flags.update(5, false);
        BitSet expected = new BitSet();
        expected.set(3);
        assertEquals(expected, flags.buildResult().flags);
    }

    @Test
    public void futureResultsReachTheirTargets() {
        Holder holder = new Holder();
        new MultiCallback(9, holder).onSuccess(null);
        assertEquals(1, holder.state.get());
        new MultiCallback(9, holder).onError(new Exception());
        assertEquals(-1, holder.state.get());

        LoadState state = new LoadState();
        new MultiCallback(12, new LoadTracker(state)).onSuccess(null);
        assertTrue(state.loaded);

        LoaderHolder loaders = new LoaderHolder();
        loaders.requestId = "r1";
        boolean[] started = new boolean[1];
        AdLoader loader = new AdLoader() {
            public void start() {
                started[0] = true;
            }
        };
        new MultiCallback(0, loaders).onSuccess(loader);
        assertSame(loader, loaders.loader);
        assertTrue(started[0]);
        assertNull(loader.config.requestId);
        new MultiCallback(0, loaders).cleanup();
        assertNull(loaders.loader);
    }

    @Test
    public void dispatchedResultsGoToTheListenerOfTheirKind() throws Exception {
        List<Object> got = new ArrayList<>();
        RequestParcel request = new RequestParcel();
        new MultiCallback(13, request).dispatchResult((RequestListener) got::add);
        client.StatusParcel status = new client.StatusParcel(0, "ok");
        new MultiCallback(26, status).dispatchResult((StatusListener) got::add);
        assertEquals(Arrays.asList(request, status), got);

        ErrorParcel[] error = new ErrorParcel[1];
        new MultiCallback(3, new ErrorInfo(2, "no fill")).dispatchResult((ErrorListener) e -> error[0] = e);
        assertEquals(2, error[0].code);
        assertEquals("no fill", error[0].description);
    }

    @Test
    public void builderStepsCopyABuiltMessageBeforeChangingIt() {
        AdConfigBuilder builder = new AdConfigBuilder(new AdConfig());
        AdConfig built = (AdConfig) builder.build();
        new MultiCallback(17, new AdSession(new SessionDetails(new UnitInfo("banner")))).applyBuilder(builder);
        assertEquals("", built.getSessionConfig().getUnitConfig().name);
        assertEquals("banner", ((AdConfig) builder.message).getSessionConfig().getUnitConfig().name);

        Policy policy = new Policy();
        new MultiCallback(0, policy).applyBuilder(builder);
        assertSame(policy, ((AdConfig) builder.message).getPrivacyConfig().policy);
        assertEquals("banner", ((AdConfig) builder.message).getSessionConfig().getUnitConfig().name);
    }

    @Test
    public void signalsAreGroupedByKeyWithTheDefaultsAdded() throws Exception {
        SignalCollector collector = new SignalCollector();
        collector.request = new RequestSpec();
        collector.request.adUnitId = "unit-1";
        collector.request.params = new request.AdRequestParcel(8, 0L, new Bundle(), 0, null, false, 0, false, null,
                null, null, null, null, null, null, null, null, false, null, 0, null, null, 0, null);
        collector.format = "banner";
        collector.executor = Runnable::run;
        collector.store = new SignalStore();
        Map<String, Object> byUnit = new HashMap<>();
        byUnit.put("unit-1", Arrays.asList(new SignalEntry("a", 1), new SignalEntry("b", 2), new SignalEntry("a", 3)));
        collector.store.signalsByFormat.put("banner", byUnit);
        collector.store.defaults.put("d", new SignalSpec("d", 9, true, false));

        Map<String, Object> signals = new HashMap<>();
        for (Object signal : (List) new MultiCallback(0, collector).buildSignals().get()) {
            signals.put(((SignalEntry) signal).group, ((SignalEntry) signal).value);
        }
        Map<String, Object> expected = new HashMap<>();
        expected.put("a", Arrays.asList(1, 3));
        expected.put("b", Collections.singletonList(2));
        expected.put("d", Collections.singletonList(9));
        assertEquals(expected, signals);
    }
}
