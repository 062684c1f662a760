// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

/** A message that a ProtoBuilder copies before changing it once it has been built. */
public abstract class ProtoMessage implements Cloneable {
    public ProtoMessage copy() {
        try {
            return (ProtoMessage) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
