/*
 * Gives Robolectric tests a picture library. addPicture draws a one-colour JPEG into a DCIM album
 * folder under the external storage directory. It then inserts a matching row through an in-memory
 * SQLite ContentProvider created under the authority "media", so queries on the images table see
 * the picture. Each fixture builds its own provider in the constructor, and the database lives
 * only as long as that provider. Each added picture gets a datetaken one second after the previous
 * one, so sorting by datetaken follows insertion order.
 */
package com.elnovio.baselib.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * The device's picture library for the album screens: JPEG files on the external storage and the
 * MediaStore images table over them, answered from SQLite like the media provider does.
 */
public final class MediaStoreFixture {

    /** The media provider's images table (only the columns the screens read). */
    public static class ImagesProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // SQLiteDatabase.create(null) opens an in-memory database, so each provider, and so
            // each fixture, starts with an empty images table.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, bucket_id TEXT,"
                    + " bucket_display_name TEXT, datetaken INTEGER, isprivate INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
            qb.setTables("images");
            // The uri is not consulted, so every query reads the one images table. Projection,
            // selection, arguments and sort order go straight to SQLite.
            return qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The row id from db.insert is appended to the caller's uri. db.insert returns -1 when
            // the insert fails, which would give a uri ending in -1.
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("images", null, values)));
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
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

    private final ImagesProvider provider;
    /**
     * Base datetaken in milliseconds. addPicture adds 1000 before storing, so the first picture
     * gets 1_600_000_001_000 and the second 1_600_000_002_000.
     */
    private long taken = 1_600_000_000_000L;

    public MediaStoreFixture() {
        provider = Robolectric.buildContentProvider(ImagesProvider.class).create("media").get();
    }

    /** Writes a width x height JPEG into the album folder and adds it to the library (newest last). */
    public String addPicture(String album, String name, int width, int height) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/" + album);
        // An existing album folder is reused: mkdirs then returns false, and its result is not
        // used.
        dir.mkdirs();
        File file = new File(dir, name);
        writeJpeg(file, width, height);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        // The bucket id is the String hash of the folder's absolute path, so all pictures of one
        // album share a bucket.
        values.put(MediaStore.Images.Media.BUCKET_ID, String.valueOf(dir.getAbsolutePath().hashCode()));
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, album);
        // The compound assignment stores the already increased value, so no two pictures of one
        // fixture share a datetaken.
        values.put("datetaken", taken += 1000);
        values.put("isprivate", 0);
        provider.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file.getAbsolutePath();
    }

    /**
     * Fills the whole image with one colour. A width or height of zero or less makes the
     * BufferedImage constructor throw IllegalArgumentException.
     */
    public static void writeJpeg(File file, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.ORANGE);
        g.fillRect(0, 0, width, height);
        g.dispose();
        ImageIO.write(image, "jpg", file);
    }
}
