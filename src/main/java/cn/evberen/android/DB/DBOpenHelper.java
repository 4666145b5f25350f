/*
 * Opens the app's local SQLite database and defines its schema: two history tables holding an
 * autoincrement id and a name, and a Fenlei table holding an id, gc_id, gc_name, gc_ico and
 * gc_parent_id. An upgrade drops all three tables and recreates them empty, so stored rows do not
 * survive a version bump.
 */
package cn.evberen.android.DB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBOpenHelper extends SQLiteOpenHelper {
	private static String name = "history.db";
	/**
	 * Raising this number makes existing installs run onUpgrade, which wipes every stored row.
	 */
	private static Integer version = 10; // 数据库版本


	public DBOpenHelper(Context context) {
		super(context, name, null, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table goods_records(id integer primary key autoincrement,name varchar(200))");
        db.execSQL("create table store_records(id integer primary key autoincrement,name varchar(200))");
        //分类数据库
        db.execSQL("create table Fenlei(id integer primary key autoincrement,gc_id integer,gc_name varchar(200),gc_ico varchar(200),gc_parent_id integer)");

    }

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS goods_records");
        db.execSQL("DROP TABLE IF EXISTS store_records");
        db.execSQL("DROP TABLE IF EXISTS Fenlei");
        onCreate(db);
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		super.onDowngrade(db, oldVersion, newVersion);
		db.execSQL("DROP TABLE IF EXISTS goods_records");
        db.execSQL("DROP TABLE IF EXISTS store_records");
        db.execSQL("DROP TABLE IF EXISTS Fenlei");
        onCreate(db);
    }
}
