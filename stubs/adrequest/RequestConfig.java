// Stands in for the Google Mobile Ads SDK's RequestConfiguration: the child-directed and under-age tags, -1 while unset.
package adrequest;

public final class RequestConfig {
    public int primaryFlag = -1;
    public int secondaryFlag = -1;
}
