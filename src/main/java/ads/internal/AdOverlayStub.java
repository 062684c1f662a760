/*
 * Decodes incoming Binder transactions for the overlay interface and turns each known code into a
 * call on the AdOverlay methods that a subclass provides, mostly activity lifecycle events.
 * Arguments are read from the data parcel before the callback runs. Cases that break out share one
 * success reply at the end. Codes 6 and 11 write their own reply and return early, and unknown
 * codes return false.
 */
package ads.internal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdOverlayStub extends BaseBinderStub implements AdOverlay {
	public static final int DEFAULT_VALUE;

	static {
		DEFAULT_VALUE = 0;
	}

	public AdOverlayStub() {
		super("com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
	}

	@Override  // BaseBinderStub
	public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
		switch(code) {
		case 1: {
			Bundle bundle = (Bundle)ParcelUtils.readParcelable(data, Bundle.CREATOR);
			ParcelUtils.checkNoData(data);
			this.onCreate(bundle);
			break;
		}
		case 2: {
			break;
		}
		case 3: {
			this.onRestart();
			break;
		}
		case 4: {
			this.onStart();
			break;
		}
		case 5: {
			this.onResume();
			break;
		}
		case 6: {
			Bundle bundle = (Bundle)ParcelUtils.readParcelable(data, Bundle.CREATOR);
			ParcelUtils.checkNoData(data);
			this.onSaveInstanceState(bundle);
			// The no-exception header must come before the Bundle. Returning here skips the shared
			// tail, so that header is not written a second time.
			reply.writeNoException();
			ParcelUtils.writeReplyParcelable(reply, bundle);
			return true;
		}
		case 7: {
			this.onPause();
			break;
		}
		case 8: {
			this.onStop();
			break;
		}
		case 9: {
			this.onDestroy();
			break;
		}
		case 10: {
			this.onUserLeaveHint();
			break;
		}
		case 11: {
			// The boolean answer goes back as an int, 1 for true and 0 for false.
			int result = this.shouldCloseOnBack() ? 1 : 0;
			reply.writeNoException();
			ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
			reply.writeInt(result);
			return true;
		}
		case 12: {
			data.readInt();
			data.readInt();
			Intent intent = (Intent)ParcelUtils.readParcelable(data, Intent.CREATOR);
			ParcelUtils.checkNoData(data);
			break;
		}
		case 13: {
			dynamic.RemoteObject view = dynamic.RemoteObjectStub.asInterface(data.readStrongBinder());
			ParcelUtils.checkNoData(data);
			this.onViewProvided(view);
			break;
		}
		case 14: {
			this.onBackPressed();
			break;
		}
		default: {
			return false;
		}
		}

		reply.writeNoException();
		return true;
	}
}
