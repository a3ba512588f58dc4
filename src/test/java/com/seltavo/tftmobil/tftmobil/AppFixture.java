package com.seltavo.tftmobil.tftmobil;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;
import com.seltavo.tftmobil.tftmobil.helper.GameData;
import com.seltavo.tftmobil.tftmobil.stubs.BackendStub;
import com.seltavo.tftmobil.tftmobil.stubs.RiotStub;
import com.seltavo.tftmobil.tftmobil.ui.MainActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedLooper;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * Runs the app against the stand-in servers in stubs/: starts them, points ApiClient at them,
 * resets GameData between tests and opens the home screen as the launcher does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppFixture {
    protected static BackendStub backend;
    protected static RiotStub riot;

    @BeforeClass
    public static void startStandIns() {
        backend = BackendStub.start();
        riot = RiotStub.start();
        System.setProperty("tftmobil.backend", backend.url());
        System.setProperty("tftmobil.riot", riot.url());
    }

    @AfterClass
    public static void stopStandIns() {
        backend.stop();
        riot.stop();
        System.clearProperty("tftmobil.backend");
        System.clearProperty("tftmobil.riot");
    }

    @Before
    public void resetGameData() {
        GameData.durum = "tr";
        GameData.tumVeriler = null;
        GameData.turler = null;
        GameData.takim = null;
        GameData.sampiyon = null;
        GameData.summoner = null;
        GameData.leagueItem = null;
        GameData.malzemeler = new ArrayList<>();
        GameData.metin = "";
        GameData.bolge = "tr1";
        GameData.riotApiKey = "YOUR_RIOT_API_KEY";
    }

    /** Runs the main looper until the condition holds, as Retrofit answers on it; fails after 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        ShadowPausedLooper main = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            main.poll(100);
            main.idle();
        }
    }

    /** Opens the home screen from the launcher intent. */
    protected static MainActivity launchHome() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    /** Opens the home screen and waits until the backend's data (or the cache) is loaded. */
    protected static MainActivity home() {
        MainActivity activity = launchHome();
        waitFor(() -> GameData.tumVeriler != null);
        return activity;
    }

    /** Taps a drawer entry of the home screen and starts the screen it asks for. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T openFromDrawer(MainActivity home, int entryId) {
        NavigationView nav = home.findViewById(R.id.nav_view);
        MenuItem item = nav.getMenu().findItem(entryId);
        home.onNavigationItemSelected(item);
        return (T) startNext(home);
    }

    /** Starts the activity that the given one asked for last, as Android would. */
    protected static Activity startNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
