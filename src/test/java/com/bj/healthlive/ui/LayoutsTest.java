/*
 * Inflates every layout file under src/main/res/layout in an AppCompat activity and fails once,
 * listing each layout that threw with its innermost cause. Layout names map to ids through
 * reflection on R.layout, so each file name must match its field.
 */
package com.bj.healthlive.ui;

import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bj.healthlive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflatesInAnAppCompatScreen() throws Exception {
        // An AppCompat activity gives the inflater the theme and context that AppCompat views and
        // attributes need.
        AppCompatActivity context = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = context.getLayoutInflater();
        List<String> failed = new ArrayList<>();
        // The path is relative to the working directory, so the test must run from the module
        // directory.
        for (String file : new File("src/main/res/layout").list()) {
            // "item_a.xml" becomes "item_a", read below as the field R.layout.item_a.
            String name = file.replace(".xml", "");
            // A <fragment> tag belongs to its screen's lifecycle; the screens' own tests inflate those.
            if (new String(Files.readAllBytes(new File("src/main/res/layout", file).toPath()), "UTF-8").contains("<fragment")) {
                continue;
            }
            try {
                // Attaching to a new FrameLayout makes the root's layout params apply as they
                // would inside a real parent.
                inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(context), true);
            } catch (RuntimeException e) {
                Throwable cause = e;
                // Only the innermost cause is kept for the report.
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failed.add(name + ": " + cause);
            }
        }
        // All failures, one per line, make up the assertion message.
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
