// Stand-in for part of the Google Mobile Ads SDK.
package listeners;

public interface AdClickListener {
    void onAdClicked();
}
