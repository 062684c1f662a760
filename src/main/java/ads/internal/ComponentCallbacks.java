/*
 * Declares a binder interface of component lifecycle callbacks. Most methods receive an
 * ObjectHandle wrapping the affected object, onCreate and onResume take no arguments, and
 * onRequestPermissions also takes a ResultCallback.
 */
package ads.internal;

import android.os.IInterface;

import wrapper.ObjectHandle;

public interface ComponentCallbacks extends IInterface {
    void onActivityResult(ObjectHandle handle, int code);

    void onBackPressed(ObjectHandle handle);

    void onCreate();

    void onDestroy(ObjectHandle handle);

    void onPause(ObjectHandle handle);

    void onRequestPermissions(ObjectHandle handle, ResultCallback callback);

    void onRestart(ObjectHandle handle);

    void onResume();

    void onSaveInstanceState(ObjectHandle handle);

    void onStop(ObjectHandle handle);

    void onStart(ObjectHandle handle);
}
