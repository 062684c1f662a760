// Stands in for an obfuscated Google Mobile Ads SDK internal (yw): a raw message template.
package ads.internal;

public final class yw {
}
