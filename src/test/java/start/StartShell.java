/*
 * Runs one interactive session of the app as a JUnit test under AppRunner. It starts either the
 * launcher activity or the activity named by the start.activity property, then reads commands from
 * standard input one line at a time. Each command goes to the matching AppHost method. After each
 * command the host settles and the screen's description is printed again. The session ends on
 * quit, at end of input, or when the host reports no current activity.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command's session inside Robolectric, Android's stand-in here: the Application of the
 * manifest is created, then the launcher activity (or the activity named by -Dstart.activity), and
 * typed commands from standard input drive the screen. Run by {@link Start}, not by the test run.
 */
@RunWith(AppRunner.class)
public class StartShell {

    /**
     * Printed once at start and again for any unknown command word.
     */
    static final String HELP = "commands: show | click <name> | type <name> <text> | pick <list name> <n> | "
            + "action <name> | enter <name> | menu <id or title> | choose <file path> | back | idle | quit (a name: an id, a path parent/child, a "
            + "description, a text, or the class of the one view of that class with none of these)";

    @Test
    public void run() throws Exception {
        PrintStream out = System.out;
        AppHost host = new AppHost();
        host.allowsPermissions = true;
        String activity = System.getProperty("start.activity", "");
        // The property defaults to an empty string, which means the launcher activity; otherwise
        // the class name is paired with the Application's package by ComponentName(Context,
        // String).
        if (activity.isEmpty()) {
            host.launch();
        } else {
            host.start(new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), activity)));
        }
        out.println(HELP);
        out.print(host.describe());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        long last = System.nanoTime();
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            // As on a device, the clock runs while a person reads and types: the app sees the time that passed.
            long now = System.nanoTime();
            // Blank lines skip this step and leave last unchanged, so their time is counted with
            // the next real command.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - last));
            last = now;
            // A limit of 3 keeps the text's spaces: "type email a b c" gives ["type", "email", "a
            // b c"]. Commands that take a whole name use substring past the command word instead,
            // so "click Sign in" yields "Sign in".
            String[] words = line.split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "quit":
                        return;
                    case "show":
                        break;
                    case "click":
                        host.click(line.substring(6).trim());
                        break;
                    case "type":
                        host.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "action":
                        host.action(line.substring(7).trim());
                        break;
                    case "enter":
                        host.enter(line.substring(6).trim());
                        break;
                    case "pick":
                        // A missing count throws ArrayIndexOutOfBoundsException and a non-number
                        // throws NumberFormatException; both are caught and printed below.
                        host.pick(words[1], Integer.parseInt(words[2]));
                        break;
                    case "menu":
                        host.menu(line.substring(5).trim());
                        break;
                    case "choose":
                        host.choose(new File(line.substring(6).trim()));
                        break;
                    case "back":
                        host.back();
                        break;
                    case "idle":
                        host.idle();
                        break;
                    default:
                        out.println(HELP);
                        // Skips settle and describe, because nothing on screen changed.
                        continue;
                }
            } catch (RuntimeException e) {
                out.println("! " + e);
            }
            host.settle();
            Activity current = host.current();
            out.print(host.describe());
            if (current == null) {
                return;
            }
        }
    }
}
