// Stands in for a Google Mobile Ads banner ad.
package ads;

public class BannerAd {
}
