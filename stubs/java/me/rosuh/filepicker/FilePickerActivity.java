// Stand-in for AndroidFilePicker (me.rosuh.filepicker.FilePickerActivity): lists the folders and files of external storage; tapping files picks them up to the limit.
package me.rosuh.filepicker;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.rosuh.filepicker.config.FilePickerManager;

public class FilePickerActivity extends Activity {

    public static final String EXTRA_MAX_SELECTABLE = "max_selectable";

    private final List<String> picked = new ArrayList<>();
    private final List<File> entries = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private File root;
    private File current;
    private int maxSelectable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxSelectable = getIntent().getIntExtra(EXTRA_MAX_SELECTABLE, Integer.MAX_VALUE);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> onEntry(entries.get(position)));
        setContentView(list);
        root = Environment.getExternalStorageDirectory();
        show(root);
    }

    private void show(File dir) {
        current = dir;
        entries.clear();
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1)
                    : a.getName().compareToIgnoreCase(b.getName()));
            entries.addAll(Arrays.asList(files));
        }
        adapter.clear();
        for (File file : entries) {
            adapter.add(file.isDirectory() ? file.getName() + "/" : file.getName());
        }
        setTitle(dir.getAbsolutePath());
    }

    private void onEntry(File file) {
        if (file.isDirectory()) {
            show(file);
            return;
        }
        if (!picked.remove(file.getAbsolutePath())) picked.add(file.getAbsolutePath());
        // Reaching the limit ends the picker at once with the picked paths; the library instead
        // refuses further picks and waits for its confirm button.
        if (picked.size() >= maxSelectable) {
            FilePickerManager.INSTANCE.saveData(picked);
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (current != null && !current.equals(root) && current.getParentFile() != null) {
            show(current.getParentFile());
        } else if (!picked.isEmpty()) {
            FilePickerManager.INSTANCE.saveData(picked);
            setResult(RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
