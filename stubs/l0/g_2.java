// Stands in for an obfuscated Google Mobile Ads SDK internal (l0.g_2): holds the SDK's app-level settings (kt) and a config flag.
package l0;

public final class g_2 {
    public Object c;
    public int b;
}
