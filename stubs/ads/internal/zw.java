// Stands in for an obfuscated Google Mobile Ads SDK internal (zw): holds the shared raw template.
package ads.internal;

public final class zw {
    public static final yw a = new yw();
}
