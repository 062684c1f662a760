package app.support;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * One open menu in a ProxyState's queue.
 */
public final class MenuEntry {
    /**
     * The menu this entry stands for; DelayedPost closes it through this field.
     */
    public MenuBuilder token;
}
