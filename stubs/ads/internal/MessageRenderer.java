// Stands in for an obfuscated Google Mobile Ads SDK internal: a message renderer made from a template factory, a template, a template name and the package info.
package ads.internal;

import android.content.pm.PackageInfo;

public final class MessageRenderer {
    public MessageRenderer(MessageTemplateFactory templateFactory, MessageTemplate template, String templateName, PackageInfo packageInfo) {
    }
}
