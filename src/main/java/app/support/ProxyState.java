package app.support;

import android.os.Handler;

import java.util.ArrayList;

/**
 * The open menus, in order, and the handler their delayed posts run on.
 */
public final class ProxyState {
    public Handler handler;
    /**
     * Final, so it is changed in place and never replaced.
     */
    public final ArrayList<MenuEntry> queue = new ArrayList<>();
}
