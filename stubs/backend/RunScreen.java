/*
 * The README's run command, not part of the test run: starts the backend stand-in with its sample
 * data, launches one screen under Robolectric, lets the main looper run and prints what the screen
 * shows, then any toast and the screen it opened.
 *   -Dscreen=TalreraActivity (default; any activity of the manifest)  -Durl=<extra "url">
 *   -Dsignin=true (saved settings of a signed-in session)  -Dgateway=pay0|imb|payupi|ekqr
 *   -Dinput=<view id>:<text> (typed after start)  -Dclick=<view id> (clicked after that)
 */
package backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RunScreen {
    /** Saves the settings that a signed-in session leaves. */
    public static void signIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("appName", 0).edit().putString("SignInToken", BackendStub.TOKEN)
                .putString("minoffersumAmount", "10").putString("maxoffersumAmount", "5000").commit();
    }

    /** Runs the main looper's due tasks until the condition holds, or for ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void run() throws Exception {
        BackendStub.start();
        BackendStub.activeGateway = System.getProperty("gateway", "pay0");
        if (Boolean.getBoolean("signin")) {
            signIn();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                Class.forName("com.skclub.app.activityclass." + System.getProperty("screen", "TalreraActivity")));
        if (System.getProperty("url") != null) {
            intent.putExtra("url", System.getProperty("url"));
        }
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        long until = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > until);
        if (System.getProperty("input") != null) {
            String[] input = System.getProperty("input").split(":", 2);
            ((TextView) activity.findViewById(activity.getResources().getIdentifier(input[0], "id", activity.getPackageName()))).setText(input[1]);
        }
        if (System.getProperty("click") != null) {
            activity.findViewById(activity.getResources().getIdentifier(System.getProperty("click"), "id", activity.getPackageName())).performClick();
            waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            System.out.println("opened: " + (next.getComponent() != null ? next.getComponent().getShortClassName() : next.getAction() + " " + next.getData())
                    + (next.hasExtra("url") ? " " + next.getStringExtra("url") : ""));
        }
    }

    private static void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof WebView) {
            System.out.println(indent + "[web page " + shadowOf((WebView) view).getLastLoadedUrl() + "]");
        } else if (view instanceof ProgressBar) {
            System.out.println(indent + "[progress bar]");
        } else if (view instanceof EditText) {
            System.out.println(indent + "[" + ((EditText) view).getHint() + ": " + ((EditText) view).getText() + "]");
        } else if (view instanceof CompoundButton) {
            System.out.println(indent + (((CompoundButton) view).isChecked() ? "(x) " : "( ) ") + ((TextView) view).getText());
        } else if (view.isClickable() && view instanceof TextView) {
            System.out.println(indent + "[" + ((TextView) view).getText() + (view.isEnabled() ? "]" : "] (disabled)"));
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof RecyclerView) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                List<String> texts = new ArrayList<>();
                collect(((ViewGroup) view).getChildAt(i), texts);
                System.out.println(indent + "- " + String.join(" | ", texts));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + " ");
            }
        }
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof EditText && view.isShown()) {
            texts.add("[" + ((EditText) view).getText() + "]");
        } else if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
