// Stands in for an obfuscated Google Mobile Ads SDK internal (j71): shared providers of the dependency graph.
package ads.internal;

public final class j71 implements Provider {
    public static final j71 q = new j71(), r = new j71(), s = new j71(), C = new j71(), D = new j71();
}
