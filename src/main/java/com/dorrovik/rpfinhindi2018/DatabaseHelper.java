package com.dorrovik.rpfinhindi2018;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a database that ships in assets. On first use the asset of the same name is copied to the
 * app's database path, and that copy is opened from then on.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private Context mContext;
    private String mName;

    public DatabaseHelper(Context context, String name) {
        super(context, name, null, 1);
        mContext = context;
        mName = name;
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        File dbFile = mContext.getDatabasePath(mName);
        if (!dbFile.exists()) {
            dbFile.getParentFile().mkdirs();
            try (InputStream in = mContext.getAssets().open(mName);
                 OutputStream out = new FileOutputStream(dbFile)) {
                byte[] buffer = new byte[8192];
                int length;
                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
            } catch (IOException e) {
                throw new RuntimeException("Cannot copy " + mName + " from assets", e);
            }
        }
        return super.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
