package com.elnovio.saas.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zcw.togglebutton.ToggleButton;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.pluginapi.config.ConfigurationStrategy;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.management.ManagementFactory;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app under Robolectric, as a device would: its Application, then its launcher
 * activity, and every activity the app starts after it; the app reaches the replacement server
 * at the server_address resource (start that first: README). It prints the screen (the activity
 * and the visible texts of its views and dialogs, and a toast) and takes commands from standard input
 * (USAGE below). The clock runs with real time. Started-for-result activities hand their result back;
 * what the app asks of the device (permissions, the overlay setting, camera, gallery, position, storage) Device answers.
 *
 * mvn -B -o test-compile exec:exec@app [-Dapp=saas|friend|group|circle] [-Dapp.activity=CLASS], or
 * java -cp … com.elnovio.saas.host.AppLauncher [saas|friend|group|circle] [ACTIVITY-CLASS]
 */
@RunWith(AppLauncher.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)   // the device's storage is mounted before the app starts
public class AppLauncher {

    /** app → Application and launcher activity (saas: those of the manifest) */
    private static final String[][] APPS = {
            {"saas", "com.elnovio.saas.SaasApplication", null},
            {"friend", "com.pelmerex.frienduikit.FriendApplication", "com.pelmerex.frienduikit.FriendWelcomeActivity"},
            {"group", "com.pelmerex.groupuikit.GroupApplication", "com.pelmerex.groupuikit.GroupWelcomeActivity"},
            {"circle", "com.pelmerex.circleuikit.CircleApplication", "com.pelmerex.circleuikit.CircleWelcomeActivity"},
    };

    public static void main(String[] args) throws Exception {
        relaunchWithJavaIoOpen(args);
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // bindService on the app's own services creates them and connects with what onBind returns
        System.setProperty("robolectric.bindRealServices", "true");
        Device.setTimeZone();
        System.setProperty("launcher.app", args.length > 0 ? args[0] : "saas");
        if (args.length > 1) {
            System.setProperty("launcher.activity", args[1]);
        }
        Result result = new JUnitCore().run(Request.aClass(AppLauncher.class));
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Robolectric closes a ParcelFileDescriptor (a file opened through a content URI: the camera's
     * output, a picked picture) through java.io's private fields, which Java 17 opens only on the
     * command line: without that, this starts the launcher again in a JVM with java.io open.
     */
    private static void relaunchWithJavaIoOpen(String[] args) throws Exception {
        try {
            FileDescriptor.class.getDeclaredField("fd").setAccessible(true);
            return;
        } catch (RuntimeException closed) {
            // java.io is not open (InaccessibleObjectException)
        }
        List<String> command = new ArrayList<>(Arrays.asList(
                Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "--add-opens=java.base/java.io=ALL-UNNAMED"));
        command.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments());
        command.addAll(Arrays.asList("-cp", System.getProperty("java.class.path"), AppLauncher.class.getName()));
        command.addAll(Arrays.asList(args));
        System.exit(new ProcessBuilder(command).inheritIO().start().waitFor());
    }

    private static String[] app() {
        String name = System.getProperty("launcher.app", "saas");
        for (String[] app : APPS) {
            if (app[0].equals(name)) {
                return app;
            }
        }
        throw new IllegalArgumentException("no app " + name + " (saas, friend, group or circle)");
    }

    /** Robolectric with the chosen app's Application instead of the one robolectric.properties names. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected List<FrameworkMethod> getChildren() {
            List<FrameworkMethod> children = super.getChildren();
            String appClass = app()[1];
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Application> cls = (Class<? extends Application>) Class.forName(appClass, false, getClass().getClassLoader());
                for (FrameworkMethod child : children) {
                    ConfigurationStrategy.Configuration configuration = ((RobolectricFrameworkMethod) child).getConfiguration();
                    configuration.map().put(Config.class, new Config.Builder(configuration.get(Config.class)).setApplication(cls).build());
                }
            } catch (ClassNotFoundException e) {
                System.out.println(appClass + " is not in the build yet (pom.xml: excluded set): the app starts on android.app.Application");
            }
            return children;
        }
    }

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** An activity started for a result → {the activity that asked, the intent it started}. */
    private final Map<ActivityController<? extends Activity>, Object[]> forResult = new HashMap<>();
    private final BlockingQueue<String> commands = new LinkedBlockingQueue<>();
    Device device;

    @Test
    public void run() throws Exception {
        try {
            launch();
        } finally {
            if (device != null) {
                device.shutDown();
            }
        }
    }

    private void launch() throws Exception {
        Device.mountStorage();
        Application application = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + application.getClass().getName());
        device = new Device(application);
        device.setUp();
        String activityClass = System.getProperty("launcher.activity", "").isEmpty() ? app()[2] : System.getProperty("launcher.activity");
        Intent launch = activityClass == null
                ? application.getPackageManager().getLaunchIntentForPackage(application.getPackageName())
                : new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(application, activityClass);
        if (launch == null || !start(launch)) {
            return;
        }
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"))) {
                for (String line; (line = in.readLine()) != null; ) {
                    commands.put(line.trim());
                }
            } catch (Exception ignored) {
                // end of input
            }
            commands.add("quit");
        }, "launcher-stdin");
        reader.setDaemon(true);
        reader.start();
        runFor(1000);
        print();
        while (true) {
            System.out.print("> ");
            System.out.flush();
            String command = null;
            while (command == null) {
                command = commands.poll(50, TimeUnit.MILLISECONDS);
                if (step(50)) {
                    print();
                    if (stack.isEmpty()) {
                        return;
                    }
                    System.out.print("> ");
                    System.out.flush();
                }
            }
            if (command.isEmpty()) {
                continue;
            }
            if (command.equals("quit")) {
                return;
            }
            if (!command(command.split("\\s+", 3))) {
                continue;
            }
            runFor(1000);
            print();
            if (stack.isEmpty()) {
                return;
            }
        }
    }

    private static final String USAGE = "commands: click ID|TEXT (a settings row: its switch), longclick ID|TEXT,"
            + " press ID SECONDS (touch, hold, let go), type ID TEXT (keystrokes), scroll ID (on by a screen),"
            + " pick ID TEXT (a spinner's entry), location LAT LNG [CITY ADDRESS] (the position fix and its address),"
            + " drag ID DX DY (a finger from the middle by DX, DY px), back, wait [SECONDS], screen, quit"
            + " (ID#n, TEXT#n: the n-th match as printed; a view with neither id nor text: its class's simple name)"
            + "; home (the app to the background), front, notification [TITLE|TEXT] (taps one, the newest by default), open CLASS [KEY=VALUE …] (am start), share PATH [MIME] (from another app)"
            + "; joined, userjoin ID [audio|video] [NAME], videostop ID, userleave ID (the call engine's events)";

    /** A person's pause after a keystroke. */
    private static final long KEYSTROKE_MS = 300;

    /** Runs one command; false where it did nothing (the screen is not printed again). */
    private boolean command(String[] words) throws Exception {
        String arg = words.length > 1 ? words[1] : "";
        String rest = words.length > 2 ? words[2] : "";
        switch (words[0]) {
            case "screen":
                print();
                return false;
            case "wait":
                runFor(arg.matches("[0-9.]+") ? (long) (Double.parseDouble(arg) * 1000) : 1000);
                return true;
            case "back":
                return back();
            case "click":
                return click((arg + " " + rest).trim());
            case "longclick":
                return longClick((arg + " " + rest).trim());
            case "press":
                return press(arg, rest);
            case "type":
                return type(arg, rest);
            case "scroll":
                return scroll(arg);
            case "pick":
                return pick(arg, rest);
            case "location":
                return location(arg, rest);
            case "joined":
                return CallEngine.joined();
            case "userjoin":
                return CallEngine.userJoin(arg, rest);
            case "videostop":
                return CallEngine.videoStop(arg);
            case "userleave":
                return CallEngine.userLeave(arg);
            case "drag":
                return drag(arg, rest);
            case "home":
                return home();
            case "front":
                return front();
            case "notification":
                return notification((arg + " " + rest).trim());
            case "open":
                return openActivity(arg, rest);
            case "share":
                return share(arg, rest);
            default:
                System.out.println(USAGE);
                return false;
        }
    }

    // ----- the commands -----

    /**
     * Taps a view: the first clickable one from it outwards; a row that isn't clickable but holds a
     * switch (a SettingToggleBar) taps its switch. A disabled view takes no tap.
     */
    private boolean click(String key) {
        View view = key.isEmpty() ? null : find(key);
        if (view == null) {
            System.out.println("no such view");
            return false;
        }
        view = isSwitchRow(view) ? switchOf(view) : clickable(view, false);
        if (!view.isEnabled()) {
            System.out.println(describe(view) + " is disabled: nothing happens");
            return false;
        }
        if (view.getParent() instanceof AdapterView) {
            // a row of a list (ListView, GridView): the list hears the tap
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
            return true;
        }
        view.performClick();
        return true;
    }

    /** The back key: to the topmost dialog or popup where one is shown, else to the activity. */
    private boolean back() {
        if (stack.isEmpty()) {
            return false;
        }
        List<View> roots = topRoots();
        View window = roots.get(roots.size() - 1);
        if (window == top().getWindow().getDecorView()) {
            top().onBackPressed();
        } else {
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        return true;
    }

    /** Holds a finger on a view: the first long-clickable one from it outwards. */
    private boolean longClick(String key) {
        View view = key.isEmpty() ? null : find(key);
        if (view == null) {
            System.out.println("no such view");
            return false;
        }
        view = clickable(view, true);
        if (!view.isEnabled()) {
            System.out.println(describe(view) + " is disabled: nothing happens");
            return false;
        }
        view.performLongClick();
        return true;
    }

    /** Touches the view's middle, holds it for the seconds given with the clock running, lets go. */
    private boolean press(String key, String seconds) throws InterruptedException {
        View view = key.isEmpty() ? null : find(key);
        if (view == null || !seconds.matches("[0-9.]+")) {
            System.out.println(view == null ? "no such view" : "press ID SECONDS");
            return false;
        }
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(view, down, MotionEvent.ACTION_DOWN, x, y);
        runFor((long) (Double.parseDouble(seconds) * 1000));
        touch(view, down, MotionEvent.ACTION_UP, x, y);
        return true;
    }

    private static void touch(View view, long downTime, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Types into a field as keystrokes do: what it holds is cleared, then one character at a time at
     * the cursor, each a person's pause (KEYSTROKE_MS, the app running) after the last.
     */
    private boolean type(String key, String text) throws InterruptedException {
        View view = key.isEmpty() || text.isEmpty() ? null : find(key);
        if (!(view instanceof EditText)) {
            System.out.println("no such text field");
            return false;
        }
        EditText field = (EditText) view;
        field.requestFocus();
        Editable editable = field.getText();
        if (editable.length() > 0) {
            editable.clear();
        }
        for (int i = 0; i < text.length(); i = text.offsetByCodePoints(i, 1)) {
            String keystroke = new String(Character.toChars(text.codePointAt(i)));
            int start = Math.max(0, Math.min(field.getSelectionStart(), field.getSelectionEnd()));
            int end = Math.max(0, Math.max(field.getSelectionStart(), field.getSelectionEnd()));
            field.getText().replace(start, end, keystroke);
            runFor(KEYSTROKE_MS);
        }
        return true;
    }

    /** Scrolls a list or scroll view (the named one or the first around it) on by its height; a sideways one by its width. */
    private boolean scroll(String key) {
        View view = key.isEmpty() ? null : find(key);
        while (view != null && !scrolls(view)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            System.out.println("no such list or scroll view");
            return false;
        }
        if (view instanceof AbsListView) {
            ((AbsListView) view).scrollListBy(view.getHeight());
        } else if (view instanceof HorizontalScrollView) {
            view.scrollBy(view.getWidth(), 0);
        } else if (view instanceof RecyclerView && ((RecyclerView) view).getLayoutManager().canScrollHorizontally()) {
            ((RecyclerView) view).smoothScrollBy(view.getWidth(), 0);   // settles as after a swipe (a snapping gallery picks its item)
        } else {
            view.scrollBy(0, view.getHeight());
        }
        return true;
    }

    private static boolean scrolls(View view) {
        return view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView || view instanceof NestedScrollView
                || view instanceof HorizontalScrollView;
    }

    /** Picks a spinner's entry by its text (the entry's toString or shown text). */
    private boolean pick(String key, String text) {
        View view = key.isEmpty() ? null : find(key);
        if (!(view instanceof AdapterView) || ((AdapterView<?>) view).getAdapter() == null) {
            System.out.println("no such spinner");
            return false;
        }
        AdapterView<?> spinner = (AdapterView<?>) view;
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            View row = spinner.getAdapter().getView(i, null, spinner);
            String shown = row instanceof TextView ? ((TextView) row).getText().toString() : String.valueOf(spinner.getAdapter().getItem(i));
            if (shown.equals(text) || String.valueOf(spinner.getAdapter().getItem(i)).equals(text)) {
                spinner.setSelection(i);
                return true;
            }
            entries.add(shown);
        }
        System.out.println("no such entry; entries: " + entries);
        return false;
    }

    /** Sets the device's position fix; with a city and an address, the device's geocoder answers them from then on. */
    private boolean location(String latitude, String rest) {
        String[] words = rest.split("\\s+", 3);
        try {
            if (words.length == 2) {
                System.out.println("location LAT LNG [CITY ADDRESS]");
                return false;
            }
            device.setLocation(Double.parseDouble(latitude), Double.parseDouble(words[0]),
                    words.length > 2 ? words[1] : null, words.length > 2 ? words[2] : null);
            return true;
        } catch (NumberFormatException e) {
            System.out.println("location LAT LNG [CITY ADDRESS]");
            return false;
        }
    }

    /** Touches the view's middle and moves the finger by (DX, DY) px in ten steps with the clock running, then lets go. */
    private boolean drag(String key, String distance) throws InterruptedException {
        View view = key.isEmpty() ? null : find(key);
        String[] d = distance.split("\\s+");
        if (view == null || d.length != 2 || !d[0].matches("-?[0-9.]+") || !d[1].matches("-?[0-9.]+")) {
            System.out.println(view == null ? "no such view" : "drag ID DX DY");
            return false;
        }
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(view, down, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 10; i++) {
            runFor(50);
            touch(view, down, MotionEvent.ACTION_MOVE, x + Float.parseFloat(d[0]) * i / 10, y + Float.parseFloat(d[1]) * i / 10);
        }
        touch(view, down, MotionEvent.ACTION_UP, x + Float.parseFloat(d[0]), y + Float.parseFloat(d[1]));
        return true;
    }

    /** The home key: the top activity leaves the screen (paused, stopped) and the app's process goes to the background. */
    boolean home() {
        return toBackground(true);
    }

    /** The app to the background: by the home key (the user leaving) or by its own moveTaskToBack (not). */
    private boolean toBackground(boolean userLeaving) {
        if (background || stack.isEmpty()) {
            return false;
        }
        background = true;
        (userLeaving ? topController().userLeaving() : topController()).pause().stop();
        device.setForeground(false);
        return true;
    }

    /** The app back in front (from the recent apps): its top activity shown again. */
    boolean front() {
        if (!background || stack.isEmpty()) {
            return false;
        }
        background = false;
        device.setForeground(true);
        topController().restart().resume().visible();
        return true;
    }

    /**
     * Starts one of the app's activities (its class, or the simple name of one in the manifest) on top,
     * as `am start` does; extras KEY=VALUE: a whole number an int (a long where it is too big),
     * "VALUE" in quotes or any other value a string.
     */
    private boolean openActivity(String name, String extras) throws Exception {
        if (!name.contains(".")) {
            for (ActivityInfo activity : device.activities()) {
                if (activity.name.endsWith("." + name)) {
                    name = activity.name;
                }
            }
        }
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (String extra : extras.isEmpty() ? new String[0] : extras.split("\\s+")) {
            String[] pair = extra.split("=", 2);
            if (pair.length < 2) {
                System.out.println("open CLASS [KEY=VALUE …]");
                return false;
            }
            if (pair[1].matches("-?[0-9]{1,9}")) {
                intent.putExtra(pair[0], Integer.parseInt(pair[1]));
            } else if (pair[1].matches("-?[0-9]{10,18}")) {
                intent.putExtra(pair[0], Long.parseLong(pair[1]));
            } else {
                intent.putExtra(pair[0], pair[1].replaceAll("^\"(.*)\"$", "$1"));
            }
        }
        return start(intent);
    }

    /**
     * Another app shares a file (PATH, or a path in the external storage) with ACTION_SEND and
     * EXTRA_STREAM; the device's share sheet shows the app's targets and the user picks the first, which
     * comes to the front (from the home screen too).
     */
    boolean share(String path, String mime) {
        File file = path.startsWith("/") ? new File(path) : new File(Environment.getExternalStorageDirectory(), path);
        if (!file.isFile()) {
            System.out.println("no such file: " + file);
            return false;
        }
        Uri uri = device.uriOf(file);
        String type = !mime.isEmpty() ? mime : RuntimeEnvironment.getApplication().getContentResolver().getType(uri);
        Intent send = new Intent(Intent.ACTION_SEND).setType(type != null ? type : "application/octet-stream").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        List<ResolveInfo> targets = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(send, 0);
        if (targets.isEmpty()) {
            System.out.println("-- share " + uri + " (" + send.getType() + "): the app takes no such share --");
            return false;
        }
        send.setClassName(targets.get(0).activityInfo.packageName, targets.get(0).activityInfo.name);
        System.out.println("-- share " + uri + " (" + send.getType() + "): " + targets.get(0).activityInfo.name + " picked --");
        return start(send);
    }

    /** Taps a shown notification (Device.tapNotification); an activity it starts brings the app to the front (start). */
    boolean notification(String key) throws PendingIntent.CanceledException {
        return device.tapNotification(key);
    }

    /**
     * The view itself or the first one outwards that takes a (long) click, or a list's row (that
     * the list clicks); the view where none does.
     */
    private static View clickable(View view, boolean longClick) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (longClick ? v.isLongClickable() : v.isClickable() || v.getParent() instanceof AdapterView) {
                return v;
            }
        }
        return view;
    }

    private static String describe(View view) {
        String id = idName(view);
        return (id == null ? "" : id + " ") + view.getClass().getSimpleName();
    }

    // ----- activities -----

    Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private ActivityController<? extends Activity> topController() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** Starts the activity the intent names on top of the others. */
    boolean start(Intent intent) {
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (Exception | LinkageError e) {
            System.out.println(intent.getComponent().getClassName() + " is not in the build yet (pom.xml: excluded set): not started");
            return false;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
            }
        }
        ActivityController<? extends Activity> started = singleTask(cls);
        if (started != null) {
            // a singleTask activity already started (a call screen): the ones above it finish, it takes the intent
            for (int i = stack.size() - 1; stack.get(i) != started; i--) {
                stack.get(i).get().finish();
            }
            started.newIntent(intent);
            front();
            return true;
        }
        ActivityController<? extends Activity> previous = background ? null : topController();
        if (background) {
            // started from a service while the app is in the background: its task comes to the front with it
            background = false;
            device.setForeground(true);
        }
        if (previous != null) {
            previous.pause();
        }
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        if (previous != null) {
            previous.stop();
        }
        return true;
    }

    /** The started instance of a singleTask activity, or null. */
    private ActivityController<? extends Activity> singleTask(Class<? extends Activity> cls) {
        try {
            Application app = RuntimeEnvironment.getApplication();
            if (app.getPackageManager().getActivityInfo(new ComponentName(app, cls), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                for (ActivityController<? extends Activity> started : stack) {
                    if (started.get().getClass() == cls) {
                        return started;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException notInTheManifest) {
            // a test's own activity
        }
        return null;
    }

    /**
     * Opens what an activity asked for: one of the app's activities (named or found by its intent
     * filter), else the device answers (Device.answer) and a for-result caller gets that result
     * while it pauses, as under a system screen.
     */
    private boolean open(Intent intent, int requestCode) throws IOException {
        ActivityController<? extends Activity> caller = topController();
        if (intent.getComponent() == null) {
            ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (found != null && found.activityInfo != null
                    && found.activityInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
                intent.setClassName(found.activityInfo.packageName, found.activityInfo.name);
            }
        }
        if (intent.getComponent() != null) {
            boolean started = start(intent);
            if (started && requestCode >= 0 && caller != null) {
                forResult.put(topController(), new Object[]{caller, intent});
            }
            return started;
        }
        Object[] answer = device.answer(intent);
        if (requestCode >= 0 && caller != null) {
            caller.pause();
            shadowOf(caller.get()).receiveResult(intent, answer == null ? Activity.RESULT_CANCELED : (int) answer[0],
                    answer == null ? null : (Intent) answer[1]);
            caller.resume();
            shadowOf(Looper.getMainLooper()).idle();   // what it posted runs before the system answers its finish()
        }
        return false;
    }

    /** Lets the clock go on in step with real time, starting and finishing activities as the app asks. */
    private void runFor(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            step(50);
            Thread.sleep(50);
        }
    }

    /** True where an activity started or ended. */
    boolean step(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        device.printNotifications();
        Application application = RuntimeEnvironment.getApplication();
        boolean changed = false;
        if (!stack.isEmpty() && shadowOf(top()).isTaskMovedToBack()) {
            // the app moved its task to the back (a call shrinking to its floating window): as the home key, but no user leaving
            ReflectionHelpers.setField(shadowOf(top()), "isTaskMovedToBack", false);
            changed |= toBackground(false);
        }
        try {
            // Robolectric keeps the started intents newest first: taken all, then opened in order
            for (List<ShadowActivity.IntentForResult> asked = new ArrayList<>(); ; asked.clear()) {
                for (ShadowActivity.IntentForResult next; (next = shadowOf(application).getNextStartedActivityForResult()) != null; ) {
                    shadowOf(application).getNextStartedActivity();
                    asked.add(0, next);
                }
                if (asked.isEmpty()) {
                    break;
                }
                for (ShadowActivity.IntentForResult next : asked) {
                    changed |= open(next.intent, next.requestCode);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing()) {
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                if (wasTop) {
                    controller.pause();
                    if (!stack.isEmpty()) {
                        stack.get(stack.size() - 1).restart();
                        handBack(controller);
                        stack.get(stack.size() - 1).resume().visible();
                    }
                } else {
                    handBack(controller);
                }
                controller.stop().destroy();
                changed = true;
            }
        }
        if (changed) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return changed;
    }

    /** Hands a finished activity's result to the activity that started it for one. */
    private void handBack(ActivityController<? extends Activity> finished) {
        Object[] asked = forResult.remove(finished);
        if (asked != null && stack.contains(asked[0])) {
            ShadowActivity result = shadowOf(finished.get());
            shadowOf(((ActivityController<?>) asked[0]).get()).receiveResult((Intent) asked[1], result.getResultCode(), result.getResultIntent());
        }
    }

    // ----- the screen -----

    /** The window roots (activities, dialogs, popups) that are shown, bottom first. */
    private static List<View> roots() {
        List<View> shown = new ArrayList<>();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            for (Object view : new ArrayList<>((List<?>) views.get(global.getMethod("getInstance").invoke(null)))) {
                if (((View) view).getVisibility() == View.VISIBLE) {
                    shown.add((View) view);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return shown;
    }

    /** The top activity's window, then the windows above it and its dialogs shown in onCreate (added before its own window). */
    private List<View> topRoots() {
        List<View> roots = roots();
        View decor = top().getWindow().getDecorView();
        List<View> shown = new ArrayList<>();
        shown.add(decor);
        for (int i = 0; i < roots.size(); i++) {
            View root = roots.get(i);
            if (root != decor && !floats(root) && (i > roots.indexOf(decor) || root.getContext() instanceof ContextThemeWrapper
                    && ((ContextThemeWrapper) root.getContext()).getBaseContext() == top())) {
                shown.add(root);
            }
        }
        return shown;
    }

    /** What the screen shows: the top activity's windows (none on the home screen), then the windows floating over every app. */
    private List<View> screenRoots() {
        List<View> shown = background ? new ArrayList<>() : topRoots();
        for (View root : roots()) {
            if (floats(root)) {
                shown.add(root);
            }
        }
        return shown;
    }

    /** A window over other apps (TYPE_APPLICATION_OVERLAY: a call's floating window), shown on the home screen too. */
    private static boolean floats(View root) {
        return root.getLayoutParams() instanceof WindowManager.LayoutParams
                && ((WindowManager.LayoutParams) root.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    }

    private int toasts;
    private boolean background;

    private void print() {
        int shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
        if (shown > toasts) {
            toasts = shown;
            System.out.println("-- toast \"" + ShadowToast.getTextOfLatestToast() + "\" --");
        }
        if (stack.isEmpty()) {
            System.out.println("== no activity: the app has ended ==");
            return;
        }
        if (background) {
            System.out.println("== the home screen (" + top().getClass().getName() + " in the background: front) ==");
        } else {
            System.out.println("== " + top().getClass().getName() + " ==");
        }
        View decor = top().getWindow().getDecorView();
        for (View root : screenRoots()) {
            if (root != decor) {
                System.out.println("-- " + (floats(root) ? "floating " : "") + "window " + root.getClass().getSimpleName() + " --");
            }
            print(root);
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(view);
        if (switchState(view) != null && isSwitchRow(view.getParent())) {
            return;   // the row prints its state
        }
        String text = null;
        if (view instanceof EditText) {
            CharSequence value = ((EditText) view).getText();
            CharSequence hint = ((EditText) view).getHint();
            text = "[" + value + "]" + (value.length() == 0 && hint != null ? " (" + hint + ")" : "");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text = "\"" + ((TextView) view).getText() + "\"";
        }
        Boolean on = switchState(view);
        if (on == null && isSwitchRow(view)) {
            on = switchState(switchOf(view));   // a row with a switch (SettingToggleBar): click ID switches it
        }
        if (on != null) {
            text = (on ? "(x) " : "( ) ") + (text == null ? "" : text);
        }
        // also a tappable leaf with neither id nor text (named by its class: click RoundedImageView), and lists (scroll ID)
        if (text != null || view.isClickable() && (id != null || !(view instanceof ViewGroup)) || id != null && scrolls(view)) {
            System.out.println("  " + (id == null ? "-" : id) + "  " + view.getClass().getSimpleName()
                    + (text == null ? "" : "  " + text.replace('\n', ' ')));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** On or off where the view is a switch (a CompoundButton, zcw's ToggleButton); else null. */
    private static Boolean switchState(View view) {
        if (view instanceof CompoundButton) {
            return ((CompoundButton) view).isChecked();
        }
        if (view instanceof ToggleButton) {
            try {
                Field on = ToggleButton.class.getDeclaredField("toggleOn");
                on.setAccessible(true);
                return on.getBoolean(view);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    /** A settings row (SettingToggleBar): has an id, takes no click itself and holds a switch. */
    private static boolean isSwitchRow(Object view) {
        return view instanceof View && idName((View) view) != null && !((View) view).isClickable() && switchOf((View) view) != null;
    }

    /** The switch among a row's children, or null. */
    private static View switchOf(View row) {
        if (row instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                View child = ((ViewGroup) row).getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && switchState(child) != null) {
                    return child;
                }
            }
        }
        return null;
    }

    /**
     * The shown view with this id name, else the one with this text, else one of this class (simple
     * name); top window first. KEY#n: the n-th match (from 1) in the order the screen is printed.
     */
    View find(String key) {
        List<View> roots = screenRoots();
        java.util.regex.Matcher nth = java.util.regex.Pattern.compile("(.+)#([0-9]+)").matcher(key);
        if (nth.matches()) {
            int n = Integer.parseInt(nth.group(2));
            for (int pass = 0; pass < 3; pass++) {
                List<View> found = new ArrayList<>();
                for (View root : roots) {
                    findAll(root, nth.group(1), pass, found);
                }
                if (!found.isEmpty()) {
                    return n >= 1 && n <= found.size() ? found.get(n - 1) : null;
                }
            }
            return null;
        }
        for (int pass = 0; pass < 3; pass++) {
            for (int i = roots.size() - 1; i >= 0; i--) {
                List<View> found = new ArrayList<>();
                findAll(roots.get(i), key, pass, found);
                if (!found.isEmpty()) {
                    return found.get(0);
                }
            }
        }
        return null;
    }

    /** pass 0: by id name, 1: by text, 2: by class simple name. */
    private static boolean matches(View view, String key, int pass) {
        switch (pass) {
            case 0:
                return key.equals(idName(view));
            case 1:
                return view instanceof TextView && key.contentEquals(((TextView) view).getText());
            default:
                return key.equals(view.getClass().getSimpleName());
        }
    }

    private static void findAll(View view, String key, int pass, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (matches(view, key, pass)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findAll(((ViewGroup) view).getChildAt(i), key, pass, found);
            }
        }
    }
}
