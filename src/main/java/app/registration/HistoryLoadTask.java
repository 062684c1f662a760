/*
 * Background task with two modes that share one HistoryState. Mode 0 reads every row of the
 * history table on a worker thread and passes the list to the state's callback on the main thread.
 * Mode 1 copies the new entry's inputs into the state in its constructor. onPreExecute then builds
 * a HistoryItem stamped with the current date and time, and the background step inserts it and
 * stores the new row id in state.result. When the insert finishes, a mode 0 task starts on the
 * same state, so every save is followed by a reload that reaches the callback.
 */
package app.registration;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import app.net.GsonUtils;
import app.support.ProxyHolder;

import storage.DatabaseProvider;

import com.database.AppDB;

import androidx.room.util.CursorUtil;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import dao.EmailHistoryDao;

import model.HistoryItem;

import java.util.ArrayList;

public final class HistoryLoadTask extends AsyncTask {
    /**
     * Fixed by the chosen constructor: 0 loads the list, 1 inserts an entry and then reloads.
     */
    public final int mode;
    public final HistoryState state;

    public HistoryLoadTask(HistoryState historyState) {
        this.mode = 0;
        this.state = historyState;
    }

    /**
     * The inputs go into the shared state now because onPreExecute, not this constructor, turns
     * them into the HistoryItem to insert.
     */
    public HistoryLoadTask(HistoryState historyState, int type, String subject, String message, Long userId) {
        this.mode = 1;
        this.state = historyState;
        historyState.type = type;
        historyState.subject = subject;
        historyState.message = message;
        historyState.userId = userId;
    }

    public final void runQuery() {
        switch (mode) {
            case 0: {
                HistoryState historyState = state;
                // The DAO comes from the database singleton, reached with the activity taken from
                // ProxyHolder as the Context.
                EmailHistoryDao emailHistoryDao = ((AppDB) DatabaseProvider.getInstance((Context) new ProxyHolder(7, historyState.activity).target).database).emailHistoryDao();
                // The query has no bind arguments, and it must be released in the finally block
                // below to return it to Room's pool.
                RoomSQLiteQuery queryStatementSqlite = RoomSQLiteQuery.acquire("SELECT * FROM history", 0);
                ((RoomDatabase) emailHistoryDao.database).assertNotSuspendingTransaction();
                Cursor cursorCursor = ((RoomDatabase) emailHistoryDao.database).query(queryStatementSqlite);

                try {
                    // Column indexes are looked up once by name, so the row loop does not depend
                    // on the table's column order.
                    int id = CursorUtil.getColumnIndex(cursorCursor, "id");
                    int userId = CursorUtil.getColumnIndex(cursorCursor, "user_id");
                    int threadId = CursorUtil.getColumnIndex(cursorCursor, "thread_id");
                    int type = CursorUtil.getColumnIndex(cursorCursor, "type");
                    int subject = CursorUtil.getColumnIndex(cursorCursor, "subject");
                    int msgResult = CursorUtil.getColumnIndex(cursorCursor, "msg_result");
                    int createdDate = CursorUtil.getColumnIndex(cursorCursor, "created_date");
                    int createdTime = CursorUtil.getColumnIndex(cursorCursor, "created_time");
                    // The list is presized to the row count; an empty table yields an empty list,
                    // not null.
                    ArrayList arrayList = new ArrayList(cursorCursor.getCount());
                    while (cursorCursor.moveToNext()) {
                        HistoryItem historyItem = new HistoryItem();
                        // Nullable columns map SQL NULL to a Java null; only type at the line
                        // below 144 is read without a null check.
                        historyItem.id = cursorCursor.isNull(id) ? null : cursorCursor.getLong(id);
                        historyItem.userId = cursorCursor.isNull(userId) ? null : cursorCursor.getLong(userId);
                        historyItem.threadId = cursorCursor.isNull(threadId) ? null : cursorCursor.getString(threadId);
                        historyItem.type = cursorCursor.getInt(type);
                        historyItem.subject = cursorCursor.isNull(subject) ? null : cursorCursor.getString(subject);
                        historyItem.msgResult = cursorCursor.isNull(msgResult) ? null : cursorCursor.getString(msgResult);
                        historyItem.createdDate = cursorCursor.isNull(createdDate) ? null : cursorCursor.getString(createdDate);
                        historyItem.createdTime = cursorCursor.isNull(createdTime) ? null : cursorCursor.getString(createdTime);
                        arrayList.add(historyItem);
                    }
                    // The list is published only after every row is read, so a failing query
                    // leaves historyItems at its earlier value.
                    historyState.historyItems = arrayList;
                } finally {
                    // Runs on both success and exception, so the cursor is always closed and the
                    // query always released.
                    cursorCursor.close();
                    queryStatementSqlite.release();
                }
            }
            return;

            default: {
                HistoryState historyState2 = state;
                // Mode 1: inserts the item built in onPreExecute and keeps the returned row id in
                // state.result.
                historyState2.result = new ProxyHolder(7, historyState2.activity).insertAndGetId(historyState2.historyItem);
            }
            return;
        }
    }

    /**
     * Called from onPostExecute, so it runs on the main thread after runQuery finished.
     */
    public final void deliverResult(Void v) {
        switch (mode) {
            case 0: {
                super.onPostExecute(v);
                // The callback receives the list that runQuery stored in the shared state.
                state.callback.onHistoryLoaded(state.historyItems);
            }
            return;

            default: {
                super.onPostExecute(v);
                // After an insert, a new mode 0 task runs on the same state, so the callback gets
                // a list that already holds the new row.
                if (state.activity != null) {
                    new HistoryLoadTask(state).execute();
                }
            }
            return;
        }
    }

    @Override
    public final Object doInBackground(Object[] voidArr) {
        // Both branches do the same work; runQuery picks the mode's work itself.
        if (this.mode != 0) {
            runQuery();
            return null;
        }
        runQuery();
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        // Both branches do the same; deliverResult switches on mode.
        if (this.mode == 0) {
            deliverResult((Void) result);
        } else {
            deliverResult((Void) result);
        }
    }

    @Override
    public final void onPreExecute() {
        // Mode 0 needs no setup before the query.
        if (this.mode != 1) {
            super.onPreExecute();
            return;
        }
        super.onPreExecute();
        HistoryState historyState = this.state;
        // The item is built on the main thread before doInBackground runs. Its date and time mark
        // when the task started, not when the row was written. The id and threadId fields stay
        // unset here.
        historyState.historyItem = new HistoryItem();

        historyState.historyItem.type = this.state.type;
        this.state.historyItem.subject = this.state.subject;
        this.state.historyItem.msgResult = this.state.message;
        this.state.historyItem.userId = this.state.userId;
        this.state.historyItem.createdDate = GsonUtils.currentDate();
        this.state.historyItem.createdTime = GsonUtils.currentTime();
    }
}
