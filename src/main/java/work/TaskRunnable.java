/*
 * Runs one of three background jobs chosen by kind, and casts the five Object fields differently
 * for each. Kind 0 moves a WorkManager job into the foreground for WorkForegroundUpdater and
 * completes its SettableFuture. Kind 1 fetches conditional user properties into an AtomicReference
 * and then wakes any thread waiting on that reference. Any other kind fetches the same properties
 * and hands the list to a ResultCallback. Both property fetches fall back to an empty result when
 * the service is not connected or the remote call fails. The second constructor fixes kind at 1
 * and types its arguments for that case.
 */
package work;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import checks.Preconditions;

import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.foreground.SystemForegroundDispatcher;

import androidx.work.impl.utils.futures.SettableFuture;

import measurement.AppMeasurementSdk;
import measurement.ConditionalPropertyHelper;
import measurement.ConditionalPropertyQuery;
import measurement.DiagnosticsHolder;
import measurement.MeasurementManager;
import measurement.MeasurementService;

import remote.ResultCallback;

import androidx.work.ForegroundInfo;
import androidx.work.WorkInfo;

public final class TaskRunnable implements Runnable {
    /**
     * 0, 1 or any other value; it selects both the job and how each field below is cast.
     */
    public final int kind;
    public final Object source;
    /**
     * A SettableFuture for kind 0, the result AtomicReference for kind 1, and the app id String
     * otherwise.
     */
    public final Object future;
    public final Object key;
    public final Object value;
    public final Object extra;

    public TaskRunnable(Object source, Object future, Object key, Object value, Object extra, int kind) {
        this.kind = kind;
        this.source = source;
        this.future = future;
        this.key = key;
        this.value = value;
        this.extra = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Each path through this kind completes the future: with null on success or skip,
                // or with the thrown error.
                try {
                    // A cancelled future skips the foreground work but still reaches set, which
                    // has no effect once the future is cancelled.
                    if (!((SettableFuture) this.future).isCancelled()) {
                        String string = ((UUID) this.key).toString();
                        WorkInfo.State state = ((WorkForegroundUpdater) this.source).workSpecDao.getState(string);
                        // A missing or finished work spec means the worker has already returned
                        // its result. The request is rejected, and the catch passes the exception
                        // to the future.
                        if (state == null || state.isFinished()) {
                            throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                        }
                        ForegroundProcessor foregroundProcessor = ((WorkForegroundUpdater) this.source).foregroundProcessor;
                        // The processor is told first; then the notify intent for the same id and
                        // info is sent to the foreground service.
                        foregroundProcessor.startForeground(string, (ForegroundInfo) this.value);
                        ((Context) this.extra).startService(SystemForegroundDispatcher.createNotifyIntent((Context) this.extra, string, (ForegroundInfo) this.value));
                    }
                    ((SettableFuture) this.future).set(null);
                    return;
                } catch (Throwable throwable) {
                    ((SettableFuture) this.future).setException(throwable);
                    return;
                }
            case 1:
                AtomicReference atomicReference = (AtomicReference) this.future;
                // The reference's monitor is held for the whole fetch because the notify in
                // finally requires it.
                synchronized (atomicReference) {
                    try {
                        MeasurementManager measurementManager = (MeasurementManager) this.source;
                        MeasurementService measurementService = measurementManager.service;
                        // With no connected service the result is an empty list rather than null,
                        // so a waiter always finds a list.
                        if (measurementService == null) {
                            DiagnosticsHolder diagnosticsHolder = ((AppMeasurementSdk) measurementManager.sdk).diagnostics;
                            AppMeasurementSdk.checkDiagnostics(diagnosticsHolder);
                            diagnosticsHolder.logger.error("(legacy) Failed to get conditional properties; not connected to service", null, (String) this.key, (String) this.value);
                            ((AtomicReference) this.future).set(Collections.emptyList());
                        } else {
                            // The origin is always null here, so the first branch is taken
                            if (TextUtils.isEmpty(null)) {
                                Preconditions.checkNotNull((ConditionalPropertyQuery) this.extra);
                                ((AtomicReference) this.future).set(measurementService.getConditionalUserProperties((String) this.key, (String) this.value, (ConditionalPropertyQuery) this.extra));
                            } else {
                                ((AtomicReference) this.future).set(measurementService.getConditionalUserPropertiesByOrigin(null, (String) this.key, (String) this.value));
                            }
                            ((MeasurementManager) this.source).notifyUpdated();
                        }
                    } catch (RemoteException remoteException) {
                        // A remote failure is logged with the property name and also yields an
                        // empty list.
                        DiagnosticsHolder remoteDiagnostics = ((AppMeasurementSdk) ((MeasurementManager) this.source).sdk).diagnostics;
                        AppMeasurementSdk.checkDiagnostics(remoteDiagnostics);
                        remoteDiagnostics.logger.error("(legacy) Failed to get conditional properties; remote exception", null, (String) this.key, remoteException);
                        ((AtomicReference) this.future).set(Collections.emptyList());
                    } finally {
                        ((AtomicReference) this.future).notify();
                    }
                }
                return;
            default:
                // In this kind the roles shift: value holds the query, key the property name,
                // future the app id and extra the callback.
                Object query = this.value;
                String propertyName = (String) this.key;
                String appId = (String) this.future;
                ResultCallback resultCallback = (ResultCallback) this.extra;
                Object manager = this.source;
                // Starts empty so the callback still gets a list when the service is absent or the
                // remote call throws.
                ArrayList arrayList = new ArrayList();
                try {
                    MeasurementManager measurementManager = (MeasurementManager) manager;
                    MeasurementService measurementService = measurementManager.service;
                    if (measurementService == null) {
                        DiagnosticsHolder diagnosticsHolder = ((AppMeasurementSdk) measurementManager.sdk).diagnostics;
                        AppMeasurementSdk.checkDiagnostics(diagnosticsHolder);
                        diagnosticsHolder.logger.warn(appId, propertyName, "Failed to get conditional properties; not connected to service");
                    } else {
                        Preconditions.checkNotNull((ConditionalPropertyQuery) query);
                        // The service result is converted by the helper into the ArrayList later
                        // handed to the callback.
                        arrayList = ConditionalPropertyHelper.toArrayList(measurementService.getConditionalUserProperties(appId, propertyName, (ConditionalPropertyQuery) query));
                        ((MeasurementManager) manager).notifyUpdated();
                    }
                } catch (RemoteException remoteException) {
                    DiagnosticsHolder remoteDiagnostics = ((AppMeasurementSdk) ((MeasurementManager) manager).sdk).diagnostics;
                    AppMeasurementSdk.checkDiagnostics(remoteDiagnostics);
                    remoteDiagnostics.logger.error("Failed to get conditional properties; remote exception", appId, propertyName, remoteException);
                } finally {
                    // Placed in finally so the callback runs on success and after a remote failure
                    // alike, with whatever list was gathered.
                    ConditionalPropertyHelper conditionalPropertyHelper = ((AppMeasurementSdk) ((MeasurementManager) manager).sdk).helper;
                    AppMeasurementSdk.checkHelper(conditionalPropertyHelper);
                    conditionalPropertyHelper.onResult(resultCallback, arrayList);
                }
                return;
        }
    }

    /**
     * Builds a kind 1 task. The key and value are the two strings passed to the service and
     * written to the failure logs.
     */
    public TaskRunnable(MeasurementManager measurementManager, AtomicReference reference, String key, String value, ConditionalPropertyQuery query) {
        this.kind = 1;
        this.source = measurementManager;
        this.future = reference;
        this.key = key;
        this.value = value;
        this.extra = query;
    }
}
