/*
 * Declares the contract that DBManager uses to fill an object from a cursor row. DBManager looks
 * up initWithCursor by the name held in METHOD_INIT_WITH_CURSOR.
 */
package com.drarilin.android.manager.db;

import android.content.ContentValues;
import android.database.Cursor;

/**
 *
 * 如果要使用对应的游标转化POJO
 * POJO中必须实现initWithCursor方法
 */
public interface Cursor2Object {

    public static final String METHOD_INIT_WITH_CURSOR = "initWithCursor";

    public void initWithCursor(Cursor cursor);

    public void initContentValues(ContentValues values);


}
