/*
 * Keeps media entries in one in-memory SQLite table and serves them through the ContentProvider
 * calls, so the app's image and video queries, inserts, updates, deletes and file opens all act on
 * the same rows. Each call turns its URI into a condition through where, which fills the argument
 * list in the order of its placeholders; join then appends the caller's arguments after them.
 * onCreate must run before any other call, since db is null until then; Device reaches it through
 * Robolectric's provider setup and adds its files through add. getType and openFile reuse query to
 * read one column of the first matching row.
 */
package com.elnovio.saas.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The device's media store (authority "media", set up by Device): one table of files in memory,
 * seen as content://media/external/images/media[/ID], …/video/media[/ID] and …/file[/ID]; a query's
 * selection goes in brackets after the store's own condition, as the older stores did (the album
 * screen closes that bracket to add a GROUP BY). Files open from their _data path.
 */
public class DeviceMedia extends ContentProvider {

    /**
     * Made by onCreate and closed by shutdown; every table access goes through it.
     */
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, so the rows last only as long as this provider.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT, title TEXT,"
                + " mime_type TEXT, media_type INTEGER, _size INTEGER, width INTEGER, height INTEGER, duration INTEGER,"
                + " orientation INTEGER DEFAULT 0, bucket_id TEXT, bucket_display_name TEXT, datetaken INTEGER,"
                + " date_added INTEGER, date_modified INTEGER, isprivate INTEGER DEFAULT 0)");
        return true;
    }

    @Override
    public void shutdown() {
        db.close();
    }

    /** Adds a file of the device's storage; its content URI. */
    Uri add(File file, String mime, int width, int height, long duration) {
        // The table URI decides media_type in insert, so a mime such as "video/mp4" files the row
        // as video and anything else as an image.
        Uri table = mime.startsWith("video") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        return insert(table, Device.values(file, mime, width, height, duration));
    }

    /** The condition of a URI: media type and id, with their arguments put before the caller's. */
    private String where(Uri uri, List<String> args) {
        List<String> parts = new ArrayList<>();
        List<String> segments = uri.getPathSegments();
        if (segments.contains("images")) {
            parts.add("media_type=?");
            args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
        } else if (segments.contains("video")) {
            parts.add("media_type=?");
            args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
        }
        String last = uri.getLastPathSegment();
        // The numeric check keeps "media" in .../images/media from being taken as an id.
        if (last != null && last.matches("[0-9]+")) {
            parts.add("_id=?");
            args.add(last);
        }
        // Empty when the URI names neither a type nor an id, which query and and() treat as no
        // condition of the store's own.
        return String.join(" AND ", parts);
    }

    private static String[] join(List<String> own, String[] args) {
        List<String> all = new ArrayList<>(own);
        if (args != null) {
            all.addAll(Arrays.asList(args));
        }
        return all.toArray(new String[0]);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> args = new ArrayList<>();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("files");
        String where = where(uri, args);
        if (!where.isEmpty()) {
            builder.appendWhere(where);
        }
        // The store's arguments come first, matching appendWhere's condition placed before the
        // caller's selection; swapping them would bind values to the wrong placeholders.
        return builder.query(db, projection, selection, join(args, selectionArgs), null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor cursor = query(uri, new String[]{"mime_type"}, null, null, null)) {
            // A URI matching no row gives null; with several rows the first row's type is
            // returned.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Copied so adding media_type and _data leaves the caller's values unchanged.
        values = new ContentValues(values);
        boolean video = uri.getPathSegments().contains("video");
        // Any URI without a "video" segment, including .../file, inserts an image row.
        values.put("media_type", video ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO : MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        if (!values.containsKey("_data")) {
            // a new entry without a file (MediaStore.Images.Media.insertImage): its file in Pictures
            File dir = Environment.getExternalStoragePublicDirectory(video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            String name = values.getAsString("_display_name");
            values.put("_data", new File(dir, name != null ? name : System.currentTimeMillis() + (video ? ".mp4" : ".jpg")).getAbsolutePath());
        }
        return ContentUris.withAppendedId(uri, db.insert("files", null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        String where = and(where(uri, args), selection);
        return db.update("files", values, where, join(args, selectionArgs));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        String where = and(where(uri, args), selection);
        return db.delete("files", where, join(args, selectionArgs));
    }

    private static String and(String own, String selection) {
        if (selection == null || selection.isEmpty()) {
            // Null rather than empty, so an update or delete with no conditions applies to every
            // row.
            return own.isEmpty() ? null : own;
        }
        // For example, own "media_type=?" and selection "_size>?" give "media_type=? AND
        // (_size>?)", with the arguments ["1", then the caller's].
        return own.isEmpty() ? selection : own + " AND (" + selection + ")";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor cursor = query(uri, new String[]{"_data"}, null, null, null)) {
            // A URI matching no row fails as a missing file.
            if (!cursor.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            File file = new File(cursor.getString(0));
            // Made so a write mode can create the file even where its folder does not exist yet.
            file.getParentFile().mkdirs();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }
    }
}
