// Stands in for an obfuscated Google Mobile Ads SDK internal: a template factory, told apart by its tag.
package ads.internal;

public final class TemplateFactory {
    public TemplateFactory(int tag) {
    }
}
