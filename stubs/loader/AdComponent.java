// Stands in for a Google Mobile Ads ad component: provides a plain banner placeholder.
package loader;

import ads.BannerAd;

public class AdComponent {
    public final m2.b_2 adProvider = BannerAd::new;
}
