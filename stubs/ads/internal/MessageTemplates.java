// Stands in for an obfuscated Google Mobile Ads SDK internal: holds the shared raw template.
package ads.internal;

public final class MessageTemplates {
    public static final MessageTemplate SHARED = new MessageTemplate();
}
