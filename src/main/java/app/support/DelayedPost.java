package app.support;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Kind 0: after the hover delay, closes the menu that follows the hovered one and opens the
 * hovered item's submenu when it has an enabled one.
 */
public final class DelayedPost implements Runnable {
    public final MenuEntry next;
    public final MenuItem item;
    public final MenuBuilder menu;

    /**
     * holder and kind are not kept.
     */
    public DelayedPost(ProxyHolder holder, MenuEntry next, MenuItem item, MenuBuilder menu, int kind) {
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (next != null) {
            // close(false) closes only that menu, not the whole chain of menus.
            next.token.close(false);
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            // 4 is MenuBuilder.FLAG_KEEP_OPEN_ON_SUBMENU_OPENED, so the parent menu stays open.
            menu.performItemAction(item, 4);
        }
    }
}
