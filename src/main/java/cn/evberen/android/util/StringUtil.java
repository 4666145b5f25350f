package cn.evberen.android.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.math.BigDecimal;

/**
 * Text helpers: prices, picked files and place names.
 */
public class StringUtil {

    /**
     * A number as a price with two decimals ("12.5" -> "12.50").
     */
    public static String decimal(String number) {
        // Rounds half up: "2.345" gives "2.35" and "7" gives "7.00". A null or non-numeric
        // argument throws.
        return new BigDecimal(number).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * The file path behind a picked uri (a file uri or a media content uri).
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A uri with no scheme is taken as a plain path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        // Other schemes query the content resolver for the DATA column; the result is null when
        // the query fails or finds no row.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * The place of a location fix: the district when there is one, else the city.
     */
    public static String extractLocation(String city, String district) {
        // An empty district also falls back to the city, and the city may itself be null.
        return district != null && district.length() > 0 ? district : city;
    }
}
