/*
 * Supplies one shared SQLite helper over a prebuilt location database that ships as the raw
 * resource location_new. On the first getInstance call it copies that resource into the app's
 * databases directory, then builds the helper. The copy is skipped only when the file already
 * exists and the marker file sf_new_location in the sync directory reads "1". queryByMobile looks
 * up rows by exact mobile value, and onCreate indexes that column.
 */
package app.video.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.android.theme.xiu.R;

import app.util2.FileUtils2;
import app.util2.FileUtils3;
import app.util2.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class LocationDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Set once inside the synchronized getInstance and returned on every later call.
     */
    private static volatile LocationDatabaseHelper instance;

    public LocationDatabaseHelper(Context context) {
        super(context, "location_new.db", null, 1);
    }

    public static synchronized LocationDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            // Copying before the helper exists means its first open finds the copied file instead
            // of creating an empty database under that name.
            copyDatabase(context);
            instance = new LocationDatabaseHelper(context);
        }
        return instance;
    }

    /**
     * True only when the marker file exists and its whole text equals "1"; any other content makes
     * copyDatabase copy again.
     */
    private static boolean isLocationCopied(Context context) {
        String locationFilePath = StoragePaths.getSyncDir(context) + File.separator + "sf_new_location";
        if (!FileUtils2.exists(locationFilePath)) {
            return false;
        }
        String value = FileUtils3.readText(new File(locationFilePath));
        return "1".equals(value);
    }

    /**
     * Every failure is caught and printed, so getInstance still builds the helper after a failed
     * copy, and the absent marker makes the next first call try again.
     */
    private static void copyDatabase(Context context) {
        InputStream in = null;
        OutputStream out = null;
        try {
            StringBuffer dirPath = new StringBuffer();
            dirPath.append("/data/data/");
            dirPath.append(context.getPackageName());
            dirPath.append("/databases");
            // 判断文件夹是否存在，不存在则创建文件夹
            File dir = new File(dirPath.toString());
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // 得到数据库文件的写入路径
            StringBuffer dbPath = dirPath.append("/").append("location_new.db");
            File file = new File(dbPath.toString());

            // A file without the marker, or a marker without the file, both lead to a fresh copy
            // that overwrites whatever database is there.
            if (file.exists() && isLocationCopied(context)) {
                return;
            }

            // 加载数据库文件
            in = context.getResources().openRawResource(R.raw.location_new);
            // 得到数据库的写入流
            out = new FileOutputStream(file.getAbsolutePath());
            // 读出流的操作
            byte[] buffer = new byte[1024];
            int length = -1;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            out.flush();
            // Reached only after every byte is written and flushed, so an interrupted copy leaves
            // no marker behind.
            markLocationCopied(context);
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private static void markLocationCopied(Context context) {
        String locationFilePath = StoragePaths.getSyncDir(context) + File.separator + "sf_new_location";
        FileUtils3.writeString("1", new File(locationFilePath));
    }

    /**
     * Returns the first row whose mobile equals the argument, an empty LocationInfo from the
     * no-argument constructor when no row matches, or null if the query throws.
     */
    public LocationInfo queryByMobile(String mobile) {
        try {
            LocationInfo locationInfo = new LocationInfo();
            Cursor cursor = getReadableDatabase().query("location",
                    new String[]{"id", "mobile", "region_number", "region_city", "operator_type"},
                    "mobile=?", new String[]{mobile}, null, null, null);
            if (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String mobileNew = cursor.getString(cursor.getColumnIndex("mobile"));
                int regionNumber = cursor.getInt(cursor.getColumnIndex("region_number"));
                String regionCity = cursor.getString(cursor.getColumnIndex("region_city"));
                int operatorType = cursor.getInt(cursor.getColumnIndex("operator_type"));
                locationInfo = new LocationInfo(id, mobileNew, regionNumber, regionCity, operatorType);
            }
            cursor.close();
            return locationInfo;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        try {
            if (sqLiteDatabase != null) {
                // Any error here, such as an ix_mobile index that already exists, is caught and
                // printed rather than failing the open.
                sqLiteDatabase.execSQL("CREATE INDEX ix_mobile on location (mobile); ");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The constructor passes version 1, and this hook performs no migration.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
