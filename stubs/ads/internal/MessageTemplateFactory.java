// Stands in for an obfuscated Google Mobile Ads SDK internal: a message template factory.
package ads.internal;

public final class MessageTemplateFactory {
}
