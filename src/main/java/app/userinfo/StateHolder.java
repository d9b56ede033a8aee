/*
 * Holds a replaceable PendingState and accepts a map of extras.
 */
package app.userinfo;

import java.util.Map;

import app.device.PendingState;

public interface StateHolder {

    PendingState getState();
    void setState(PendingState pendingState);
    void setExtras(Map tachyonData);
}
