// Stands in for the Google Mobile Ads SDK's request configuration parcel sent to its settings service.
package adsclient;

import adrequest.RequestConfig;

public final class RequestConfigParcel {
    public RequestConfigParcel(RequestConfig config) {
    }
}
