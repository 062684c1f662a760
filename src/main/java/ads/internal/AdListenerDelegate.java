/*
 * Routes ad lifecycle events, reward-listener registration and app events either to another
 * AdListenerDelegate or to listeners held in six AtomicReference fields. Every handler except the
 * empty onPaused and onResumed first checks delegate: if setDelegate has supplied one, the call is
 * forwarded and nothing local happens, so a chain of delegates passes events to its last link.
 * With no delegate, some events become event objects handed to ListenerDispatch.dispatch together
 * with the matching reference. Others read the reference and call the listener directly inside a
 * try that logs RemoteException and NullPointerException. onAdImpression also updates tracker
 * state from the dependencies before any listener is told.
 */
package ads.internal;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

import common.TaggedValue;
import listeners.AdClickListener;
import request.AdError;
import request.AppEvent;
import request.AppEventListener;
import util.AdLog;

public final class AdListenerDelegate implements AdEventListener, AdLifecycleListener, DelegatingListener, AdClickListener, AdOpenListener, AdFailureListener, RewardEventListener {
    public final ListenerDependencies dependencies;
    /**
     * When non-null, each forwarding handler sends its event here and skips the local listeners.
     * Because the target is another AdListenerDelegate, events pass along the chain until an
     * instance with no delegate handles them.
     */
    public AdListenerDelegate delegate;
    /**
     * Listener slots are read with get() when an event arrives, so a listener set or cleared later
     * affects only later events. Slots do not match event names one to one: adClosedListenerRef
     * gets load failures, impressions, closes and opens, and adLoadedListenerRef gets loads,
     * clicks, rewarded failures and opens.
     */
    public final AtomicReference adListenerRef = new AtomicReference();
    public final AtomicReference videoListenerRef = new AtomicReference();
    public final AtomicReference adClosedListenerRef = new AtomicReference();
    public final AtomicReference adImpressionListenerRef = new AtomicReference();
    public final AtomicReference adLoadedListenerRef = new AtomicReference();
    public final AtomicReference appEventListenerRef = new AtomicReference();

    public AdListenerDelegate(ListenerDependencies dependencies) {
        this.delegate = null;
        this.dependencies = dependencies;
    }

    @Override
    public final void onAdFailedToLoad(AdError error) {
        AdListenerDelegate adListenerDelegate = this.delegate;
        if (adListenerDelegate != null) {
            adListenerDelegate.onAdFailedToLoad(error);
        } else {
            // A load failure is wrapped in a FailureEvent with 2 as its first argument and
            // dispatched to adClosedListenerRef, not to adListenerRef.
            ListenerDispatch.dispatch(this.adClosedListenerRef, new FailureEvent(2, error));
        }
    }

    @Override
    public final void setDelegate(DelegatingListener listener) {
        // The cast rejects any DelegatingListener that is not an AdListenerDelegate with
        // ClassCastException. Passing null sends events back to this instance's own listeners.
        this.delegate = (AdListenerDelegate) listener;
    }

    public final void setRewardListener(RewardCallback callback) {
        AdListenerDelegate adListenerDelegate = this.delegate;
        if (adListenerDelegate != null) {
            adListenerDelegate.setRewardListener(callback);
        } else {
            // The reward callback is wrapped in a TaggedCallback with 26 and dispatched through
            // adListenerRef.
            ListenerDispatch.dispatch(this.adListenerRef, new TaggedCallback(26, callback));
        }
    }

    public final void onAdImpression() {
        AdListenerDelegate adListenerDelegate = this.delegate;
        if (adListenerDelegate != null) {
            adListenerDelegate.onAdImpression();
            return;
        }
        // The tracker is updated before any listener hears of the impression. Status becomes 1 and
        // notifyChanged runs while the TrackerState monitor is held, so both steps happen under
        // the lock that other synchronized users of that object take.
        TaggedCallback tracker = this.dependencies.tracker;
        if (tracker != null) {
            TrackerState trackerState = (TrackerState) tracker.target;
            synchronized (trackerState) {
                trackerState.status = 1;
                trackerState.notifyChanged();
            }
        }
        // The video listener is driven as a raw binder proxy: transaction code 1 carries a freshly
        // obtained data parcel.
        Object obj = this.videoListenerRef.get();
        if (obj != null) {
            // Each listener call has its own try. A RemoteException (logged as a remote error) or
            // a NullPointerException (logged as a warning) from the video listener still lets
            // adClosedListenerRef receive onAdImpression.
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                BinderProxy proxy = (VideoCallbackProxy) obj;
                proxy.transact(proxy.obtainData(), 1);
            } catch (RemoteException e) {
                AdLog.logRemoteError("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLog.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        Object obj2 = this.adClosedListenerRef.get();
        if (obj2 != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ((AdStateCallback) obj2).onAdImpression();
            } catch (RemoteException e) {
                AdLog.logRemoteError("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLog.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void onRewardedFailure(int code) {
        AdListenerDelegate adListenerDelegate = this.delegate;
        if (adListenerDelegate != null) {
            adListenerDelegate.onRewardedFailure(code);
        } else {
            // The failure code travels to adLoadedListenerRef in a TaggedValue with 8 as its
            // second argument.
            ListenerDispatch.dispatch(this.adLoadedListenerRef, new TaggedValue(code, 8));
        }
    }

    @Override
    public final void onAdFailedToShow(AdError error) {
        AdListenerDelegate adListenerDelegate = this.delegate;
        if (adListenerDelegate != null) {
            adListenerDelegate.onAdFailedToShow(error);
            return;
        }
        // Two events go out in this order, both to adListenerRef: a FailureEvent with 1, then an
        // ErrorEvent with 3, each carrying the same error.
        ListenerDispatch.dispatch(this.adListenerRef, new FailureEvent(1, error));
        ListenerDispatch.dispatch(this.adListenerRef, new ErrorEvent(3, error));
    }

    @Override
    public final void onAdLeftApplication() {
        AdListenerDelegate adListenerDelegate = this.delegate;
        if (adListenerDelegate != null) {
            adListenerDelegate.onAdLeftApplication();
            return;
        }
        // Leaving the application is reported only to adImpressionListenerRef, which is called
        // directly rather than through ListenerDispatch.
        Object obj = this.adImpressionListenerRef.get();
        if (obj != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ((AdLifecycleListener) obj).onAdLeftApplication();
            } catch (RemoteException e) {
                AdLog.logRemoteError("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLog.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void onAdClicked() {
        AdListenerDelegate adListenerDelegate = this.delegate;
        if (adListenerDelegate != null) {
            adListenerDelegate.onAdClicked();
            return;
        }
        // Clicks go straight to the listener in adLoadedListenerRef.
        Object obj = this.adLoadedListenerRef.get();
        if (obj != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ((AdClickListener) obj).onAdClicked();
            } catch (RemoteException e) {
                AdLog.logRemoteError("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLog.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void onAdClosed() {
        AdListenerDelegate adListenerDelegate = this.delegate;
        if (adListenerDelegate != null) {
            adListenerDelegate.onAdClosed();
            return;
        }
        Object obj = this.adClosedListenerRef.get();
        if (obj != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ((AdStateCallback) obj).onAdClosed();
            } catch (RemoteException e) {
                AdLog.logRemoteError("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLog.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void onAdLoaded() {
        AdListenerDelegate adListenerDelegate = this.delegate;
        if (adListenerDelegate != null) {
            adListenerDelegate.onAdLoaded();
        } else {
            ListenerDispatch.dispatch(this.adLoadedListenerRef, LoadedNotification.INSTANCE);
        }
    }

    @Override
    public final void onAdOpened() {
        AdListenerDelegate adListenerDelegate = this.delegate;
        if (adListenerDelegate != null) {
            adListenerDelegate.onAdOpened();
            return;
        }
        // Opening sends three notifications in a fixed order: one to adLoadedListenerRef, then two
        // singleton notifications to adClosedListenerRef.
        ListenerDispatch.dispatch(this.adLoadedListenerRef, OpenedNotification.INSTANCE);
        ListenerDispatch.dispatch(this.adClosedListenerRef, OpenedCallbackNotification.INSTANCE);
        ListenerDispatch.dispatch(this.adClosedListenerRef, OpenedFollowUpNotification.INSTANCE);
    }

    @Override
    public final void onPaused() {
    }

    @Override
    public final void onResumed() {
    }

    @Override
    public final void onAppEvent(AppEvent event) {
        AdListenerDelegate adListenerDelegate = this.delegate;
        if (adListenerDelegate != null) {
            adListenerDelegate.onAppEvent(event);
            return;
        }
        // The app event object is handed unchanged to appEventListenerRef, and errors are logged
        // the same way as in the other direct calls.
        Object obj = this.appEventListenerRef.get();
        if (obj != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ((AppEventListener) obj).onAppEvent(event);
            } catch (RemoteException e) {
                AdLog.logRemoteError("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLog.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }
}
