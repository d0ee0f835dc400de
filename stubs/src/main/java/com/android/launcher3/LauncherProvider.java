// Host stand-in (stubs/): the launcher's content provider of the apps it shows. It serves the rows
// put in through insert, each with the columns asked for.
package com.android.launcher3;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class LauncherProvider extends ContentProvider {

  public static final String AUTHORITY = "com.android.launcher3.settings";

  /** Rows: "intent" (the app's intent URI) and "screen" (its page, 0 for the first). */
  public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/favorites");

  private final List<ContentValues> rows = new ArrayList<>();

  @Override
  public boolean onCreate() {
    return true;
  }

  @Override
  public synchronized Uri insert(Uri uri, ContentValues values) {
    rows.add(new ContentValues(values));
    return uri;
  }

  @Override
  public synchronized Cursor query(
      Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    // This stub ignores selection, selectionArgs and sortOrder and returns every inserted row,
    // unlike the launcher's provider, which applies them to its database query.
    MatrixCursor cursor = new MatrixCursor(projection);
    for (ContentValues row : rows) {
      Object[] values = new Object[projection.length];
      for (int column = 0; column < projection.length; column++) {
        values[column] = row.get(projection[column]);
      }
      cursor.addRow(values);
    }
    return cursor;
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }
}
