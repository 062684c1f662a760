/*
 * Binder stub that handles only transaction code 1. It reports a FlagsAccessedBeforeInitialized
 * error with a new ReportedException to the shared error reporter, then replies with no exception.
 */
package ads.internal;

import android.os.Parcel;

import runtime.Services;

public final class DynamiteErrorEventListenerStub extends BinderStub {
    public DynamiteErrorEventListenerStub() {
        super("com.google.android.gms.ads.internal.report.IDynamiteErrorEventListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        if (code != 1) {
            return false;
        }
        Services.INSTANCE.errorReporter.report("FlagsAccessedBeforeInitialized", new ReportedException(0));
        reply.writeNoException();
        return true;
    }
}
