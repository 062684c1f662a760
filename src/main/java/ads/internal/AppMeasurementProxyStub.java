/*
 * Serves incoming binder transactions for a measurement proxy interface by turning each
 * transaction code from 1 to 19 into a call on the MeasurementClient in measurementHolder.client.
 * Branches with arguments read them from the request parcel in a fixed order and call
 * ParcelHelper.finishReading before acting, so the sender must write them in that same order.
 * Branches that only enqueue a task on the client fall through to a shared reply with no exception
 * and no data. Query branches write their result right after writeNoException and return at once.
 * Any other code returns false without touching either parcel.
 */
package ads.internal;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;

import java.util.List;
import java.util.Map;

import measurement.BundleResultTask;
import measurement.BundleTask;
import measurement.EventTask;
import measurement.MeasurementClient;
import measurement.PropertyTask;
import measurement.ResultWaiter;
import measurement.ScreenTask;
import measurement.StringTask;
import proxy.MeasurementHolder;
import tasks.MeasurementCalls;
import wrapper.ObjectHandle;
import wrapper.ObjectHandleStub;

public final class AppMeasurementProxyStub extends BinderStub implements AppMeasurementProxy {
    public final MeasurementHolder measurementHolder;

    public AppMeasurementProxyStub(MeasurementHolder holder) {
        super("com.google.android.gms.ads.measurement.IAppMeasurementProxy");
        this.measurementHolder = holder;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        MeasurementHolder holder = this.measurementHolder;
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    if (code != 4) {
                        if (code != 5) {
                            if (code != 6) {
                                if (code != 7) {
                                    if (code != 8) {
                                        if (code != 9) {
                                            if (code != 10) {
                                                if (code != 11) {
                                                    if (code != 12) {
                                                        if (code != 13) {
                                                            if (code != 14) {
                                                                if (code != 15) {
                                                                    if (code != 16) {
                                                                        if (code != 17) {
                                                                            if (code != 18) {
                                                                                if (code != 19) {
                                                                                    return false;
                                                                                }
                                                                                // Code 19 enqueues the same kind of BundleTask as
                                                                                // code 7, but with 1 instead of 0 as its last
                                                                                // argument.
                                                                                Bundle bundle = (Bundle) ParcelHelper.readTyped(parcel, Bundle.CREATOR);
                                                                                ParcelHelper.finishReading(parcel);
                                                                                MeasurementClient client = (MeasurementClient) holder.client;
                                                                                // getClass() is called only for its null check: a
                                                                                // missing client raises NullPointerException here,
                                                                                // before the task is built and queued.
                                                                                client.getClass();
                                                                                client.enqueue(new BundleTask(client, bundle, 1));
                                                                            } else {
                                                                                // Code 18 takes no arguments and answers straight
                                                                                // from the client's label field, without the queue
                                                                                // or a waiter.
                                                                                String label = ((MeasurementClient) holder.client).label;
                                                                                reply.writeNoException();
                                                                                reply.writeString(label);
                                                                                return true;
                                                                            }
                                                                        } else {
                                                                            MeasurementClient client = (MeasurementClient) holder.client;
                                                                            client.getClass();
                                                                            // Codes 10, 11, 16 and 17 each ask
                                                                            // MeasurementCalls.fetchString for a string with a
                                                                            // fresh ResultWaiter. They differ only in the
                                                                            // selector (1, 0, 3, 4) and the wait limit (50 for
                                                                            // code 10, 500 for the rest).
                                                                            String result = MeasurementCalls.fetchString(client, new ResultWaiter(), 4, 500L);
                                                                            reply.writeNoException();
                                                                            reply.writeString(result);
                                                                            return true;
                                                                        }
                                                                    } else {
                                                                        MeasurementClient client = (MeasurementClient) holder.client;
                                                                        client.getClass();
                                                                        // Code 16 is the same string fetch as code 17, with
                                                                        // selector 3.
                                                                        String result = MeasurementCalls.fetchString(client, new ResultWaiter(), 3, 500L);
                                                                        reply.writeNoException();
                                                                        reply.writeString(result);
                                                                        return true;
                                                                    }
                                                                } else {
                                                                    // Code 15 reads the object handle before its two
                                                                    // strings, the reverse of code 4, and unwraps it
                                                                    // only when present. The result is cast to Activity,
                                                                    // so a handle wrapping anything else fails with
                                                                    // ClassCastException before the ScreenTask is
                                                                    // queued.
                                                                    ObjectHandle handle = ObjectHandleStub.asInterface(parcel.readStrongBinder());
                                                                    String firstArg = parcel.readString();
                                                                    String secondArg = parcel.readString();
                                                                    ParcelHelper.finishReading(parcel);
                                                                    Object obj = null;
                                                                    if (handle != null) {
                                                                        obj = ObjectHandleStub.unwrap(handle);
                                                                    }
                                                                    MeasurementClient client = (MeasurementClient) holder.client;
                                                                    client.getClass();
                                                                    client.enqueue(new ScreenTask(client, (Activity) obj, firstArg, secondArg));
                                                                }
                                                            } else {
                                                                // Codes 14 and 13 both queue a StringTask for one
                                                                // string; only the last argument differs (1 here, 0
                                                                // for code 13).
                                                                String firstArg = parcel.readString();
                                                                ParcelHelper.finishReading(parcel);
                                                                MeasurementClient client = (MeasurementClient) holder.client;
                                                                client.getClass();
                                                                client.enqueue(new StringTask(client, firstArg, 1));
                                                            }
                                                        } else {
                                                            String firstArg = parcel.readString();
                                                            ParcelHelper.finishReading(parcel);
                                                            MeasurementClient client = (MeasurementClient) holder.client;
                                                            client.getClass();
                                                            client.enqueue(new StringTask(client, firstArg, 0));
                                                        }
                                                    } else {
                                                        // Code 12 has no arguments; queryLong runs
                                                        // synchronously inside this call and its value is
                                                        // written as a long.
                                                        long value = ((MeasurementClient) holder.client).queryLong();
                                                        reply.writeNoException();
                                                        reply.writeLong(value);
                                                        return true;
                                                    }
                                                } else {
                                                    MeasurementClient client = (MeasurementClient) holder.client;
                                                    client.getClass();
                                                    // Code 11 uses selector 0 with a wait limit of 500.
                                                    String result = MeasurementCalls.fetchString(client, new ResultWaiter(), 0, 500L);
                                                    reply.writeNoException();
                                                    reply.writeString(result);
                                                    return true;
                                                }
                                            } else {
                                                MeasurementClient client = (MeasurementClient) holder.client;
                                                client.getClass();
                                                // Code 10 uses selector 1 and the shortest wait
                                                // limit in this method, 50.
                                                String result = MeasurementCalls.fetchString(client, new ResultWaiter(), 1, 50L);
                                                reply.writeNoException();
                                                reply.writeString(result);
                                                return true;
                                            }
                                        } else {
                                            // Code 9 passes two strings to queryList and writes
                                            // the result with Parcel.writeList.
                                            String firstArg = parcel.readString();
                                            String secondArg = parcel.readString();
                                            ParcelHelper.finishReading(parcel);
                                            List list = ((MeasurementClient) holder.client).queryList(firstArg, secondArg);
                                            reply.writeNoException();
                                            reply.writeList(list);
                                            return true;
                                        }
                                    } else {
                                        // Code 8 reads two strings, then a typed Bundle, and
                                        // queues the five-argument ScreenTask form with 0 last.
                                        // Unlike code 15, it carries no Activity.
                                        String firstArg = parcel.readString();
                                        String secondArg = parcel.readString();
                                        Bundle bundle = (Bundle) ParcelHelper.readTyped(parcel, Bundle.CREATOR);
                                        ParcelHelper.finishReading(parcel);
                                        MeasurementClient client = (MeasurementClient) holder.client;
                                        client.getClass();
                                        client.enqueue(new ScreenTask(client, firstArg, secondArg, bundle, 0));
                                    }
                                } else {
                                    // Code 7 reads a typed Bundle and queues a BundleTask with 0
                                    // as its last argument.
                                    Bundle bundle = (Bundle) ParcelHelper.readTyped(parcel, Bundle.CREATOR);
                                    ParcelHelper.finishReading(parcel);
                                    MeasurementClient client = (MeasurementClient) holder.client;
                                    client.getClass();
                                    client.enqueue(new BundleTask(client, bundle, 0));
                                }
                            } else {
                                // Code 6 reads one string and replies with the int from
                                // queryCount.
                                String firstArg = parcel.readString();
                                ParcelHelper.finishReading(parcel);
                                int count = ((MeasurementClient) holder.client).queryCount(firstArg);
                                reply.writeNoException();
                                reply.writeInt(count);
                                return true;
                            }
                        } else {
                            String firstArg = parcel.readString();
                            String secondArg = parcel.readString();
                            ClassLoader classLoader = ParcelHelper.classLoader;
                            // Code 5 turns the int after the two strings into the flag: any
                            // non-zero value means true, so 0 gives false and both 1 and 7 give
                            // true. The map from queryMap goes out via Parcel.writeMap.
                            boolean flag = parcel.readInt() != 0;
                            ParcelHelper.finishReading(parcel);
                            Map map = ((MeasurementClient) holder.client).queryMap(firstArg, secondArg, flag);
                            reply.writeNoException();
                            reply.writeMap(map);
                            return true;
                        }
                    } else {
                        String firstArg = parcel.readString();
                        String secondArg = parcel.readString();
                        ObjectHandle handle = ObjectHandleStub.asInterface(parcel.readStrongBinder());
                        ParcelHelper.finishReading(parcel);
                        // Code 4 reads two strings, then a strong binder. A null binder gives a
                        // null target; otherwise the wrapped object is unwrapped and passed to
                        // PropertyTask with no type check here.
                        Object target = handle == null ? null : ObjectHandleStub.unwrap(handle);
                        MeasurementClient client = (MeasurementClient) holder.client;
                        client.getClass();
                        client.enqueue(new PropertyTask(client, firstArg, secondArg, target));
                    }
                } else {
                    String firstArg = parcel.readString();
                    String secondArg = parcel.readString();
                    // Code 3 reads two strings and a typed Bundle and queues an EventTask with
                    // true as its last argument.
                    Bundle bundle = (Bundle) ParcelHelper.readTyped(parcel, Bundle.CREATOR);
                    ParcelHelper.finishReading(parcel);
                    MeasurementClient client = (MeasurementClient) holder.client;
                    client.getClass();
                    client.enqueue(new EventTask(client, firstArg, secondArg, bundle, true));
                }
            } else {
                // Code 2 is the only branch here that enqueues a task and then waits on its
                // ResultWaiter itself. It waits up to the limit of 5000 and writes whatever Bundle
                // awaitBundle returns as a typed value.
                Bundle bundle = (Bundle) ParcelHelper.readTyped(parcel, Bundle.CREATOR);
                ParcelHelper.finishReading(parcel);
                MeasurementClient client = (MeasurementClient) holder.client;
                client.getClass();
                ResultWaiter waiter = new ResultWaiter();
                client.enqueue(new BundleResultTask(client, bundle, waiter, 1));
                Bundle result = waiter.awaitBundle(5000L);
                reply.writeNoException();
                ParcelHelper.writeTyped(reply, result);
                return true;
            }
        } else {
            // Code 1 builds the same BundleResultTask as code 2 but does not wait on the waiter,
            // so the caller gets only the empty success reply at the end of the method.
            Bundle bundle = (Bundle) ParcelHelper.readTyped(parcel, Bundle.CREATOR);
            ParcelHelper.finishReading(parcel);
            MeasurementClient client = (MeasurementClient) holder.client;
            client.getClass();
            ResultWaiter waiter = new ResultWaiter();
            client.enqueue(new BundleResultTask(client, bundle, waiter, 1));
        }
        // This shared reply serves the enqueue-only codes 1, 3, 4, 7, 8, 13, 14, 15 and 19: a
        // header with no exception and no payload.
        reply.writeNoException();
        return true;
    }
}
