/*
 * Mutable state passed between HistoryLoadTask phases. It holds the inputs for a new history
 * entry, the item built from them, the inserted row id in result and the loaded list handed to the
 * callback.
 */
package app.registration;

import android.app.Activity;

import model.HistoryItem;

import java.util.ArrayList;

public final class HistoryState {
    public final Activity activity;
    public final HistoryCallback callback;
    public ArrayList historyItems;
    public HistoryItem historyItem;
    public String subject;
    public String message;
    public int type;
    public Long userId;
    public long result = 0;

    public HistoryState(Activity activity, HistoryCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }
}
