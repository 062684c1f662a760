package listener;

/**
 * Row listener of the lists where one item at a time is selected (paywall plans, home tabs); the
 * host is the screen that owns the list.
 */
public final class SelectionListener {
    public final Object host;

    /**
     * Untyped; each list passes the screen that owns it.
     */
    public SelectionListener(Object host) {
        this.host = host;
    }
}
