package com.elnovio.saas.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;
import android.provider.Settings;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import javax.imageio.ImageIO;

/**
 * The launcher's device, besides the screen: China's time zone, mounted external storage with a few
 * pictures and a video in its media store (DeviceMedia) and a document, location providers with the
 * fix that `location` sets (and the address its geocoder answers), and the device's answers to what
 * the app asks outside itself: the permission prompt and the overlay setting (a user allows), the camera app (a generated
 * picture at EXTRA_OUTPUT) and the gallery (one of the device's pictures, or its video); its media
 * player plays any file or URL (a length for each), its activity manager tells whether the app is in
 * front, and it prints the app's notifications and taps one. Everything is made at run time.
 */
final class Device {

    /** What Activity.requestPermissions starts (PackageManager's hidden names). */
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    private final Application app;
    private final List<Uri> pictures = new ArrayList<>();
    private Uri video;
    private DeviceMedia media;

    Device(Application app) {
        this.app = app;
    }

    /** Before the app starts (main). */
    static void setTimeZone() {
        System.setProperty("user.timezone", "Asia/Shanghai");
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    /** Before the Application starts (AppLauncher's application is made lazily, after this). */
    static void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the public folders (DCIM, Documents, …) in the storage's root, as on a device
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    /** After the Application started: the media store with its files, a document, location providers. */
    void setUp() throws IOException, ClassNotFoundException {
        media = Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        int[] colours = {0x3F7FBF, 0xBF7F3F, 0x3FBF7F};
        for (int i = 0; i < colours.length; i++) {
            File file = new File(camera, "IMG_2024010" + (i + 1) + "_0900" + i + "0.jpg");
            writePicture(file, colours[i]);
            pictures.add(media.add(file, "image/jpeg", 640, 480, 0));
        }
        File clip = new File(camera, "VID_20240104_090000.mp4");
        writePicture(clip, 0x7F3FBF);   // the picture stands in for the frames: nothing here decodes video
        video = media.add(clip, "video/mp4", 640, 480, 5000);
        File documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        documents.mkdirs();
        Files.write(new File(documents, "运输说明.txt").toPath(), "一份放在设备上的文档。\n".getBytes(StandardCharsets.UTF_8));
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // notifications allowed, as the notification service tells (MainActivity asks it on every start)
        ReflectionHelpers.setStaticField(NotificationManager.class, "sService",
                ReflectionHelpers.createDelegatingProxy(Class.forName("android.app.INotificationManager"), new NotificationService()));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(duration(source), 0));
    }

    /**
     * The media player's length of what it plays: a media store file's duration, else a file's size at
     * the recorder's 8 kbit/s (a byte a millisecond), else ten seconds (a stream).
     */
    private int duration(DataSource source) {
        String name = ReflectionHelpers.getField(source, "dataSource");
        try (Cursor listed = app.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.MediaColumns.DURATION}, MediaStore.MediaColumns.DATA + "=?", new String[]{name}, null)) {
            if (listed != null && listed.moveToFirst()) {
                return listed.getInt(0);
            }
        }
        File file = new File(name);
        return file.isFile() ? (int) file.length() : 10_000;
    }

    /** What the notification service answers beyond the platform's default answers. */
    static final class NotificationService {
        public boolean areNotificationsEnabledForPackage(String pkg, int uid) {
            return true;
        }
    }

    /** The app's process in front (its activity shown) or in the background (home key), as the activity manager tells it. */
    void setForeground(boolean foreground) {
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.processName.equals(app.getPackageName())) {
                process.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
            }
        }
    }

    private final Set<Notification> notified = Collections.newSetFromMap(new IdentityHashMap<>());

    /** Prints each notification the app posts (title and text), once. */
    void printNotifications() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            if (notified.add(notification)) {
                System.out.println("-- notification \"" + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + "\": \""
                        + notification.extras.getCharSequence(Notification.EXTRA_TEXT) + "\" --");
            }
        }
    }

    /**
     * Taps a shown notification: the one with this title or text as printed, or the newest where none is
     * given. Its content intent (else its full-screen one) is sent and an auto-cancel one taken away, as
     * from a device's shade; false where none is shown or it has no intent (said so).
     */
    boolean tapNotification(String key) throws PendingIntent.CanceledException {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        StatusBarNotification tapped = null;
        for (StatusBarNotification shown : manager.getActiveNotifications()) {
            Notification n = shown.getNotification();
            if (key.isEmpty() ? tapped == null || n.when >= tapped.getNotification().when
                    : key.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))
                    || key.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                tapped = shown;
            }
        }
        // as the system's shade: its content intent, else its full-screen one (an incoming call's)
        PendingIntent intent = tapped == null ? null : tapped.getNotification().contentIntent != null
                ? tapped.getNotification().contentIntent : tapped.getNotification().fullScreenIntent;
        if (intent == null) {
            System.out.println(tapped == null ? "no such notification" : "the notification does nothing when tapped");
            return false;
        }
        if ((tapped.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) {
            manager.cancel(tapped.getTag(), tapped.getId());
        }
        intent.send();
        return true;
    }

    /** The activities of the app's manifest. */
    ActivityInfo[] activities() throws PackageManager.NameNotFoundException {
        return app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
    }

    /** A file's content URI where the media store lists it (as a gallery shares it), else its file URI. */
    Uri uriOf(File file) {
        try (Cursor listed = app.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.MediaColumns._ID, "media_type"}, MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()}, null)) {
            if (listed != null && listed.moveToFirst()) {
                return ContentUris.withAppendedId(listed.getInt(1) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                        ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, listed.getLong(0));
            }
        }
        return Uri.fromFile(file);
    }

    void shutDown() {
        if (media != null) {
            media.shutdown();
        }
    }

    /**
     * The device's position: a new fix from GPS and the network, heard by their listeners. With a
     * city and an address, the device's geocoder answers them (a place at this position) from now on.
     */
    void setLocation(double latitude, double longitude, String city, String addressLine) {
        if (city != null) {
            Address address = new Address(Locale.CHINA);
            address.setLocality(city);
            address.setAddressLine(0, addressLine);
            address.setFeatureName(addressLine);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            ShadowDeviceGeocoder.KNOWN.clear();
            ShadowDeviceGeocoder.KNOWN.add(address);
        }
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location fix = new Location(provider);
            fix.setLatitude(latitude);
            fix.setLongitude(longitude);
            fix.setAccuracy(10);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(locations).simulateLocation(fix);
        }
    }

    /**
     * The device's answer to an intent that no activity of the app takes: {result code, data}, or
     * null where the device has no such app (a for-result caller then gets RESULT_CANCELED, as from
     * a screen left with back). Prints what the device did.
     */
    Object[] answer(Intent intent) throws IOException {
        String action = String.valueOf(intent.getAction());
        switch (action) {
            case REQUEST_PERMISSIONS:
                return allow(intent.getStringArrayExtra(PERMISSION_NAMES));
            case Settings.ACTION_MANAGE_OVERLAY_PERMISSION:
                // the setting "display over other apps": the user switches it on and goes back (no result, as there)
                ShadowSettings.setCanDrawOverlays(true);
                System.out.println("-- display over other apps: allowed --");
                return new Object[]{Activity.RESULT_CANCELED, null};
            case MediaStore.ACTION_IMAGE_CAPTURE:
                return takePicture(intent);
            case Intent.ACTION_PICK:
            case Intent.ACTION_GET_CONTENT:
                String type = intent.getType() != null ? intent.getType() : String.valueOf(intent.getData());
                Uri picked = type.contains("video") ? video : pictures.get(0);
                System.out.println("-- gallery: " + picked + " picked --");
                return new Object[]{Activity.RESULT_OK, new Intent().setData(picked)};
            default:
                System.out.println("-- " + action + (intent.getData() != null ? " " + intent.getData() : "")
                        + ": outside the app (back, no result) --");
                return null;
        }
    }

    /** The permission prompt: a user taps Allow. */
    private Object[] allow(String[] names) {
        names = names == null ? new String[0] : names;
        shadowOf(app).grantPermissions(names);
        int[] results = new int[names.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        System.out.println("-- permission asked: " + String.join(", ", names) + ": allowed --");
        return new Object[]{Activity.RESULT_OK, new Intent(REQUEST_PERMISSIONS)
                .putExtra(PERMISSION_NAMES, names).putExtra(PERMISSION_RESULTS, results)};
    }

    /** The camera app: a picture written to EXTRA_OUTPUT, or else a small one in the result's "data". */
    private Object[] takePicture(Intent intent) throws IOException {
        Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output == null) {
            Bitmap thumbnail = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
            thumbnail.eraseColor(0xFF3F7FBF);
            System.out.println("-- camera: a picture taken --");
            return new Object[]{Activity.RESULT_OK, new Intent().putExtra("data", thumbnail)};
        }
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            ImageIO.write(picture(0x7FBF3F), "jpg", out);
        }
        System.out.println("-- camera: a picture taken into " + output + " --");
        return new Object[]{Activity.RESULT_OK, null};
    }

    /** A plain picture: one colour and a white disc. */
    private static BufferedImage picture(int rgb) {
        BufferedImage image = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, 640, 480);
        g.setColor(Color.WHITE);
        g.fillOval(220, 140, 200, 200);
        g.dispose();
        return image;
    }

    private static void writePicture(File file, int rgb) throws IOException {
        file.getParentFile().mkdirs();
        ImageIO.write(picture(rgb), "jpg", file);
    }

    /** Row values of a media file (DeviceMedia.add). */
    static ContentValues values(File file, String mime, int width, int height, long duration) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.TITLE, file.getName().replaceFirst("\\.[^.]*$", ""));
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.MediaColumns.WIDTH, width);
        values.put(MediaStore.MediaColumns.HEIGHT, height);
        values.put(MediaStore.MediaColumns.DURATION, duration);
        values.put(MediaStore.MediaColumns.BUCKET_ID, String.valueOf(file.getParent().toLowerCase().hashCode()));
        values.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, file.getParentFile().getName());
        values.put(MediaStore.MediaColumns.DATE_TAKEN, file.lastModified());
        values.put(MediaStore.MediaColumns.DATE_ADDED, file.lastModified() / 1000);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
        return values;
    }
}
