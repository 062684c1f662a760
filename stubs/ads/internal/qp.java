// Stands in for an obfuscated Google Mobile Ads SDK internal (qp): a template factory, told apart by its tag.
package ads.internal;

public final class qp {
    public qp(int a) {
    }
}
