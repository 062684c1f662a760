/*
 * Lazily builds the process's single Room AppDB named app_database; synchronized getInstance keeps
 * concurrent first calls to one build.
 */
package storage;

import android.content.Context;

import androidx.room.Room;

import com.database.AppDB;

/**
 * Holds the one AppDB of the process, opened on first use.
 */
public final class DatabaseProvider {
    public static DatabaseProvider instance;
    public final AppDB database;

    public DatabaseProvider(Context context) {
        // The application context keeps the long-lived database from holding the calling activity.
        this.database = Room.databaseBuilder(context.getApplicationContext(), AppDB.class, "app_database").build();
    }

    public static synchronized DatabaseProvider getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseProvider(context);
        }
        return instance;
    }
}
