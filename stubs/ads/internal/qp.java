// Stands in for an obfuscated Google Mobile Ads SDK internal (qp): a template factory, told apart by its tag.
package ads.internal;

public final class qp {
    public final int a;

    public qp(int a) {
        this.a = a;
    }
}
