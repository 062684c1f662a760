// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class DelayedLoad implements Runnable {
    public final LoadRequest request;
    public final LoadHandler handler;
    public final LoadState state;

    public DelayedLoad(LoadRequest request, LoadHandler handler, LoadState state, int kind) {
        this.request = request;
        this.handler = handler;
        this.state = state;
    }

    @Override
    public void run() {
        handler.load(request, state);
    }
}
