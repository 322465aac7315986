package com.tools.screenshot.domainmodel;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's own database. It holds the absolute paths of the favourite images, one row each.
 */
final class DbDao extends SQLiteOpenHelper {
  private static final String TABLE = "favorites";

  DbDao(Context context) {
    super(context.getApplicationContext(), "screenshot.db", null, 1);
  }

  @Override public void onCreate(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE " + TABLE + " (path TEXT PRIMARY KEY)");
  }

  @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Only one version exists so far.
  }

  Set<String> getFavorites() {
    Set<String> paths = new HashSet<>();
    Cursor cursor = getReadableDatabase().query(TABLE, new String[] { "path" }, null, null, null, null, null);
    while (cursor.moveToNext()) {
      paths.add(cursor.getString(0));
    }
    cursor.close();
    return paths;
  }

  void setFavorite(String path, boolean favorite) {
    if (favorite) {
      ContentValues values = new ContentValues();
      values.put("path", path);
      getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    } else {
      getWritableDatabase().delete(TABLE, "path=?", new String[] { path });
    }
  }

  /**
   * A moved or renamed image stays a favourite under its new path.
   */
  void move(String from, String to) {
    ContentValues values = new ContentValues();
    values.put("path", to);
    getWritableDatabase().update(TABLE, values, "path=?", new String[] { from });
  }
}
