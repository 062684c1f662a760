/*
 * Holds one ad request value, fixed at construction, on a BaseHolder.
 */
package ads.internal;

import client.AdRequestInfo;

public final class RequestHolder extends BaseHolder {
    public final AdRequestInfo adRequest;

    public RequestHolder(AdRequestInfo adRequest) {
        this.adRequest = adRequest;
    }
}
