/*
 * Tests Binder glue around ad mediation. UnifiedNativeAdMapperStub answers transactions with the
 * values its mapper holds at call time. MediationAdapterListenerProxy sends each callback under
 * its own transaction code, with its arguments written in order. NativeAdAssets builds its image
 * lists from a NativeAdApi even when one getter throws. call() plays the remote caller, and
 * RecordingBinder plays the remote receiver.
 */
package ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mediation.NativeAdMapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Binder stubs answering transactions, proxies sending them. */
@RunWith(RobolectricTestRunner.class)
public class AdBinderParcelTest {

    /** Answers every transaction and keeps a copy of what it got. */
    static final class RecordingBinder extends Binder {
        /**
         * codes and data stay in step: entry i of each belongs to the i-th transaction.
         */
        final List<Integer> codes = new ArrayList<>();
        final List<Parcel> data = new ArrayList<>();

        @Override
        protected boolean onTransact(int code, Parcel in, Parcel reply, int flags) {
            codes.add(code);
            // The arguments are copied so a test can read them after transact returns; rewinding
            // to 0 lets the reader start at the interface token.
            Parcel copy = Parcel.obtain();
            copy.appendFrom(in, 0, in.dataSize());
            copy.setDataPosition(0);
            data.add(copy);
            // Writing the no-exception header lets the proxy's readException on the reply succeed.
            reply.writeNoException();
            return true;
        }
    }

    private static Parcel call(IBinder binder, String descriptor, int code) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The token must match the descriptor the stub checks, or the stub will not accept the
        // call.
        data.writeInterfaceToken(descriptor);
        if (!binder.transact(code, data, reply, 0)) {
            return null;
        }
        // The reply is rewound before reading; readException throws if the stub wrote an
        // exception, otherwise it leaves the position at the first result value.
        reply.setDataPosition(0);
        reply.readException();
        return reply;
    }

    @Test
    public void nativeAdMapperStubAnswersWithTheMappersCurrentValues() throws Exception {
        String descriptor = "com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper";
        NativeAdMapper mapper = new NativeAdMapper();
        mapper.headline = "First";
        UnifiedNativeAdMapperStub stub = new UnifiedNativeAdMapperStub(mapper);
        // Reading code 2 again after changing headline gives the new value, so the stub reads the
        // mapper on every call.
        assertEquals("First", call(stub, descriptor, 2).readString());
        mapper.headline = "Second";
        assertEquals("Second", call(stub, descriptor, 2).readString());

        // With starRating never set, the reply is -1.0; after setting 0.0 the reply is 0.0, so
        // zero stays distinct from unset.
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
        // Four calls in this order are expected to use codes 22, 21, 23 and 13.
        proxy.onAdFailed(3, "no fill");
        proxy.onAdClicked("unit");
        proxy.onAdLoaded(null);
        proxy.onVideoEnd();
        assertEquals(Arrays.asList(22, 21, 23, 13), binder.codes);
        Parcel failed = binder.data.get(0);
        // enforceInterface reads and checks the token, after which the failure's int code and
        // message follow in the order they were written.
        failed.enforceInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
        assertEquals(3, failed.readInt());
        assertEquals("no fill", failed.readString());
    }

    @Test
    public void nativeAdAssetsKeepOnlyBinderImagesAndReadEveryGroup() {
        NativeAdImage image = new NativeAdImage(null, Uri.EMPTY, 1.0, 1, 1);
        // getMainImages throws RemoteException and the logo and attribution are null; construction
        // still completes, with an empty main image list.
        NativeAdAssets assets = new NativeAdAssets(new NativeAdApi() {
            public List getMainImages() throws RemoteException {
                throw new RemoteException("gone");
            }

            public List getIconImages() {
                // Of these four icon entries (a NativeAdImage twice, a String and a bare Binder),
                // the test expects two to be kept.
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
