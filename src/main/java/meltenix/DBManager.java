package meltenix;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The city list database: shipped in the assets as china_cities.db (table city: name, pinyin),
 * copied once into the app's databases folder and read from there.
 */
public class DBManager {
    private static final String ASSETS_NAME = "china_cities.db";
    private static final String TABLE_NAME = "city";
    private static final String NAME = "name";
    private static final String PINYIN = "pinyin";

    private Context mContext;
    private File dbFile;

    public DBManager(Context context) {
        this.mContext = context;
        this.dbFile = context.getDatabasePath(ASSETS_NAME);
    }

    /**
     * Copies the database from the assets unless an earlier run has done it.
     */
    public void copyDBFile() {
        if (dbFile.exists()) {
            return;
        }
        dbFile.getParentFile().mkdirs();
        try {
            InputStream is = mContext.getAssets().open(ASSETS_NAME);
            OutputStream os = new FileOutputStream(dbFile);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer, 0, buffer.length)) > 0) {
                os.write(buffer, 0, length);
            }
            os.flush();
            os.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            dbFile.delete();
        }
    }

    /**
     * Every city, in pinyin order.
     */
    public List<City> getAllCities() {
        List<City> result = new ArrayList<>();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        Cursor cursor = db.rawQuery("select " + NAME + ", " + PINYIN + " from " + TABLE_NAME
                + " order by " + PINYIN, null);
        while (cursor.moveToNext()) {
            result.add(new City(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        db.close();
        return result;
    }
}
