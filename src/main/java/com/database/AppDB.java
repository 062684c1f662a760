/*
 * Declares the Room database as an abstract RoomDatabase with one abstract accessor per
 * data-access object; AppDB_Impl supplies each accessor and builds each object once on first
 * request.
 */
package com.database;

import dao.AssistantDao;
import dao.EmailHistoryDao;
import dao.HistoryDao;
import dao.ThreadDao;

import androidx.room.RoomDatabase;

import storage.DailyLimitDao;
import app.data.dao.DataAccessHub;

public abstract class AppDB extends RoomDatabase {

    public abstract DataAccessHub userDao();

    public abstract HistoryDao historyDao();

    public abstract EmailHistoryDao emailHistoryDao();

    public abstract AssistantDao assistantDao();

    public abstract DailyLimitDao dailyLimitDao();

    public abstract ThreadDao threadDao();
}
