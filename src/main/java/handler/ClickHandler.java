package handler;

/**
 * Row listener of the results list; the host is the ResultListFragment.
 */
public final class ClickHandler {
    public final Object host;

    /**
     * Untyped, so any host is accepted; the results list passes its fragment.
     */
    public ClickHandler(Object host) {
        this.host = host;
    }
}
