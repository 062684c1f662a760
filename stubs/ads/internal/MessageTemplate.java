// Stands in for an obfuscated Google Mobile Ads SDK internal: a raw message template.
package ads.internal;

public final class MessageTemplate {
}
