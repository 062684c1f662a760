// Stands in for a Google Mobile Ads ad component: provides a plain banner placeholder.
package loader;

import ads.BannerAd;

public class AdComponent {
    public final javax.inject.Provider adProvider = BannerAd::new;
}
