/*
 * Base class for screen tests run under Robolectric. Class setup starts BackendStub and RiotStub
 * and publishes their URLs under two system properties. Each test then sets GameData's static
 * fields back to fixed values. The helpers open activities the way Android would, drive the main
 * looper until async answers arrive, and read views from an Activity or a View root. Static state
 * lives as long as the test class, so the reset before each test keeps one test's loaded data,
 * language, region or picks from reaching the next.
 */
package com.seltavo.tftmobil.tftmobil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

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
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Runs the app against the stand-in servers in stubs/: starts them, points ApiClient at them,
 * resets GameData between tests and opens the home screen as the launcher does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppFixture {
    /**
     * Shared by every test in the class. Both are started once in startStandIns and stopped in
     * stopStandIns.
     */
    protected static BackendStub backend;
    protected static RiotStub riot;

    @BeforeClass
    public static void startStandIns() {
        backend = BackendStub.start();
        riot = RiotStub.start();
        // The properties are set here, in @BeforeClass, so they exist before any test opens an
        // activity that reads them.
        System.setProperty("tftmobil.backend", backend.url());
        System.setProperty("tftmobil.riot", riot.url());
    }

    @AfterClass
    public static void stopStandIns() {
        backend.stop();
        riot.stop();
        // Clearing the properties stops a later test class from inheriting URLs of servers that
        // are already stopped.
        System.clearProperty("tftmobil.backend");
        System.clearProperty("tftmobil.riot");
    }

    @Before
    public void resetGameData() {
        // Language and region get fixed values, so expected texts and region codes do not depend
        // on which test ran before.
        GameData.durum = "tr";
        // home() waits for this field to become non-null. If it stayed set from an earlier test,
        // waitFor would return before this test's own load.
        GameData.tumVeriler = null;
        GameData.turler = null;
        GameData.takim = null;
        GameData.sampiyon = null;
        GameData.summoner = null;
        GameData.leagueItem = null;
        // Set to an empty list rather than null, which is the state the combiner's reset is
        // compared against with List.of().
        GameData.malzemeler = new ArrayList<>();
        GameData.resimEki = "";
        GameData.bolge = "tr1";
        GameData.riotApiKey = "YOUR_RIOT_API_KEY";
    }

    /** Runs the main looper until the condition holds, as Retrofit answers on it; fails after 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        ShadowPausedLooper main = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        // Example: a condition that becomes true on the third pass takes roughly 300 ms. One that
        // never becomes true fails at the first check after 10000 ms.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // poll waits up to 100 ms for work posted from other threads. idle then runs every
            // message that is due, which is where Retrofit callbacks arrive.
            main.poll(100);
            main.idle();
        }
    }

    /** Opens the home screen from the launcher intent. */
    protected static MainActivity launchHome() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() takes the activity through create, start, post-create and resume, and makes it
        // visible, before the activity is returned.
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
        // Calls the navigation listener directly instead of clicking the drawer. The intent it
        // starts is then read back from the shadow.
        home.onNavigationItemSelected(item);
        return (T) startNext(home);
    }

    /** Starts the activity that the given one asked for last, as Android would. */
    protected static Activity startNext(Activity from) {
        // getNextStartedActivity removes the intent it returns. A second call gives the next one,
        // and if nothing was started, getComponent below fails on null.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            // The class is loaded from the intent's component name, so this only works for
            // explicit intents.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A view of an activity or of a view. */
    protected static <T extends View> T find(Object root, int id) {
        // Activity and View both have findViewById but no common type declares it, which is why
        // the root is checked with instanceof.
        return root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
    }

    protected static String text(Object root, int id) {
        return text(find(root, id));
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The rows (or cells) of a list or grid as its adapter draws them. */
    protected static List<View> rows(Object root, int id) {
        AdapterView<?> list = find(root, id);
        List<View> rows = new ArrayList<>();
        // getView gets no convertView, so every row is inflated fresh and independent of the
        // others. A missing adapter gives an empty list.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            rows.add(list.getAdapter().getView(i, null, list));
        }
        return rows;
    }

    protected static List<String> texts(List<View> rows, int id) {
        return rows.stream().map(row -> text(row, id)).collect(Collectors.toList());
    }

    protected static List<String> shown(Object root, int listId, int textId) {
        return texts(rows(root, listId), textId);
    }

    /** What a view shows: its visibility and, for a text, the text with its size and colour. */
    private static String look(View view) {
        TextView t = view instanceof TextView ? (TextView) view : null;
        // Example: a visible TextView showing A at 14.0 px gives "0 A 14.0 " followed by its
        // colour int. A gone view that is not a TextView gives just "8".
        return view.getVisibility() + (t == null ? "" : " " + t.getText() + " " + t.getTextSize() + " " + t.getCurrentTextColor());
    }

    /** A row that showed another position first, then is bound to this one, looks as a new row does. */
    protected static void assertRebinds(AdapterView<?> list, int position, int before, int... ids) {
        View fresh = list.getAdapter().getView(position, null, list);
        // The inner call runs first, and the row it draws for before is passed in as convertView.
        // The adapter must then overwrite everything it set for that position.
        View reused = list.getAdapter().getView(position, list.getAdapter().getView(before, null, list), list);
        for (int id : ids) {
            assertEquals(look(fresh.findViewById(id)), look(reused.findViewById(id)));
        }
    }

    protected static <T> List<String> names(List<T> models, Function<T, String> name) {
        return models.stream().map(name).collect(Collectors.toList());
    }
}
