/*
 * Runs an interactive session against the app from a terminal. main hands the nested Session test
 * to JUnit, which brings in Robolectric's runner and its Android environment, and exits with 0
 * only if that run succeeded. Session launches the app through Host. It then reads standard input
 * in a loop, maps each command onto one Host action and waits with untilQuiet for the app's
 * network work to finish. After each command it prints the outside intents that are new and the
 * current screen.
 */
package izx.mwode;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * The start command: runs the stub server and the app from its launcher under Robolectric, then reads one
 * command a line on standard input and, once the app's HTTP calls have answered, prints the screen and the
 * intents sent outside the app since the last command after each:
 * show | tap ID-OR-TEXT [N] | longtap ID-OR-TEXT [N] | type ID TEXT | enter ID | scroll ID DY | pick FILE | allow | back | wait [MS] | quit
 */
public class AppConsole {

    public static void main(String[] args) {
        // Session has to run through JUnitCore, because only RobolectricTestRunner sets up the
        // Android classes; calling run directly would have no environment.
        Result result = new JUnitCore().run(Session.class);
        for (org.junit.runner.notification.Failure f : result.getFailures()) System.err.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Session {
        @Test
        public void run() throws Exception {
            System.out.println("stub server: " + Host.server.root());
            Host host = Host.launch();
            // Before the first screen is printed, two seconds of app clock let the delayed posts
            // made at launch run.
            host.waitFor(2000);
            host.untilQuiet();
            // sent counts the host.external entries already printed, so each outside intent is
            // reported once, after the command that caused it.
            int sent = 0;
            System.out.println(host.screen());
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
            String line;
            while ((line = in.readLine()) != null) {
                // The line is split into at most three words so the text of type keeps its spaces:
                // "type name John Smith" gives w[2] = "John Smith".
                String[] w = line.trim().split("\\s+", 3);
                try {
                    switch (w[0]) {
                        case "quit":
                            return;
                        case "tap":
                            // A missing N means the first match (index 0); a non-number N throws,
                            // and the catch below prints the error.
                            host.tap(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 0);
                            break;
                        case "longtap":
                            host.longTap(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 0);
                            break;
                        case "type":
                            host.type(w[1], w.length > 2 ? w[2] : "");
                            break;
                        case "enter":
                            host.enter(w[1]);
                            break;
                        case "scroll":
                            host.scroll(w[1], Integer.parseInt(w[2]));
                            break;
                        case "pick":
                            // pick takes the rest of the line instead of w[1], so a file path that
                            // contains spaces stays whole.
                            host.pick(new File(line.trim().substring(4).trim()));
                            break;
                        case "allow":
                            host.allow();
                            break;
                        case "back":
                            host.back();
                            break;
                        case "wait":
                            host.waitFor(w.length > 1 ? Long.parseLong(w[1]) : 1000);
                            break;
                        case "show":
                        // An empty line and show do nothing themselves but still fall through to
                        // the printing below.
                        case "":
                            break;
                        default:
                            System.out.println("commands: show | tap ID-OR-TEXT [N] | longtap ID-OR-TEXT [N] | type ID TEXT | enter ID | scroll ID DY | pick FILE | allow | back | wait [MS] | quit");
                            // For an unknown command, continue skips untilQuiet and all printing
                            // and shows only the usage line.
                            continue;
                    }
                    host.untilQuiet();
                } catch (Throwable t) {
                    System.out.println("error: " + t);
                }
                for (; sent < host.external.size(); sent++) {
                    Intent i = host.external.get(sent);
                    // Each outside intent is shown as its action followed by its data URI, or else
                    // the package of its explicit target, or else nothing.
                    System.out.println("sent: " + i.getAction() + " " + (i.getData() != null ? i.getData() : i.getComponent() != null ? i.getComponent().getPackageName() : ""));
                }
                System.out.println(host.screen());
            }
        }
    }
}
