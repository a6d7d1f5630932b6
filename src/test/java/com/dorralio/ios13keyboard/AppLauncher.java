package com.dorralio.ios13keyboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dorralio.ios13keyboard.keyboardView.SimpleIME;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.time.Duration;

/**
 * The start command's host (not a test: run it with the README's start command). It does what Android does: starts
 * the launcher activity named in the manifest, lets the splash run against the stand-ins, shows the screen it
 * reaches, then binds the input method to an EditText and types a few keys.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class the manifest marks as launcher, loaded by name.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("started: " + splash.getClass().getSimpleName());
        // Lets delayed work up to four seconds, such as the splash's hand-off, run on the paused
        // main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Null if the splash started nothing in that time, and the next line then throws.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("reached: " + screen.getClass().getSimpleName());

        EditText field = new EditText(screen);
        screen.addContentView(field, new android.view.ViewGroup.LayoutParams(-1, -2));
        field.requestFocus();
        SimpleIME ime = startKeyboard(field);
        for (char c : "hello world".toCharArray()) {
            // Press, key, then release, with each character's value used as its key code.
            ime.onPress(c);
            ime.onKey(c, new int[]{c});
            ime.onRelease(c);
        }
        // Flushes posted work so the field holds the text before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("typed: " + field.getText());
    }

    /** The host's part: an InputConnection from the EditText, started on the service, then its input view shown. */
    static SimpleIME startKeyboard(EditText field) throws Exception {
        SimpleIME ime = Robolectric.setupService(SimpleIME.class);
        EditorInfo info = new EditorInfo();
        info.packageName = field.getContext().getPackageName();
        android.view.inputmethod.InputConnection ic = field.onCreateInputConnection(info);
        // doStartInput is not public SDK, so it is reached through reflection.
        Method start = InputMethodService.class.getDeclaredMethod("doStartInput",
                android.view.inputmethod.InputConnection.class, EditorInfo.class, boolean.class);
        start.setAccessible(true);
        start.invoke(ime, ic, info, false);
        // Follows doStartInput, so the service already holds the connection when its view starts.
        ime.onStartInputView(info, false);
        shadowOf(Looper.getMainLooper()).idle();
        return ime;
    }
}
