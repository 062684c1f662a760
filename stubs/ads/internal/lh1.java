// Stands in for an obfuscated Google Mobile Ads SDK internal (lh1): the provider type of its dependency graph.
package ads.internal;

public interface lh1 {
}
