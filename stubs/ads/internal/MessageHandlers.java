// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class MessageHandlers {
    public static final BaseMessageHandler DEFAULT = new BaseMessageHandler();
}
