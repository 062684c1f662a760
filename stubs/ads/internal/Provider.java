// Stands in for an obfuscated Google Mobile Ads SDK internal: the provider type of its dependency graph.
package ads.internal;

public interface Provider {
}
