/*
 * Checks two unrelated jobs of MultiCallback, each built through its own constructor: feeding a
 * slice of a byte buffer to message digests, and building a grouped signal list from a signal
 * store. The buffer test checks window offsets against the buffer's current position. The signal
 * test checks that entries sharing a group collect into one list and that a default spec is added.
 */
package ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
        // Moving the position to 2 leaves 8 readable bytes, and the capacity check expects that
        // count rather than the backing array's 10.
        buffer.position(2);
        MultiCallback source = new MultiCallback(buffer);
        assertEquals(8, source.getCapacity());
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // A window that starts past the previous window's end.
        source.feedDigests(new MessageDigest[]{MessageDigest.getInstance("SHA-256")}, 0, 2);
        // Offsets count from the buffer's position, so offset 3 with length 4 covers array bytes
        // 2+3=5 through 8, which is exactly copyOfRange(bytes, 5, 9).
        source.feedDigests(new MessageDigest[]{digest}, 3, 4);
        assertTrue(Arrays.equals(MessageDigest.getInstance("SHA-256").digest(Arrays.copyOfRange(bytes, 5, 9)), digest.digest()));
    }

    @Test
    public void signalsAreGroupedByKeyWithTheDefaultsAdded() throws Exception {
        SignalCollector collector = new SignalCollector();
        collector.request = new RequestSpec();
        collector.request.adUnitId = "unit-1";
        collector.request.params = new request.AdRequestParcel(8, 0L, new Bundle(), 0, null, false, 0, false, null,
                null, null, null, null, null, null, null, null, false, null, 0, null, null, 0, null);
        collector.format = "banner";
        // Running tasks inline on the calling thread lets the get() below complete without waiting
        // on another thread.
        collector.executor = Runnable::run;
        collector.store = new SignalStore();
        Map<String, Object> byUnit = new HashMap<>();
        // Group "a" appears twice, so its values 1 and 3 must end up in one list in insertion
        // order.
        byUnit.put("unit-1", Arrays.asList(new SignalEntry("a", 1), new SignalEntry("b", 2), new SignalEntry("a", 3)));
        collector.store.signalsByFormat.put("banner", byUnit);
        // The default spec "d" with value 9 has no entry in the store, so it only appears in the
        // result if defaults are merged in.
        collector.store.defaults.put("d", new SignalSpec("d", 9, true, false));

        Map<String, Object> signals = new HashMap<>();
        // Each returned entry carries a group and its list of values; collecting them into a map
        // makes the check order-independent.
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
