// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public abstract class BaseBinderStub extends BinderStub {
    public BaseBinderStub(String descriptor) {
        super(descriptor);
    }
}
