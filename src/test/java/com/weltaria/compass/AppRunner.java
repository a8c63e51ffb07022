/*
 * Runs the app interactively under Robolectric, reading commands from standard input and printing
 * each screen as text. main runs the nested Phone class through JUnit so that Robolectric sets up
 * Android, and Phone.run then loops over input lines. Phone keeps its own stack of activity
 * controllers. start pushes and resumes the app's activities, and settle starts the intents the
 * app has queued and destroys finishing activities. advance moves the main looper's clock in 100
 * ms steps and settles after each step. Commands find views by id name, text or hint, act on the
 * top activity or its open dialog, and usually end with advance and printScreen.
 */
package com.weltaria.compass;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.weltaria.common.action.UrlActionHandler;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app for a person under Robolectric (not a test): the phone's part. It starts the
 * launcher activity, follows the activities the app starts, prints the screen after every step and
 * reads commands from standard input (type "help" for the list).
 *
 *   mvn -q test-compile exec:exec@app
 */
public class AppRunner {

    /**
     * JUnitCore gives Phone the Robolectric runner and its Android environment. Failure traces go
     * to standard error.
     */
    public static void main(String[] args) {
        Result r = new JUnitCore().run(Phone.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.flush();
        // Robolectric's main thread is not a daemon: without exit() the JVM would not end.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /**
     * Printed at start, on help, and after an unknown command.
     */
    static final String HELP = "commands: tap ID|TEXT, type ID|HINT TEXT, back, home, menu [ID|TITLE], dialog TEXT,\n"
            + "  swipe left|right, gps LAT LON, url URL, wait MS, shot FILE.png, help, quit";

    /**
     * Native graphics make views really draw, which shot needs to get pixels into its bitmap.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Phone {
        /**
         * Controllers of the app's activities from bottom to top. Only activities of the app's own
         * package land here, and the last entry is the screen every command acts on.
         */
        private final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();
        private Application app;
        /**
         * How many toasts have been printed so far. printScreen prints a toast only when the shown
         * count has grown past it.
         */
        private int toastCount = 0;
        /**
         * Set by home, and cleared by the next command other than help or shot, which first
         * restarts and resumes the top activity.
         */
        private boolean inBackground = false;

        @Test
        public void run() throws Exception {
            app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
            // the phone's own id, which the app sends to the server
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e63");
            // The launcher intent of the app's own package, which start resolves to an activity.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            start(launch);
            settle();
            printScreen();
            // A second print after 1.5 s shows what the first screen posted with a delay.
            advance(1500);
            printScreen();
            System.out.println(HELP);
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
            String line;
            // The session ends when the app closes its last activity, on quit, or at the end of
            // input, when readLine returns null.
            while (!stack.isEmpty()) {
                System.out.print("> ");
                System.out.flush();
                line = in.readLine();
                if (line == null || line.trim().equals("quit")) {
                    break;
                }
                line = line.trim();
                if (line.isEmpty()) {
                    continue;
                }
                try {
                    // true means the command may change the screen over time, so 1 s passes and
                    // the screen is printed. Commands that print on their own or change nothing
                    // return false.
                    if (command(line)) {
                        advance(1000);
                        printScreen();
                    }
                } catch (Exception e) {
                    System.out.println("! " + e);
                }
            }
            System.out.println("=== bye");
        }

        /**
         * The run loop only calls commands while the stack has an entry, so this never reads an
         * empty list.
         */
        private Activity top() {
            return stack.get(stack.size() - 1).get();
        }

        private boolean command(String line) throws Exception {
            // Splits off the first word. For "tap OK", cmd is "tap" and arg is "OK"; a bare "back"
            // leaves arg empty.
            String[] parts = line.split("\\s+", 2);
            String cmd = parts[0];
            String arg = parts.length > 1 ? parts[1].trim() : "";
            if (inBackground && !cmd.equals("help") && !cmd.equals("shot")) {
                System.out.println("(the app comes back to the front)");
                // restart then resume moves the stopped top activity back through the lifecycle,
                // as returning to it from home would.
                stack.get(stack.size() - 1).restart().resume();
                inBackground = false;
            }
            Activity a = top();
            switch (cmd) {
                case "tap":
                    click(find(a.getWindow().getDecorView(), arg));
                    return true;
                case "type": {
                    // The first word names the field by id name or hint, and the rest is the text.
                    // "type et_name hello world" puts "hello world" in et_name, and a missing text
                    // clears the field.
                    String[] p = arg.split("\\s+", 2);
                    EditText field = findField(a.getWindow().getDecorView(), p[0]);
                    if (field == null) {
                        throw new IllegalArgumentException("no text field '" + p[0] + "' on screen");
                    }
                    field.setText(p.length > 1 ? p[1] : "");
                    return true;
                }
                case "back": {
                    // The back key goes to a dialog open over the top screen if there is one,
                    // otherwise to the activity, as one full press: down, then up.
                    Dialog d = openDialog();
                    KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
                    KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
                    if (d != null) {
                        d.dispatchKeyEvent(down);
                        d.dispatchKeyEvent(up);
                    } else {
                        a.dispatchKeyEvent(down);
                        a.dispatchKeyEvent(up);
                    }
                    return true;
                }
                case "home": {
                    // Sends the broadcast that a home press produces, so receivers in the app
                    // react, then pauses and stops the top screen. It returns false because it
                    // prints its own note.
                    Intent home = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                    home.putExtra("reason", "homekey");
                    app.sendBroadcast(home);
                    stack.get(stack.size() - 1).pause().stop();
                    inBackground = true;
                    advance(100);
                    System.out.println("(the app is in the background; the next command brings it back)");
                    return false;
                }
                case "menu":
                    return menu(a, arg);
                case "dialog":
                    clickDialog(arg);
                    return true;
                case "swipe": {
                    // Only the first paged view in the tree can be swiped. "left" moves the finger
                    // from right to left.
                    View paged = findPaged(a.getWindow().getDecorView());
                    if (paged == null) {
                        throw new IllegalArgumentException("nothing to swipe here");
                    }
                    swipe(paged, arg.equals("left"));
                    return true;
                }
                case "gps":
                    gps(arg);
                    return true;
                case "url":
                    // Runs the URL as if the top screen had triggered it, with no cell view
                    // (null).
                    UrlActionHandler.handleUrl(a, null, arg);
                    return true;
                case "wait": {
                    // the looper's clock moves by MS, and so does real time, which the app reads too
                    long ms = Long.parseLong(arg);
                    // advance runs faster than real time, so the rest is slept. If wait 3000
                    // spends 800 ms advancing, about 2200 ms are slept, and
                    // System.currentTimeMillis has then also moved by 3000.
                    long until = System.currentTimeMillis() + ms;
                    advance(ms);
                    long left = until - System.currentTimeMillis();
                    if (left > 0) {
                        Thread.sleep(left);
                    }
                    printScreen();
                    return false;
                }
                case "shot":
                    // Draws even while the app is in the background, since shot does not bring it
                    // back.
                    shot(a, arg.isEmpty() ? "target/screen.png" : arg);
                    return false;
                case "help":
                    System.out.println(HELP);
                    return false;
                default:
                    System.out.println("? unknown command. " + HELP);
                    return false;
            }
        }

        // ---- activities ----

        /** Starts the app's activity that the intent names or resolves to; anything else is outside the app. */
        private void start(Intent intent) throws Exception {
            // An explicit component is used as is; otherwise the package manager resolves the
            // intent.
            android.content.ComponentName target = intent.getComponent();
            if (target == null) {
                ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
                if (ri != null && ri.activityInfo != null) {
                    target = new android.content.ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
                }
            }
            // Dialer, browser, market or share intents resolve to no app activity, so they are
            // only printed and change nothing.
            if (target == null || !target.getPackageName().equals(app.getPackageName())) {
                System.out.println("=== started outside the app: " + intent
                        + (intent.getExtras() == null ? "" : " extras=" + intent.getExtras()));
                return;
            }
            Class<?> c = Class.forName(target.getClassName());
            // The current top pauses before the new activity is built, in the same order a device
            // uses.
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause();
            }
            // Built with the intent, so the new activity's getIntent sees its extras.
            ActivityController<? extends Activity> ctl = Robolectric.buildActivity(c.asSubclass(Activity.class), intent);
            stack.add(ctl);
            ctl.setup();
            System.out.println("=== started " + c.getName());
            if (stack.size() > 1) {
                ActivityController<? extends Activity> below = stack.get(stack.size() - 2);
                // A screen that finished itself while starting the next one is left for settle to
                // destroy, not stopped here.
                if (!below.get().isFinishing()) {
                    below.stop();
                }
            }
        }

        /** Lets time pass in steps, starting the activities the app asks for and closing finished ones. */
        private void advance(long ms) throws Exception {
            // The clock moves in whole 100 ms steps with a settle before each, so wait 1000
            // settles 11 times over 10 steps. wait 250 idles at 0, 100 and 200 and moves the clock
            // 300 ms, and the last step is not followed by a settle.
            long step = 100;
            for (long t = 0; t <= ms; t += step) {
                settle();
                if (t < ms) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
                }
            }
        }

        private void settle() throws Exception {
            // At most 200 rounds with a 20 ms sleep between them, so a task that never ends holds
            // a settle for roughly 4 s plus the work itself.
            for (int round = 0; round < 200; round++) {
                shadowOf(Looper.getMainLooper()).idle();
                boolean changed = false;
                Intent next;
                // Starting one activity can queue another, so the queue is drained until it is
                // empty.
                while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                    start(next);
                    changed = true;
                }
                // Walks from the top down, so removing index i never shifts an entry not yet
                // visited.
                for (int i = stack.size() - 1; i >= 0; i--) {
                    ActivityController<? extends Activity> ctl = stack.get(i);
                    if (ctl.get().isFinishing()) {
                        boolean wasTop = i == stack.size() - 1;
                        stack.remove(i);
                        ctl.pause().stop().destroy();
                        System.out.println("=== finished " + ctl.get().getClass().getName());
                        // Only when the top finished does the screen below come back. A lower
                        // finishing screen is simply dropped.
                        if (wasTop && !stack.isEmpty()) {
                            stack.get(stack.size() - 1).restart().resume();
                        }
                        changed = true;
                    }
                }
                if (!changed && !backgroundWorkRunning()) {
                    return;
                }
                // The pause gives background threads time to post their results for the next idle.
                Thread.sleep(20);
            }
        }

        private static boolean backgroundWorkRunning() {
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                // Only RUNNABLE threads count, so pool threads that are parked waiting for work do
                // not keep settle looping.
                if (t.getName().startsWith("AsyncTask") && t.getState() == Thread.State.RUNNABLE) {
                    return true;
                }
            }
            return false;
        }

        // ---- views ----

        private View find(View root, String key) {
            // getIdentifier returns 0 when no id resource has that name. The id lookup may then
            // return a hidden view, while the text fallback only sees visible ones.
            int id = app.getResources().getIdentifier(key, "id", app.getPackageName());
            if (id != 0) {
                View v = root.findViewById(id);
                if (v != null) {
                    return v;
                }
            }
            View v = findText(root, key);
            if (v == null) {
                throw new IllegalArgumentException("no view '" + key + "' on screen");
            }
            return v;
        }

        /** The visible text view with that text or hint. */
        private static View findText(View root, String text) {
            // The text must match exactly after trimming. The hint must match exactly and is not
            // trimmed.
            return findVisible(root, v -> v instanceof TextView && (text.equals(((TextView) v).getText().toString().trim())
                    || ((TextView) v).getHint() != null && text.equals(((TextView) v).getHint().toString())));
        }

        /** The visible text field with that id name or hint. */
        private EditText findField(View root, String key) {
            // Returns null when no visible field matches. The type command turns that into an
            // error.
            return (EditText) findVisible(root, v -> v instanceof EditText && (key.equals(idName(v.getId()))
                    || ((EditText) v).getHint() != null && key.equals(((EditText) v).getHint().toString())));
        }

        /** The first visible view, depth first, that matches. */
        private static View findVisible(View v, Predicate<View> match) {
            // A hidden or gone view cuts off its whole subtree.
            if (v.getVisibility() != View.VISIBLE) {
                return null;
            }
            if (match.test(v)) {
                return v;
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    View found = findVisible(g.getChildAt(i), match);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        /** Clicks the view, or the nearest clickable view around it, or its row in a list. */
        private void click(View v) {
            // Climbs from the view toward the root. The first view with its own click listener is
            // clicked, and a row reached directly under an AdapterView gets an item click at its
            // position instead. If neither is found, the original view is clicked.
            View cur = v;
            while (cur != null) {
                ViewParent parent = cur.getParent();
                if (cur.hasOnClickListeners()) {
                    cur.performClick();
                    return;
                }
                if (parent instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) parent;
                    int pos = list.getPositionForView(cur);
                    list.performItemClick(cur, pos, list.getItemIdAtPosition(pos));
                    return;
                }
                cur = parent instanceof View ? (View) parent : null;
            }
            v.performClick();
        }

        private View findPaged(View v) {
            // The class name is compared exactly, so subclasses of that paged view are not found.
            if (v.getClass().getName().equals("greendroid.widget.PagedView")) {
                return v;
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    View found = findPaged(((ViewGroup) v).getChildAt(i));
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        private static void swipe(View v, boolean left) {
            // The swipe runs at mid height between 90% and 10% of the width. On a 1080 px wide
            // view, left goes 972 → 540 → 108 over 100 ms, with down, one move and up.
            float y = v.getHeight() / 2f;
            float from = left ? v.getWidth() * 0.9f : v.getWidth() * 0.1f;
            float to = left ? v.getWidth() * 0.1f : v.getWidth() * 0.9f;
            long t = SystemClock.uptimeMillis();
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, from, y, 0));
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, (from + to) / 2, y, 0));
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, to, y, 0));
        }

        // ---- menu and dialogs ----

        private boolean menu(Activity a, String arg) {
            // A fresh menu is built from onCreateOptionsMenu on every call. Without an argument it
            // only lists each item as [id name] title and returns false. Otherwise the first item
            // whose title or id name matches is selected through the options-panel path, and no
            // match throws.
            RoboMenu menu = new RoboMenu(a);
            a.onCreateOptionsMenu(menu);
            if (arg.isEmpty()) {
                System.out.println("--- options menu");
                for (int i = 0; i < menu.size(); i++) {
                    MenuItem item = menu.getItem(i);
                    System.out.println("  [" + idName(item.getItemId()) + "] " + item.getTitle());
                }
                return false;
            }
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                if (arg.equals(String.valueOf(item.getTitle())) || arg.equals(idName(item.getItemId()))) {
                    a.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
                    return true;
                }
            }
            throw new IllegalArgumentException("no menu item '" + arg + "'");
        }

        /** The dialog showing over the top screen, if any. */
        private Dialog openDialog() {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                // Unwraps ContextWrapper layers, such as a themed context, until an Activity or a
                // plain context is reached.
                android.content.Context owner = shown.get(i).getContext();
                while (!(owner instanceof Activity) && owner instanceof android.content.ContextWrapper) {
                    owner = ((android.content.ContextWrapper) owner).getBaseContext();
                }
                // Newest first: the first dialog that is still showing and belongs to the top
                // screen, or to no activity at all. Dialogs of screens further down are skipped.
                if (shown.get(i).isShowing() && (!(owner instanceof Activity) || owner == top())) {
                    return shown.get(i);
                }
            }
            return null;
        }

        private void clickDialog(String text) {
            Dialog d = openDialog();
            if (d == null) {
                throw new IllegalArgumentException("no dialog is open");
            }
            if (d instanceof AlertDialog) {
                AlertDialog ad = (AlertDialog) d;
                // Visible buttons are checked first, then list rows by their text, and last any
                // view in the dialog window by id name or text.
                for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE}) {
                    if (ad.getButton(which) != null && ad.getButton(which).getVisibility() == View.VISIBLE
                            && text.equals(ad.getButton(which).getText().toString())) {
                        ad.getButton(which).performClick();
                        return;
                    }
                }
                ListView list = ad.getListView();
                if (list != null) {
                    ListAdapter adapter = list.getAdapter();
                    for (int i = 0; i < adapter.getCount(); i++) {
                        if (text.equals(itemText(adapter, i, list))) {
                            // The item click gets a freshly made row view for that position.
                            list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                            return;
                        }
                    }
                }
            }
            click(find(d.getWindow().getDecorView(), text));
        }

        private static String itemText(ListAdapter adapter, int i, ViewGroup parent) {
            Object item = adapter.getItem(i);
            // Plain text items are used as they are. Otherwise the texts in a freshly made row
            // view are joined with spaces, so a row showing "Title" and "Sub" reads "Title Sub".
            if (item instanceof CharSequence) {
                return item.toString();
            }
            StringBuilder sb = new StringBuilder();
            collectTexts(adapter.getView(i, null, parent), sb);
            return sb.toString().trim();
        }

        private static void collectTexts(View v, StringBuilder sb) {
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                sb.append(((TextView) v).getText()).append(' ');
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    collectTexts(((ViewGroup) v).getChildAt(i), sb);
                }
            }
        }

        // ---- device ----

        /** gps LAT LON: a fix from the device. */
        private void gps(String arg) {
            // "gps 30.27 120.15" gives latitude 30.27 and longitude 120.15. A missing second
            // number throws, and the run loop prints the error.
            String[] p = arg.split("\\s+");
            LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
            // The provider is switched on first so the fix is delivered to the app's GPS
            // listeners.
            shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(Double.parseDouble(p[0]));
            fix.setLongitude(Double.parseDouble(p[1]));
            fix.setAccuracy(10f);
            // Fresh wall-clock and elapsed-realtime stamps keep the fix from looking old to code
            // that checks its age.
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).simulateLocation(fix);
        }

        // ---- output ----

        private void printScreen() {
            if (stack.isEmpty()) {
                System.out.println("=== the app has closed");
                return;
            }
            Activity a = top();
            System.out.println("--- screen: " + a.getClass().getName()
                    + (a.getTitle() != null && a.getTitle().length() > 0 ? " \"" + a.getTitle() + "\"" : ""));
            dump(a.getWindow().getDecorView(), "  ");
            Dialog d = openDialog();
            if (d != null) {
                System.out.println("--- dialog " + d.getClass().getSimpleName());
                if (d instanceof AlertDialog) {
                    AlertDialog ad = (AlertDialog) d;
                    ShadowAlertDialog s = shadowOf(ad);
                    if (s.getTitle() != null && s.getTitle().length() > 0) {
                        System.out.println("  title: " + s.getTitle());
                    }
                    // When the dialog has a message, no custom view or window contents are dumped,
                    // so that text is not printed twice. A list dialog prints its rows instead.
                    boolean message = s.getMessage() != null && s.getMessage().length() > 0;
                    if (message) {
                        System.out.println("  message: " + s.getMessage());
                    }
                    ListView list = ad.getListView();
                    if (list != null) {
                        for (int i = 0; i < list.getAdapter().getCount(); i++) {
                            System.out.println("  item: " + itemText(list.getAdapter(), i, list));
                        }
                    } else if (s.getView() != null && !message) {
                        dump(s.getView(), "  ");
                    } else if (!message) {
                        dump(d.getWindow().getDecorView(), "  ");
                    }
                    for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE}) {
                        View b = ad.getButton(which);
                        if (b != null && b.getVisibility() == View.VISIBLE) {
                            System.out.println("  button: " + ((TextView) b).getText());
                        }
                    }
                } else {
                    dump(d.getWindow().getDecorView(), "  ");
                }
            }
            // Only the latest toast is printed, so when two toasts appear between prints, only the
            // second one shows.
            if (ShadowToast.shownToastCount() > toastCount) {
                toastCount = ShadowToast.shownToastCount();
                System.out.println("--- toast: " + ShadowToast.getTextOfLatestToast());
            }
        }

        private void dump(View v, String indent) {
            // Children are printed at the same indent as their parent, so the dump is a flat list
            // of visible text, checkable items and ImageViews that have an id, in tree order.
            if (v == null || v.getVisibility() != View.VISIBLE) {
                return;
            }
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                CharSequence text = tv.getText();
                // An empty EditText shows its hint in parentheses, so an empty password field with
                // an id prints its class, that id name and "(hint)".
                boolean hint = (text == null || text.length() == 0) && v instanceof EditText && tv.getHint() != null;
                if (hint) {
                    text = "(" + tv.getHint() + ")";
                }
                if (text != null && text.length() > 0) {
                    String kind = v.getClass().getSimpleName();
                    if (v instanceof android.widget.CompoundButton) {
                        kind += ((android.widget.CompoundButton) v).isChecked() ? " on" : " off";
                    }
                    System.out.println(indent + "[" + kind + idSuffix(v) + "] " + text);
                }
            } else if (v instanceof android.widget.ImageView && v.getId() != View.NO_ID) {
                System.out.println(indent + "[ImageView" + idSuffix(v) + "]");
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    dump(g.getChildAt(i), indent);
                }
            }
        }

        private String idSuffix(View v) {
            String name = idName(v.getId());
            return name == null ? "" : " " + name;
        }

        private String idName(int id) {
            // Ids with no resource entry, such as ones made at runtime, make getResourceEntryName
            // throw, and they are reported as having no name.
            if (id == View.NO_ID || id <= 0) {
                return null;
            }
            try {
                return app.getResources().getResourceEntryName(id);
            } catch (Exception e) {
                return null;
            }
        }

        private static void shot(Activity a, String file) throws Exception {
            View root = a.getWindow().getDecorView();
            // createBitmap rejects zero sizes, so a window not yet laid out still gets a 1x1
            // image. PNG is lossless, which makes the quality value 100 have no effect.
            Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            File out = new File(file).getAbsoluteFile();
            FileOutputStream fos = new FileOutputStream(out);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
            System.out.println("=== screenshot " + root.getWidth() + "x" + root.getHeight() + " -> " + out);
        }
    }
}
