// Stand-in for AndroidFilePicker (me.rosuh.filepicker.config.FilePickerManager): opens the file list screen and keeps the paths picked there.
package me.rosuh.filepicker.config;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import me.rosuh.filepicker.FilePickerActivity;

public final class FilePickerManager {

    /** The Kotlin object's instance, as Java callers see it. */
    public static final FilePickerManager INSTANCE = new FilePickerManager();

    private final List<String> picked = new ArrayList<>();

    private FilePickerManager() {
    }

    public FilePickerConfig from(Activity activity) {
        return new FilePickerConfig(activity);
    }

    /** Paths picked in the last run of the picker. */
    public List<String> obtainData() {
        return new ArrayList<>(picked);
    }

    public void saveData(List<String> paths) {
        picked.clear();
        picked.addAll(paths);
    }

    public static final class FilePickerConfig {
        private final Activity activity;
        private int maxSelectable = Integer.MAX_VALUE;

        FilePickerConfig(Activity activity) {
            this.activity = activity;
        }

        public FilePickerConfig maxSelectable(int max) {
            maxSelectable = max;
            return this;
        }

        public void forResult(int requestCode) {
            INSTANCE.picked.clear();
            Intent intent = new Intent(activity, FilePickerActivity.class);
            intent.putExtra(FilePickerActivity.EXTRA_MAX_SELECTABLE, maxSelectable);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
