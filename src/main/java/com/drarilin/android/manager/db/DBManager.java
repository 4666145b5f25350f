/*
 * Holds SQLite database handles and a helper, runs raw SQL queries with optional debug logging,
 * and maps cursor rows to objects. Mapping works by reflectively calling initWithCursor on new
 * instances. DBManager never assigns the handles except to null in release, so they must be set
 * before any read. After release, isEnable is false and reads fail on the null readable handle.
 * Two methods also log the table count and the table names from sqlite_master.
 */
package com.drarilin.android.manager.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class DBManager {

    /**
     * Called once for each mapped row, after the object is filled and before it is added to the
     * result list.
     */
    public interface FetchDataCallBack<T> {
        public void onFetchData(T data);
    }

    private static final String TAG = "DBManager";
    protected Context mContext;
    protected SQLiteDatabase mWritableDB;
    protected SQLiteDatabase mReadableDB;
    protected SQLiteOpenHelper mSQLiteUtil;
    private boolean mLogger = true;

    protected void enableLogger() {
        mLogger = true;
    }

    protected void disableLogger() {
        mLogger = false;
    }

    /**
     * Closes both database handles and then the helper, then nulls all three. After this, isEnable
     * reports false.
     */
    public void release() {
        if (mWritableDB != null) {
            mWritableDB.close();
        }
        if (mReadableDB != null) {
            mReadableDB.close();
        }
        if (mSQLiteUtil != null) {
            mSQLiteUtil.close();
        }
        mWritableDB = null;
        mReadableDB = null;
        mSQLiteUtil = null;
    }

    public boolean isEnable() {
        return mSQLiteUtil != null && mWritableDB != null && mReadableDB != null;
    }

    /**
     * Requires mReadableDB to be set. The caller owns the returned cursor and must close it,
     * unless it passes the cursor to fetchDataFromCursor, which closes it.
     */
    protected Cursor readDataFromDB(String sql, String[] selectionArgs) {
        if (mLogger) {
            Log.d(TAG, "SQL: " + sql);
        }
        return mReadableDB.rawQuery(sql, selectionArgs);
    }

    protected Cursor readDataFromDB(String sql) {
        return readDataFromDB(sql, null);
    }

    protected <T> List<T> fetchDataFromCursor(Class<T> clazz, Cursor cursor) {
        return fetchDataFromCursor(clazz, cursor, null);
    }

    /**
     * Finds a public initWithCursor(Cursor) on clazz. For each row it creates an instance through
     * the no-arg constructor, fills it, hands it to callBack and adds it to the list. For example,
     * three rows give a list of three in row order. Any exception is printed and ends the loop,
     * and the rows mapped so far are returned. The cursor is closed in every case, and a null
     * cursor gives an empty list.
     */
    protected <T> List<T> fetchDataFromCursor(Class<T> clazz, Cursor cursor, FetchDataCallBack<T> callBack) {
        List<T> dataList = new ArrayList<T>();
        if (cursor != null) {
            try {
                Method initWithCursorMethod = clazz.getMethod(Cursor2Object.METHOD_INIT_WITH_CURSOR,
                        Cursor.class);

                while (cursor.moveToNext()) {
                    T obj = clazz.newInstance();
                    initWithCursorMethod.invoke(obj, cursor);
                    if (callBack != null) {
                        callBack.onFetchData(obj);
                    }
                    dataList.add(obj);
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return dataList;
    }

    /**
     * Reads the alias column c from the count query. The value is only logged, not returned.
     */
    public void readDBTableCount() {
        String sql = SQL.SELECT_ALL_TABLE_COUNT;
        Cursor cursor = readDataFromDB(sql);
        String count = null;
        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getString(cursor.getColumnIndex("c"));
            cursor.close();
        }
        if (mLogger) {
            Log.v(TAG, "table count>>" + count);
        }
    }

    public void readDBTableName() {
        String sql = SQL.SELECT_ALL_TABLE_NAME;
        Cursor cursor = readDataFromDB(sql);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                if (mLogger) {
                    Log.v(TAG, "table >>" + cursor.getString(cursor.getColumnIndex("name")));
                }
            }
            cursor.close();
        }
    }

}
