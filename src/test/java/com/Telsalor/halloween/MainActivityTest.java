/*
 * Resolves the launcher activity through the package manager instead of naming it, starts it, and
 * checks that it hands off to SecongPage and finishes itself. Then it builds the grid from that
 * very intent and expects 120 wallpaper URLs.
 */
package com.Telsalor.halloween;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app as a launcher does: the manifest's LAUNCHER activity opens the wallpaper grid. */
    @Test
    public void launcherEntryOpensWallpaperGrid() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) needs at least one LAUNCHER activity in this package; with none it throws
        // IndexOutOfBoundsException, and with several the first one returned is used.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Activity start = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();

        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(SecongPage.class.getName(), next.getComponent().getClassName());
        // isFinishing shows finish was called during setup, after the start was recorded.
        assertTrue(start.isFinishing());
        SecongPage grid = Robolectric.buildActivity(SecongPage.class, next).setup().get();
        assertEquals(120, grid.imgArrylist.size());
    }
}
