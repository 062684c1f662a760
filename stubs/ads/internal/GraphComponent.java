// Stands in for an obfuscated Google Mobile Ads SDK internal: the component holding the graph's base providers.
package ads.internal;

public final class GraphComponent {
    public Provider d;
    public Provider f;
    public Provider q;
    public Provider H;
}
