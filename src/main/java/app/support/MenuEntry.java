package app.support;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * One open menu in a ProxyState's queue.
 */
public final class MenuEntry {
    public final MenuBuilder token;

    public MenuEntry(MenuBuilder token) {
        this.token = token;
    }
}
