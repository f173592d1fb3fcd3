/*
 * Asserts nothing: the result is the printed outline, where each line shows an id or class name
 * and any text, and children are indented two spaces under a printed parent. The order of steps
 * matters: the server must be running before the lazily created application is first used, because
 * creating the application fetches the config.
 */
package com.dorvitra.dailyrewardapp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import server.ConfigServer;

/**
 * The start, under Robolectric: mvn -q test -Dtest=Launch -Dscreen=GameActivity (or AppsActivity).
 * Serves the sample config from stubs/server, reports the device online, starts the app (App, then
 * the named launcher activity) and prints each shown view's id and text.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class Launch {

    @Test
    public void start() throws Exception {
        HttpServer server = ConfigServer.start();
        try {
            // The application is created here, on first use, so App.onCreate fetches the config.
            TestDevice.goOnline(RuntimeEnvironment.getApplication());
            // The screen property names a class in the activity package; when it is unset
            // GameActivity is used, and an unknown name fails in Class.forName.
            String screen = "com.dorvitra.dailyrewardapp.activity." + System.getProperty("screen", "GameActivity");
            Activity activity = Robolectric.buildActivity(Class.forName(screen).asSubclass(Activity.class))
                    .setup().get();
            print(activity.findViewById(android.R.id.content), "");
        } finally {
            // A delay of 0 stops the server at once, which frees port 8089 for the next run.
            server.stop(0);
        }
    }

    private static void print(View view, String indent) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        String name = view.getId() == View.NO_ID ? null : view.getResources().getResourceEntryName(view.getId());
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        // A view with neither an id nor text prints nothing and passes the same indent to its
        // children, so unnamed wrappers don't deepen the outline; for example, the banner added
        // with no id inside a named container prints as "Banner: Ad", one level below that
        // container.
        if (name != null || text != null) {
            System.out.println(indent + (name != null ? name : view.getClass().getSimpleName())
                    + (text != null ? ": " + text : ""));
            indent += "  ";
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }
}
