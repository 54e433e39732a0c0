package com.elnovio.saas.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.pluginapi.config.ConfigurationStrategy;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app under Robolectric, as a device would: its Application, then its launcher
 * activity, and every activity the app starts after it; the app reaches the replacement server
 * at the server_address resource (start that first: README). It prints the screen (the activity
 * and the visible texts of its views and dialogs, and a toast) and takes commands from standard input:
 * click ID|TEXT, type ID TEXT (ID#n, TEXT#n: the n-th match as printed), back, wait [SECONDS], screen, quit. The clock runs with real time.
 *
 * mvn -B -o test-compile exec:exec@app [-Dapp=saas|friend|group|circle] [-Dapp.activity=CLASS], or
 * java -cp … com.elnovio.saas.host.AppLauncher [saas|friend|group|circle] [ACTIVITY-CLASS]
 */
@RunWith(AppLauncher.Runner.class)
public class AppLauncher {

    /** app → Application and launcher activity (saas: those of the manifest) */
    private static final String[][] APPS = {
            {"saas", "com.elnovio.saas.SaasApplication", null},
            {"friend", "com.pelmerex.frienduikit.FriendApplication", "com.pelmerex.frienduikit.FriendWelcomeActivity"},
            {"group", "com.pelmerex.groupuikit.GroupApplication", "com.pelmerex.groupuikit.GroupWelcomeActivity"},
            {"circle", "com.pelmerex.circleuikit.CircleApplication", "com.pelmerex.circleuikit.CircleWelcomeActivity"},
    };

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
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
    private final BlockingQueue<String> commands = new LinkedBlockingQueue<>();

    @Test
    public void run() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + application.getClass().getName());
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
            String[] words = command.split("\\s+", 3);
            switch (words[0]) {
                case "quit":
                    return;
                case "screen":
                    print();
                    continue;
                case "wait":
                    runFor(words.length > 1 && words[1].matches("[0-9.]+") ? (long) (Double.parseDouble(words[1]) * 1000) : 1000);
                    break;
                case "back":
                    if (!stack.isEmpty()) {
                        top().onBackPressed();
                    }
                    break;
                case "click": {
                    View view = words.length > 1 ? find(command.substring(6).trim()) : null;
                    if (view == null) {
                        System.out.println("no such view");
                        continue;
                    }
                    while (!view.isClickable() && view.getParent() instanceof View) {
                        view = (View) view.getParent();
                    }
                    view.performClick();
                    break;
                }
                case "type": {
                    View view = words.length > 2 ? find(words[1]) : null;
                    if (!(view instanceof EditText)) {
                        System.out.println("no such text field");
                        continue;
                    }
                    view.requestFocus();
                    ((EditText) view).setText(words[2]);
                    break;
                }
                default:
                    System.out.println("commands: click ID|TEXT, type ID TEXT (ID#n, TEXT#n: the n-th match),  back, wait [SECONDS], screen, quit");
                    continue;
            }
            runFor(1000);
            print();
            if (stack.isEmpty()) {
                return;
            }
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** Starts the activity the intent names on top of the others. */
    private boolean start(Intent intent) {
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
        ActivityController<? extends Activity> previous = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (previous != null) {
            previous.pause();
        }
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        if (previous != null) {
            previous.stop();
        }
        return true;
    }

    /** Lets the clock go on in step with real time, starting and finishing activities as the app asks. */
    private void runFor(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            step(50);
            Thread.sleep(50);
        }
    }

    /** True where an activity started or ended. */
    private boolean step(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Application application = RuntimeEnvironment.getApplication();
        boolean changed = false;
        for (Intent intent; (intent = shadowOf(application).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null) {
                changed |= start(intent);
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing()) {
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                if (wasTop) {
                    controller.pause();
                    if (!stack.isEmpty()) {
                        stack.get(stack.size() - 1).restart().resume().visible();
                    }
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
            if (root != decor && (i > roots.indexOf(decor) || root.getContext() instanceof ContextThemeWrapper
                    && ((ContextThemeWrapper) root.getContext()).getBaseContext() == top())) {
                shown.add(root);
            }
        }
        return shown;
    }

    private int toasts;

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
        System.out.println("== " + top().getClass().getName() + " ==");
        View decor = top().getWindow().getDecorView();
        for (View root : topRoots()) {
            if (root != decor) {
                System.out.println("-- window " + root.getClass().getSimpleName() + " --");
            }
            print(root);
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(view);
        String text = null;
        if (view instanceof EditText) {
            CharSequence value = ((EditText) view).getText();
            CharSequence hint = ((EditText) view).getHint();
            text = "[" + value + "]" + (value.length() == 0 && hint != null ? " (" + hint + ")" : "");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text = "\"" + ((TextView) view).getText() + "\"";
        }
        if (view instanceof CompoundButton) {
            text = (((CompoundButton) view).isChecked() ? "(x) " : "( ) ") + (text == null ? "" : text);
        }
        if (text != null || (id != null && view.isClickable())) {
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

    /**
     * The shown view with this id name, else the one with this text; top window first. KEY#n: the
     * n-th match (from 1) in the order the screen is printed.
     */
    private View find(String key) {
        List<View> roots = topRoots();
        java.util.regex.Matcher nth = java.util.regex.Pattern.compile("(.+)#([0-9]+)").matcher(key);
        if (nth.matches()) {
            int n = Integer.parseInt(nth.group(2));
            for (int pass = 0; pass < 2; pass++) {
                List<View> found = new ArrayList<>();
                for (View root : roots) {
                    findAll(root, nth.group(1), pass == 0, found);
                }
                if (!found.isEmpty()) {
                    return n >= 1 && n <= found.size() ? found.get(n - 1) : null;
                }
            }
            return null;
        }
        for (int pass = 0; pass < 2; pass++) {
            for (int i = roots.size() - 1; i >= 0; i--) {
                View found = find(roots.get(i), key, pass == 0);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void findAll(View view, String key, boolean byId, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (byId ? key.equals(idName(view)) : view instanceof TextView && key.contentEquals(((TextView) view).getText())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findAll(((ViewGroup) view).getChildAt(i), key, byId, found);
            }
        }
    }

    private static View find(View view, String key, boolean byId) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (byId ? key.equals(idName(view)) : view instanceof TextView && key.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), key, byId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
