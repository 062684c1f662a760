/*
 * Callback through which an implementer receives a UserInfo.
 */
package app.registration;

import model.UserInfo;

public interface DeviceInfoListener {

    void onDeviceInfo(UserInfo userInfo);
}
