// Stands in for Google Mobile Ads' ad loader: builds an ad component for a format.
package loader;

public class BannerLoader {
    public Object adContext;

    public AdComponent createComponent(Object context, Object request, String format, Object extras, Object listener) {
        return new AdComponent();
    }
}
