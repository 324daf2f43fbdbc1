/*
 * Starts the app as the launcher would and prints the resulting screen as an indented view tree.
 * The launch intent comes from the package manager, and its component names the activity class.
 * Robolectric creates and resumes that activity with the intent before the looper is advanced
 * seven seconds. print then walks the content view depth first, writing one line per view.
 */
package com.project;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Starts the app: the manifest's launcher activity, as Android would, then prints what its screen
 * shows once the splash's 7 seconds have run. Run with: mvn test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
        @Test
        public void launch() throws Exception {
                android.content.Context context = RuntimeEnvironment.getApplication();
                // getLaunchIntentForPackage returns null when the manifest declares no launcher
                // activity, and the next line would then throw.
                Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
                shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(7));
                System.out.println(launcher.getSimpleName() + " after 7 s:");
                print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
        }

        private static void print(View view, String indent) {
                // Views without an id skip the lookup, because getResourceEntryName throws for an
                // id that has no resource entry.
                String name = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
                String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
                String shown = view.getVisibility() == View.VISIBLE ? "visible" : view.getVisibility() == View.INVISIBLE ? "invisible" : "gone";
                // For example, a TextView with id title and text Hi one level below the root
                // prints '    TextView title "Hi" visible'.
                System.out.println(indent + view.getClass().getSimpleName() + name + text + " " + shown);
                if (view instanceof ViewGroup) {
                        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                                print(((ViewGroup) view).getChildAt(i), indent + "  ");
                        }
                }
        }
}
