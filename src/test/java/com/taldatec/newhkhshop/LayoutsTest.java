/*
 * Reads layout-ids.txt from the test classpath and inflates each named layout under the app theme.
 * It then looks up every listed id in the inflated tree and gathers all failures, so one run
 * reports every broken layout in the assertion message.
 */
package com.taldatec.newhkhshop;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every layout the code names inflates, and holds each view the code looks up or binds in it
 * (layout-ids.txt: a layout and its ids a line), since a missing view stops its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflatesWithItsViews() throws Exception {
        // The AppTheme wrapper lets theme attributes used by the layouts resolve while they
        // inflate.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> faults = new ArrayList<>();
        BufferedReader in = new BufferedReader(new InputStreamReader(
                getClass().getResourceAsStream("/layout-ids.txt"), StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            // Splits on single spaces: the first name is the layout and the rest are ids. A blank
            // line leaves an empty name, which fails the lookup and is recorded as a fault.
            String[] names = line.trim().split(" ");
            View root;
            try {
                // The layout is resolved by name through reflection on R.layout. The FrameLayout
                // parent only supplies layout params, because attach is false.
                root = inflater.inflate(R.layout.class.getField(names[0]).getInt(null), new FrameLayout(context), false);
            } catch (Exception e) {
                faults.add(names[0] + ": " + e);
                continue;
            }
            for (int i = 1; i < names.length; i++) {
                int id;
                try {
                    id = R.id.class.getField(names[i]).getInt(null);
                } catch (NoSuchFieldException e) {
                    // Ids missing from the app's R.id are tried in android.R.id. If neither has
                    // the id, the exception escapes and the test errors instead of recording a
                    // fault.
                    id = android.R.id.class.getField(names[i]).getInt(null);
                }
                if (root.findViewById(id) == null) {
                    faults.add(names[0] + " lacks " + names[i]);
                }
            }
        }
        assertTrue(faults.toString(), faults.isEmpty());
    }
}
