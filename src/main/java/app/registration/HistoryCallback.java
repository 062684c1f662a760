/*
 * Receives the list of HistoryItem rows that HistoryLoadTask read from the history table.
 */
package app.registration;

import java.util.ArrayList;

public interface HistoryCallback {
    void onHistoryLoaded(ArrayList list);
}
