// Stands in for a play-services service proxy.
package client;

import android.os.IBinder;

import ads.BinderProxy;

public class ServiceProxy extends BinderProxy {
    public ServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
