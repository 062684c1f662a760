/*
 * Keeps one process-wide registry of service bindings, in a concurrent map whose key and value are
 * the same ServiceConnection. bindServiceInternal refuses to bind to a stopped package. It records
 * an ordinary connection before binding and removes it again if the bind returns false or throws.
 * ExemptConnection instances skip the registry entirely. unbindService unbinds through the stored
 * connection and always drops the entry, ignoring the usual unbind exceptions.
 */
package app.connection;

import app.compat.BindCompat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import app.wrappers.PackageManagerWrapper;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import checks.Preconditions;

import app.services.ExemptConnection;

public final class ConnectionTracker  {
    public static final Object lock = new Object();

    public static volatile ConnectionTracker instance;
    public final ConcurrentHashMap serviceConnections = new ConcurrentHashMap();

    /**
     * Double-checked locking on a volatile field creates the instance only once, even when several
     * threads call this at the same time.
     */
    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized(lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker tracker = instance;
        Preconditions.checkNotNull(tracker);
        return tracker;
    }

    public final boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int flags) {
        // Uses the context's class name only as a label in the duplicate warning. With no
        // executor, it always ends in a plain bindService.
        return bindServiceInternal(context, context.getClass().getName(), intent, serviceConnection, flags, null);
    }

    public final boolean bindServiceInternal(Context context, String str, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {

        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            try {
                // getApplicationInfo is asked for the target package's flags. A package in the
                // stopped state is not bound, and false is returned.
                if ((PackageManagerWrapper.from(context).getApplicationInfo(0, packageName).flags & ApplicationInfo.FLAG_STOPPED) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // Unknown package: binding is still attempted.
            }
        }
        boolean bindWithExecutor;
        if (!(serviceConnection instanceof ExemptConnection)) {
            ConcurrentHashMap concurrentHashMap = serviceConnections;
            // putIfAbsent returns the stored entry for an equal key. Binding the same object again
            // returns itself, so the warning appears only for a different but equal connection.
            ServiceConnection serviceConnection2 = (ServiceConnection)concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
            if (!(serviceConnection2 == null || serviceConnection == serviceConnection2)) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", new Object[]{serviceConnection, str, intent.getAction()}));
            }

            bindWithExecutor = false;

            try {
                // Binding with an executor needs Android Q (API 29). On older versions, or with no
                // executor, plain bindService is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    bindWithExecutor = true;
                }

                if (bindWithExecutor && executor != null) {
                    bindWithExecutor = BindCompat.bindWithExecutor(flags, context, intent, serviceConnection, executor);
                } else {
                    bindWithExecutor = context.bindService(intent, serviceConnection, flags);
                }

                // On success the entry stays registered, so unbindService can find it later.
                if (bindWithExecutor) {
                    return bindWithExecutor;
                }
            } catch (Throwable e) {
                // A thrown bind error removes the entry and is rethrown, so the registry never
                // keeps a connection that was never bound.
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                throw e;
            }

           // Removes the entry registered above when bindService returns false.
           concurrentHashMap.remove(serviceConnection, serviceConnection);
           return false;

        } else {
            boolean useExecutor = false;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                useExecutor = true;
            }

            // Exempt connections are never put in the map. Without an executor, or before Q, they
            // fall through to the plain bind below.
            if (useExecutor && executor != null) {
                bindWithExecutor = BindCompat.bindWithExecutor(flags, context, intent, serviceConnection, executor);
                return bindWithExecutor;
            }

        }
        bindWithExecutor = context.bindService(intent, serviceConnection, flags);

        return bindWithExecutor;
    }

    public final void unbindService(Context context, ServiceConnection serviceConnection) {
        if (!(serviceConnection instanceof ExemptConnection) && this.serviceConnections.containsKey(serviceConnection)) {
            try {
                // Unbinds the stored instance, which equals the caller's. The finally block
                // removes the entry even when one of the ignored exceptions is thrown.
                context.unbindService((ServiceConnection)this.serviceConnections.get(serviceConnection));
            } catch (IllegalArgumentException ignored) {
            } catch (IllegalStateException ignored) {
            } catch (NoSuchElementException noSuchElementException) {
            } finally {
               ConcurrentHashMap concurrentHashMap =  this.serviceConnections;
               concurrentHashMap.remove(serviceConnection);
            }
        } else {
            try {
                // Exempt or unregistered connections are unbound directly, and the same three
                // exceptions are ignored.
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException ignored) {
            } catch (IllegalStateException ignored) {
            } catch (NoSuchElementException ignored) {
            }
        }
    }
}
