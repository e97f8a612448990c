package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Does the host's part for the app under Robolectric: starts the launcher activity (Robolectric has
 * created the manifest's Application already), starts each activity the app asks for, finishes the
 * ones that finish, and offers what a person does on a screen: show, click, type, pick, menu, back, idle.
 */
public final class AppHost {

    private final Application application = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The intents the app asked to start that no declared activity answers, oldest first. */
    public final List<Intent> unanswered = new ArrayList<>();
    /** Whether the device's permission dialog is answered Allow (the start command: the person allows what is asked). */
    public boolean allowsPermissions;
    /** Each activity started for a result: the activity that asked and its request code. */
    private final Map<Activity, Object[]> resultTo = new HashMap<>();
    /** Each unanswered intent that was asked for a result (a chooser for a file): the activity that asked, newest last. */
    private final Map<Intent, Activity> askedBy = new LinkedHashMap<>();
    /** The services running, by class name: created at their first start, each start handed to them. */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    /** Starts the activity that answers the launcher intent of the app's package. */
    public Activity launch() {
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("the manifest declares no launcher activity");
        }
        reportNetwork();
        Class<? extends Activity> launcher = resolve(intent);
        start(intent);
        // The launcher routes on from background threads: wait (up to 5 s) until it has.
        for (int i = 0; i < 100 && launcher.isInstance(current()); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
            idle();
        }
        return current();
    }

    /** As a device on a network does: the default network has (validated) internet, and the app's network callbacks hear so. */
    private void reportNetwork() {
        ConnectivityManager manager = application.getSystemService(ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Checked by Android, as a working network is: WorkManager's network constraint asks for it.
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(manager).setNetworkCapabilities(network, capabilities);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(network, capabilities);
        }
    }

    /** Starts an activity as Android would for this intent, on top of the others. */
    public Activity start(Intent intent) {
        if (intent.getComponent() == null) {
            intent.setComponent(new ComponentName(application, resolve(intent)));
        }
        startFromApp(intent);
        idle();
        return current();
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> resolve(Intent intent) {
        String name;
        if (intent.getComponent() != null) {
            name = intent.getComponent().getClassName();
        } else {
            ResolveInfo info = application.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                throw new IllegalStateException("no activity answers " + intent);
            }
            ActivityInfo activity = info.activityInfo;
            name = activity.name;
        }
        try {
            return (Class<? extends Activity>) Class.forName(name, true, application.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("activity class not found: " + name, e);
        }
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    /** The activity on top, or null when every activity has finished. */
    public Activity current() {
        return stack.isEmpty() ? null : top().get();
    }

    /**
     * Runs the main looper until nothing is left to do, giving background threads a moment to post
     * their results; then starts what the app asked to start and removes finished activities.
     */
    public void idle() {
        for (int round = 0; round < 200; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            // The shadow hands out the latest intent first: start them in the order the app asked (a stack of screens).
            List<Intent> intents = new ArrayList<>();
            for (Intent next; (next = shadowOf(application).getNextStartedActivity()) != null; ) intents.add(0, next);
            for (Intent next : intents) {
                Activity caller = current();
                ShadowActivity.IntentForResult asked = caller == null ? null : shadowOf(caller).getNextStartedActivityForResult();
                if (allowsPermissions && caller != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                    String[] permissions = next.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                    shadowOf(application).grantPermissions(permissions);
                    System.out.println("! allowed " + String.join(", ", permissions));
                    // Through the activity's own dispatch, as Android answers: its pending request is cleared.
                    shadowOf(caller).receiveResult(next, Activity.RESULT_OK, new Intent(next)
                            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[permissions.length]));
                    changed = true;
                    continue;
                }
                try {
                    startFromApp(next);
                    if (asked != null && asked.requestCode >= 0) {
                        resultTo.put(current(), new Object[]{caller, asked.requestCode});
                    }
                } catch (IllegalStateException e) {
                    // As on a device where nothing answers the intent: the app goes on, the host says so.
                    unanswered.add(next);
                    if (asked != null && asked.requestCode >= 0) {
                        askedBy.put(next, caller);
                    }
                    System.out.println("! " + e.getMessage());
                }
                changed = true;
            }
            for (Intent next; (next = shadowOf(application).getNextStartedService()) != null; changed = true) {
                startService(next);
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> controller = stack.get(i);
                if (controller.get().isFinishing() || controller.get().isDestroyed()) {
                    stack.remove(i);
                    if (!controller.get().isDestroyed()) {
                        controller.pause().stop().destroy();
                    }
                    Object[] asker = resultTo.remove(controller.get());
                    // As Android does, the result reaches the activity that asked before it resumes.
                    if (asker != null && !((Activity) asker[0]).isDestroyed()) {
                        ShadowActivity finished = shadowOf(controller.get());
                        shadowOf((Activity) asker[0]).callOnActivityResult((Integer) asker[1], finished.getResultCode(), finished.getResultIntent());
                    }
                    if (i == stack.size() && !stack.isEmpty()) {
                        top().resume();
                    }
                    changed = true;
                }
            }
            if (!changed && shadowOf(Looper.getMainLooper()).isIdle()) {
                if (round > 2) {
                    return;
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * As the device's gallery or camera answers the newest open chooser (an intent asked for a result that no
     * activity answers) with this file: a capture that names an output gets the file's bytes there; else the
     * file's uri is handed back. With none open, says so.
     */
    public void choose(File file) {
        if (askedBy.isEmpty()) {
            System.out.println("! nothing asks for a file");
            return;
        }
        if (!file.isFile()) {
            throw new IllegalArgumentException("no file " + file);
        }
        Intent asked = new ArrayList<>(askedBy.keySet()).get(askedBy.size() - 1);
        Activity caller = askedBy.remove(asked);
        Intent inner = asked.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri output = (inner != null ? inner : asked).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent answer = new Intent();
        if (output == null) {
            answer.setData(Uri.fromFile(file.getAbsoluteFile()));
        } else {
            try (OutputStream out = application.getContentResolver().openOutputStream(output)) {
                Files.copy(file.toPath(), out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        shadowOf(caller).receiveResult(asked, Activity.RESULT_OK, answer);
        idle();
    }

    /**
     * As a device draws frames while the screen changes: the window on top is drawn a frame (16 ms) at a
     * time, up to a second, until nothing in it asks to be drawn again, so animations such as a drawer's
     * opening run to their end.
     */
    public void settle() {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60 && screen() != null && (frame == 0 || screen().isDirty()); frame++) {
            screen().draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        idle();
    }

    /** As Android starts a service for this intent: the declared service that answers it, created once. */
    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        ResolveInfo info = application.getPackageManager().resolveService(intent, 0);
        if (info == null) {
            unanswered.add(intent);
            return;
        }
        ServiceController<? extends Service> controller = services.get(info.serviceInfo.name);
        if (controller == null) {
            try {
                controller = Robolectric.buildService((Class<? extends Service>) Class.forName(info.serviceInfo.name, true, application.getClassLoader()), intent).create();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("service class not found: " + info.serviceInfo.name, e);
            }
            services.put(info.serviceInfo.name, controller);
        }
        controller.withIntent(intent).startCommand(0, services.size());
    }

    private void startFromApp(Intent intent) {
        Class<? extends Activity> type = resolve(intent);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        if (!stack.isEmpty() && !top().get().isFinishing()) {
            top().pause();
        }
        // As Android does for a new task that clears the task: the task's other activities finish.
        int clear = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        if ((intent.getFlags() & clear) == clear) {
            for (ActivityController<? extends Activity> other : stack) {
                other.get().finish();
            }
        }
        stack.add(controller);
        controller.setup();
    }

    /** The dialog showing on top of the activity, if any. */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The root of what a person sees now: the dialog on top, else the top activity's window. */
    public View screen() {
        Dialog dialog = dialog();
        if (dialog != null && dialog.getWindow() != null) {
            return dialog.getWindow().getDecorView();
        }
        Activity activity = current();
        return activity == null ? null : activity.getWindow().getDecorView();
    }

    /**
     * Finds a visible view by its name: its id name, its text (whole), its content description, or else part
     * of its text (any case). A path {@code parent/child} names a view inside another; an item of a list that is
     * out of view is scrolled into view.
     */
    public View find(String name) {
        View root = screen();
        if (root == null) {
            throw new IllegalStateException("no screen");
        }
        View found = findIn(root, name);
        if (found == null && name.contains("/")) {
            found = root;
            for (String part : name.split("/")) {
                found = found == null ? null : findIn(found, part);
            }
        }
        if (found == null) {
            found = scrollTo(root, name);
        }
        if (found == null) {
            throw new IllegalArgumentException("no visible view with id, description or text '" + name + "' on " + describe());
        }
        return found;
    }

    /** The view so named inside root (root itself left out). */
    private View findIn(View root, String name) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        views.remove(root);
        for (View view : views) {
            if (name.equals(idName(view))) {
                return view;
            }
        }
        for (View view : views) {
            if (view instanceof TextView && name.equalsIgnoreCase(String.valueOf(((TextView) view).getText()))) {
                return view;
            }
        }
        for (View view : views) {
            if (view.getContentDescription() != null && name.equalsIgnoreCase(view.getContentDescription().toString())) {
                return view;
            }
        }
        for (View view : views) {
            if (view instanceof TextView && String.valueOf(((TextView) view).getText()).toLowerCase()
                    .contains(name.toLowerCase())) {
                return view;
            }
        }
        // A view with no id, text, hint or description: its class, where root holds one such view of that class.
        views.removeIf(view -> !name.equals(view.getClass().getSimpleName()) || idName(view) != null
                || view.getContentDescription() != null && view.getContentDescription().length() > 0
                || view instanceof TextView && (((TextView) view).getText().length() > 0
                || ((TextView) view).getHint() != null && ((TextView) view).getHint().length() > 0));
        return views.size() == 1 ? views.get(0) : null;
    }

    /**
     * As a person scrolls a list to an item: each adapter view on the screen (a dialog's list has no id
     * for {@link #pick}) is scrolled until a view so named shows.
     */
    private View scrollTo(View root, String name) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        for (View view : views) {
            if (!(view instanceof AdapterView) || ((AdapterView<?>) view).getAdapter() == null) {
                continue;
            }
            AdapterView<?> list = (AdapterView<?>) view;
            for (int position = 0; position < list.getAdapter().getCount(); position++) {
                list.setSelection(position);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                View found = findIn(list, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<View> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        into.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), into);
            }
        }
    }

    public void click(String name) {
        View view = find(name);
        // As a tap does: a field that takes focus on a tap takes it (the field before loses it first).
        if (view.isFocusableInTouchMode() && view.isEnabled()) {
            view.requestFocus();
        }
        // A label inside a clickable row hands the click to the row, as a touch would.
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                // An item of a list: the list hands the click to its item listener.
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                idle();
                return;
            }
            view = (View) view.getParent();
        }
        // A disabled view takes the tap and does nothing with it.
        if (view.isEnabled()) {
            view.performClick();
        }
        idle();
    }

    /**
     * Presses the keyboard's action key on a field: the action the field declares to the keyboard (its
     * imeOptions; where it declares none, next or done as Android picks), handed to it as the keyboard does.
     */
    public void action(String name) {
        View view = field(name);
        EditorInfo info = new EditorInfo();
        InputConnection connection = view.onCreateInputConnection(info);
        connection.performEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
        idle();
    }

    /** Presses the keyboard's Enter key on a field (its key events, down and up). */
    public void enter(String name) {
        View view = field(name);
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    /** The text field so named, focused as the keyboard's field is. */
    private View field(String name) {
        View view = find(name);
        if (!(view instanceof EditText)) {
            throw new IllegalArgumentException(name + " is not a text field");
        }
        view.requestFocus();
        return view;
    }

    public void type(String id, String text) {
        View view = field(id);
        ((EditText) view).setText(text);
        idle();
    }

    /** Clicks item number position (from 0) of a list or recycler view found by id. */
    public void pick(String listId, int position) {
        View view = find(listId);
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            list.scrollToPosition(position);
            idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder == null) {
                throw new IllegalArgumentException("no item " + position + " in " + listId);
            }
            holder.itemView.performClick();
        } else if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            View item = list.getChildAt(position - list.getFirstVisiblePosition());
            list.performItemClick(item, position, list.getItemIdAtPosition(position));
        } else {
            throw new IllegalArgumentException(listId + " is not a list");
        }
        idle();
    }

    /** Chooses an options-menu item of the top activity by id name or title. */
    public void menu(String idOrTitle) {
        Activity activity = current();
        Menu menu = shadowOf(activity).getOptionsMenu();
        if (menu == null) {
            throw new IllegalStateException("the screen has no options menu");
        }
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (idOrTitle.equals(name(item.getItemId())) || idOrTitle.equalsIgnoreCase(String.valueOf(item.getTitle()))) {
                activity.onOptionsItemSelected(item);
                idle();
                return;
            }
        }
        throw new IllegalArgumentException("no menu item '" + idOrTitle + "'");
    }

    public void back() {
        Dialog dialog = dialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else if (current() != null) {
            current().onBackPressed();
        }
        idle();
    }

    /** As Android remakes the activity on top from its saved state (the device turned while another app was in front); its result still goes to the one that asked. */
    public void recreate() {
        Activity old = top().get();
        top().recreate();
        if (resultTo.containsKey(old)) resultTo.put(top().get(), resultTo.remove(old));
        idle();
    }

    /** The person leaves the app (home) and comes back a moment later, as the process lifecycle sees it. */
    public void away() {
        ActivityController<? extends Activity> top = top();
        top.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        top.restart().resume();
        idle();
    }

    /** What a person sees: the activity or dialog on top and its visible views with ids, texts, states. */
    public String describe() {
        StringBuilder out = new StringBuilder();
        Activity activity = current();
        if (activity == null) {
            return "(no activity: the app has finished)\n";
        }
        out.append("== ").append(activity.getClass().getName());
        if (activity.getTitle() != null && activity.getTitle().length() > 0) {
            out.append(" \"").append(activity.getTitle()).append('"');
        }
        out.append('\n');
        Dialog dialog = dialog();
        if (dialog != null) {
            out.append("-- dialog ").append(dialog.getClass().getSimpleName()).append('\n');
        }
        View root = screen();
        if (root != null) {
            List<View> views = new ArrayList<>();
            collect(root, views);
            List<String> ids = new ArrayList<>();
            for (View view : views) {
                ids.add(idName(view));
            }
            describe(root, 0, out, ids);
        }
        return out.toString();
    }

    /**
     * A view's id name; where the screen holds that id more than once, the path {@code parent/child} from
     * its nearest ancestor with an id that holds it alone (as {@link #find} reads it).
     */
    private String pathName(View view, List<String> ids) {
        String id = idName(view);
        if (id == null || ids.indexOf(id) == ids.lastIndexOf(id)) {
            return id;
        }
        for (View parent = view; parent.getParent() instanceof View; ) {
            parent = (View) parent.getParent();
            List<View> inside = new ArrayList<>();
            collect(parent, inside);
            inside.remove(parent);
            inside.removeIf(other -> !id.equals(idName(other)));
            if (idName(parent) != null && inside.size() == 1) {
                return pathName(parent, ids) + "/" + id;
            }
        }
        return id;
    }

    private void describe(View view, int depth, StringBuilder out, List<String> ids) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = pathName(view, ids);
        String text = view instanceof TextView ? String.valueOf(((TextView) view).getText()) : "";
        CharSequence description = view.getContentDescription();
        boolean shown = id != null || !text.isEmpty() || view instanceof Checkable || view.isClickable()
                || view instanceof RecyclerView || view instanceof AdapterView;
        int childDepth = depth;
        if (shown) {
            out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
            if (id != null) {
                out.append(" #").append(id);
            }
            if (!text.isEmpty()) {
                out.append(" \"").append(text.replace('\n', ' ')).append('"');
            } else if (description != null && description.length() > 0) {
                out.append(" description=\"").append(description).append('"');
            }
            if (view instanceof EditText && ((EditText) view).getHint() != null && ((EditText) view).getHint().length() > 0
                    && text.isEmpty()) {
                out.append(" hint=\"").append(((EditText) view).getHint()).append('"');
            }
            if (view instanceof CompoundButton || view instanceof Checkable) {
                out.append(((Checkable) view).isChecked() ? " [checked]" : " [unchecked]");
            }
            if (view.isSelected()) {
                out.append(" [selected]");
            }
            if (!view.isEnabled()) {
                out.append(" [disabled]");
            }
            if (view.isClickable() && !(view instanceof EditText)) {
                out.append(" [clickable]");
            }
            if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
                out.append(" items=").append(((RecyclerView) view).getAdapter().getItemCount());
            }
            if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
                out.append(" items=").append(((AdapterView<?>) view).getAdapter().getCount());
            }
            out.append('\n');
            childDepth = depth + 1;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), childDepth, out, ids);
            }
        }
    }

    private String idName(View view) {
        return view.getId() == View.NO_ID ? null : name(view.getId());
    }

    private String name(int id) {
        try {
            return application.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
