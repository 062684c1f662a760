package ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mediation.NativeAdMapper;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Parcels written field by field, binder stubs answering transactions, proxies sending them. */
@RunWith(RobolectricTestRunner.class)
public class AdBinderParcelTest {

    /** Answers every transaction and keeps a copy of what it got. */
    static final class RecordingBinder extends Binder {
        final List<Integer> codes = new ArrayList<>();
        final List<Parcel> data = new ArrayList<>();

        @Override
        protected boolean onTransact(int code, Parcel in, Parcel reply, int flags) {
            codes.add(code);
            Parcel copy = Parcel.obtain();
            copy.appendFrom(in, 0, in.dataSize());
            copy.setDataPosition(0);
            data.add(copy);
            reply.writeNoException();
            return true;
        }
    }

    private static Parcel call(IBinder binder, String descriptor, int code) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        if (!binder.transact(code, data, reply, 0)) {
            return null;
        }
        reply.setDataPosition(0);
        reply.readException();
        return reply;
    }

    /** Where each field's value starts, by field id in written order, for an object ParcelWriter wrote. */
    private static Map<Integer, Integer> fields(Parcel parcel) {
        parcel.setDataPosition(0);
        parcel.readInt();
        int end = parcel.readInt();
        end += parcel.dataPosition();
        Map<Integer, Integer> at = new LinkedHashMap<>();
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int size = header >>> 16 == 0xFFFF ? parcel.readInt() : header >>> 16;
            at.put(header & 0xFFFF, parcel.dataPosition());
            parcel.setDataPosition(parcel.dataPosition() + size);
        }
        return at;
    }

    @Test
    public void rewardBonusRoundTripsThroughItsCreatorAndJson() throws Exception {
        RewardBonus bonus = new RewardBonus("coins", 5);
        Parcel parcel = Parcel.obtain();
        bonus.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        RewardBonus read = RewardBonus.CREATOR.createFromParcel(parcel);
        assertEquals(bonus, read);
        assertEquals(bonus.hashCode(), read.hashCode());
        assertFalse(bonus.equals(new RewardBonus("coins", 6)));

        assertNull(RewardBonus.fromJson(null));
        assertNull(RewardBonus.fromJson(new JSONArray()));
        RewardBonus partial = RewardBonus.fromJson(new JSONArray("[{\"rb_amount\":3},{\"rb_type\":\"x\"}]"));
        assertEquals("", partial.rbType);
        assertEquals(3, partial.rbAmount);
    }

    @Test
    public void adRequestParcelKeepsItsFieldIdsAndHandWrittenFloats() {
        AdRequestParcel request = new AdRequestParcel(7, null, null, null, "unit", null, null, "url", null, null, null,
                null, 0, null, null, true, 1, 2, 1.5f, "agent", 99L, null, null, null, null, null, 0L, null, 2.5f,
                false, 320, 480, false, null, null, false, 0, null, null, null, false, null, null, null, null, false,
                new ArrayList<>(Arrays.asList(4, 8)), "en", null, 33, false, false, false, null, null, null, null, null);
        Parcel parcel = Parcel.obtain();
        request.writeToParcel(parcel, 0);
        Map<Integer, Integer> at = fields(parcel);
        List<Integer> ids = new ArrayList<>(at.keySet());
        for (int i = 1; i < ids.size(); i++) {
            assertTrue(ids.toString(), ids.get(i) > ids.get(i - 1));
        }
        for (int skipped : new int[]{17, 22, 23, 24, 32, 38, 62}) {
            assertFalse(ids.contains(skipped));
        }
        // Null strings and bundles are left out; the null cookie and test-device lists go as empty lists.
        assertFalse(ids.contains(2));
        assertTrue(ids.containsAll(Arrays.asList(1, 5, 8, 20, 27, 30, 34, 53, 54, 56)));
        parcel.setDataPosition(at.get(20));
        assertEquals(1.5f, parcel.readFloat(), 0f);
        parcel.setDataPosition(at.get(34));
        assertEquals(2.5f, parcel.readFloat(), 0f);
        parcel.setDataPosition(at.get(53));
        assertEquals(2, parcel.readInt());
        assertEquals(4, parcel.readInt());
        assertEquals(8, parcel.readInt());
    }

    @Test
    public void nativeAdMapperStubAnswersWithTheMappersCurrentValues() throws Exception {
        String descriptor = "com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper";
        NativeAdMapper mapper = new NativeAdMapper();
        mapper.headline = "First";
        UnifiedNativeAdMapperStub stub = new UnifiedNativeAdMapperStub(mapper);
        assertEquals("First", call(stub, descriptor, 2).readString());
        mapper.headline = "Second";
        assertEquals("Second", call(stub, descriptor, 2).readString());

        assertEquals(-1.0d, call(stub, descriptor, 8).readDouble(), 0d);
        mapper.starRating = 0.0d;
        assertEquals(0.0d, call(stub, descriptor, 8).readDouble(), 0d);

        assertNull(call(stub, descriptor, 12).readStrongBinder());
        assertNull(call(stub, descriptor, 99));
    }

    @Test
    public void mediationListenerProxySendsEachCallUnderItsCode() {
        RecordingBinder binder = new RecordingBinder();
        MediationAdapterListenerProxy proxy = new MediationAdapterListenerProxy(binder);
        proxy.onAdFailed(3, "no fill");
        proxy.onAdClicked("unit");
        proxy.onAdLoaded(null);
        proxy.onVideoEnd();
        assertEquals(Arrays.asList(22, 21, 23, 13), binder.codes);
        Parcel failed = binder.data.get(0);
        failed.enforceInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
        assertEquals(3, failed.readInt());
        assertEquals("no fill", failed.readString());
    }

    @Test
    public void nativeAdAssetsKeepOnlyBinderImagesAndReadEveryGroup() {
        NativeAdImage image = new NativeAdImage(null, Uri.EMPTY, 1.0, 1, 1);
        NativeAdAssets assets = new NativeAdAssets(new NativeAdApi() {
            public List getMainImages() throws RemoteException {
                throw new RemoteException("gone");
            }

            public List getIconImages() {
                return Arrays.asList(image, "not a binder", new Binder(), image);
            }

            public NativeAdImageApi getLogo() {
                return null;
            }

            public AdChoicesInfo getAttribution() {
                return null;
            }
        });
        assertEquals(0, assets.mainImages.size());
        assertEquals(2, assets.icons.size());
    }
}
