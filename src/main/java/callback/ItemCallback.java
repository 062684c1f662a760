package callback;

import app.support.ProxyHolder;

/**
 * Row listener of the header items and the one-time plans; the host is the screen that owns the
 * list.
 */
public final class ItemCallback {
    public final Object host;

    public ItemCallback(Object host) {
        this.host = host;
    }

    /**
     * A one-time plan row: ProxyHolder selects that plan on the host's list.
     */
    public final void onItemSelected(int position) {
        // A new ProxyHolder is made for each selection. position is the row index in the host's
        // list.
        new ProxyHolder(0, host).selectProduct(position);
    }
}
