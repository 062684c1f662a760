// Stands in for an obfuscated Google Mobile Ads SDK internal: a message formatter made from a template factory, a template and the placeholder config.
package ads.internal;

import java.util.List;

public final class MessageFormatter {
    public MessageFormatter(TemplateFactory templateFactory, MessageTemplate template, List placeholderConfig, int tag) {
    }
}
