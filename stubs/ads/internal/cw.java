// Stands in for an obfuscated Google Mobile Ads SDK internal (cw): a message template factory.
package ads.internal;

public final class cw {
}
