/*
 * Launches MainActivity with the launcher Intent the package manager reports for this app and runs
 * it through Robolectric's full create, start and resume setup. It then checks the drawer's menu
 * and the latest toast shown.
 */
package com.seltavo.tftmobil.tftmobil;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.android.material.navigation.NavigationView;
import com.seltavo.tftmobil.tftmobil.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {
    @Test
    public void launcherStartsHomeWithDrawer() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        NavigationView nav = controller.get().findViewById(R.id.nav_view);
        // Menu.size counts only the menu's own items, so an item inside a submenu is not among
        // these twelve.
        assertEquals(12, nav.getMenu().size());
        // The toast must come from setup itself, since nothing else runs before this check.
        assertEquals("Veri Yok", ShadowToast.getTextOfLatestToast());
    }
}
