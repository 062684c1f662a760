// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public class ProtoBuilder {
    public Object message;
    public boolean needsCopy;

    public ProtoBuilder(ProtoMessage message) {
        this.message = message.copy();
    }

    public void ensureMutable() {
        message = ((ProtoMessage) message).copy();
    }

    public Object build() {
        needsCopy = true;
        return message;
    }
}
