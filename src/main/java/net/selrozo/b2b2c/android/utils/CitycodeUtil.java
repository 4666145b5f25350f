package net.selrozo.b2b2c.android.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import meltenix.DBManager;

/**
 * The code of a city picked by name: its number in the app's city list (assets china_cities.db,
 * table city), "" when the list has no such city.
 */
public class CitycodeUtil {

    private final Context context;
    private final String city;

    /**
     * @param city     the city's name as the picker shows it
     * @param district the district (the list has none: not used)
     * @param type     1: a city
     */
    public CitycodeUtil(Context context, String city, String district, int type) {
        // The application context is kept, so no activity is held.
        this.context = context.getApplicationContext();
        this.city = city;
    }

    public String getCode() {
        DBManager dbManager = new DBManager(context);
        // The copy must come first: opening a missing file would create an empty database without
        // the city table.
        dbManager.copyDBFile();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("china_cities.db"), null);
        // The name must match exactly; the first matching row wins.
        Cursor cursor = db.rawQuery("select id from city where name = ?", new String[]{city});
        String code = cursor.moveToFirst() ? cursor.getString(0) : "";
        cursor.close();
        db.close();
        return code;
    }
}
