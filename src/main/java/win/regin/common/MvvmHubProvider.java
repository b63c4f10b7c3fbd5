/*
 * Exists only for its startup hook: when declared, Android creates a content provider before the
 * app's first activity, so onCreate gives HubManager the context early. The query, type, insert,
 * delete and update methods serve no data, returning null or zero.
 */
package win.regin.common;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import hub.HubManager;

public class MvvmHubProvider extends ContentProvider {

  @Override
  public boolean onCreate() {
    // Hands the application context to the hub singleton at process start.
    HubManager.getInstance().init(getContext());
    // Returning true tells Android the provider loaded.
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    return null;
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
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
