/*
 * Loads the full province, city and district hierarchy from a bundled SQLite file into one
 * RegionListPO. getAddressList opens the database through openDatabase, which first copies
 * city_v1.db from the app assets into the app's internal db directory when that copy is missing or
 * small. It then reads provinces, each province's cities and each city's districts, linking a
 * child row to its parent by pcode. The open database lives in the inherited mReadableDB field and
 * is passed on to the parent's release when the reads end.
 */
package com.drarilin.android.manager;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.drarilin.android.manager.db.DBManager;
import com.drarilin.android.pojo.RegionListPO;
import com.drarilin.android.pojo.RegionPO;
import com.drarilin.android.util.AppUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

public class RegionBManager extends DBManager {

    public static final String TAG = "RegionBManager";
    public static final String DB_NAME = "city_v1.db";
    private static final String VERSION = "v1";
    private File file = null;
    private final int BUFFER_SIZE = 1024;
    private Context context;

    public RegionBManager(Context context) {
        this.context = context;
        disableLogger();
    }

    /**
     * Issues 1 + P + C queries for P provinces and C cities in total, all inside one transaction
     * on the same connection; for 2 provinces with 3 cities each that is 1 + 2 + 6 = 9 queries.
     */
    public RegionListPO getAddressList() {
        RegionListPO result = null;
        String path = AppUtil.getAppInternalPath() + "/" + "db";
        String dbPath = path + "/" + DB_NAME;
        mReadableDB = openDatabase(dbPath);
        mReadableDB.beginTransaction();

        String sql = "select * from province order by id";
        Cursor provinceCursor = readDataFromDB(sql);
        List<RegionPO> provinceList = fetchDataFromCursor(RegionPO.class, provinceCursor);
        // A null province list leaves result null, but the transaction is still closed and release
        // still runs below.
        if (provinceList != null) {

            result = new RegionListPO();
            int provinceListSize = provinceList.size();
            // cityMap is keyed by province code and districtMap by city code, each holding the
            // child rows whose pcode equals that code. A province whose city list came back null
            // is still put into cityMap with a null value.
            HashMap<String, List<RegionPO>> cityMap = new HashMap<String, List<RegionPO>>(provinceListSize);
            HashMap<String, List<RegionPO>> districtMap = new HashMap<String, List<RegionPO>>();

            for (int i = 0; i < provinceListSize; i++) {
                RegionPO provinceAddressPO = provinceList.get(i);
                List<RegionPO> cityList = fetchDataFromCursor(RegionPO.class,
                        readDataFromDB("select * from city where pcode=?" + " order by id asc",
                                new String[]{provinceAddressPO.getCode()}));
                if (cityList != null) {
                    int cityListSize = cityList.size();
                    for (int x = 0; x < cityListSize; x++) {
                        RegionPO cityAddressPO = cityList.get(x);
                        List<RegionPO> districtList = fetchDataFromCursor(RegionPO.class,
                                readDataFromDB("select * from district where pcode=?" + " order by id asc",
                                        new String[]{cityAddressPO.getCode()}));
                        districtMap.put(cityAddressPO.getCode(), districtList);
                    }
                }
                cityMap.put(provinceAddressPO.getCode(), cityList);
            }

            result.setProvinceList(provinceList);
            result.setCityMap(cityMap);
            result.setDistrictMap(districtMap);
        }

        // Marking success before endTransaction commits; nothing is written here, so the
        // transaction only groups the reads.
        mReadableDB.setTransactionSuccessful();
        mReadableDB.endTransaction();
        release();

        return result;
    }

    /**
     * Copies the asset in 1024-byte chunks when the target file is missing or under 5000 bytes,
     * creating the db directory first, then opens it. Any exception while copying or opening
     * deletes the file, so the next call copies again, and null is returned.
     */
    private SQLiteDatabase openDatabase(String fileName) {
        SQLiteDatabase result = null;
        try {
            file = new File(fileName);
            Log.v(TAG, "file>>" + fileName);
            if (!file.exists() || file.length() < 5000) {
                file.getParentFile().mkdirs();
                InputStream is = context.getAssets().open(DB_NAME);
                FileOutputStream fos = new FileOutputStream(fileName);
                byte[] buffer = new byte[BUFFER_SIZE];
                int count = 0;
                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                    fos.flush();
                }
                if (fos != null) {
                    fos.close();
                }
                is.close();

            }

            Log.v(TAG, "file len>>" + file.length());
            mReadableDB = SQLiteDatabase.openOrCreateDatabase(fileName, null);
            result = mReadableDB;
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
        }
        return result;
    }

}
