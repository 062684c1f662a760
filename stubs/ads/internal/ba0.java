// Stands in for Google Mobile Ads' overlay event callback (renamed build).
package ads.internal;

public interface ba0 {
    void D();
}
