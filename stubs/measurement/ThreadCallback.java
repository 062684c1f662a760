// Stands in for a menu item hover listener.
package measurement;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface ThreadCallback {
    void scheduleDelayedPost(MenuBuilder token, MenuItem entry);

    void onMenuAction(MenuBuilder token, MenuItem item);
}
