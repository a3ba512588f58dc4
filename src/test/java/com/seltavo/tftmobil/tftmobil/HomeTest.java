/*
 * Checks the home screen against the data the backend stub serves. The checks cover both champion
 * grids, the cached answer used when the backend can't be reached, the update and maintenance
 * dialogs, search, sorting, the image-mode toggle, the language choice, the drawer entries, and
 * the champion and trait dialogs. Expected values always come from the stub's JSON through served,
 * so the tests follow whatever data the stub holds. dialogAnswering swaps that JSON for one launch
 * and restores it in a finally block. Several tests read and set static GameData fields directly.
 */
package com.seltavo.tftmobil.tftmobil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.seltavo.tftmobil.tftmobil.api.models.SampiyonModel;
import com.seltavo.tftmobil.tftmobil.api.models.TumVerilerModel;
import com.seltavo.tftmobil.tftmobil.api.models.TurModel;
import com.seltavo.tftmobil.tftmobil.helper.GameData;
import com.seltavo.tftmobil.tftmobil.ui.AracActivity;
import com.seltavo.tftmobil.tftmobil.ui.BolgeActivity;
import com.seltavo.tftmobil.tftmobil.ui.GuncellemeActivity;
import com.seltavo.tftmobil.tftmobil.ui.LigActivity;
import com.seltavo.tftmobil.tftmobil.ui.MainActivity;
import com.seltavo.tftmobil.tftmobil.ui.MalzemeActivity;
import com.seltavo.tftmobil.tftmobil.ui.MalzemeBirlestirActivity;
import com.seltavo.tftmobil.tftmobil.ui.MesajActivity;
import com.seltavo.tftmobil.tftmobil.ui.SinifActivity;
import com.seltavo.tftmobil.tftmobil.ui.TakimActivity;
import com.seltavo.tftmobil.tftmobil.ui.TakimOlusturActivity;
import com.seltavo.tftmobil.tftmobil.ui.VideoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class HomeTest extends AppFixture {

    /** The names in a grid's cells, as the user reads them. */
    private static List<String> shown(MainActivity home, int gridId) {
        // Passes the grid together with the text view that carries a champion's name in each cell.
        return shown(home, gridId, R.id.sampiyonGridYazi);
    }

    /**
     * Parses the stub's current JSON with Gson into TumVerilerModel and keeps, in served order,
     * the champions whose durum equals the argument exactly; these tests use Aktif for the main
     * grid and Onizleme for the preview grid.
     */
    private static List<SampiyonModel> served(String durum) {
        TumVerilerModel data = new Gson().fromJson(backend.data(), TumVerilerModel.class);
        List<SampiyonModel> champions = new ArrayList<>();
        for (SampiyonModel champion : data.getSampiyonlar()) {
            if (champion.getDurum().equals(durum)) {
                champions.add(champion);
            }
        }
        return champions;
    }

    /**
     * Serves changedData for one home launch, waits until an alert dialog exists and returns the
     * latest one; the finally block restores the original JSON even if the wait fails, so later
     * tests see unchanged data.
     */
    private static AlertDialog dialogAnswering(String changedData) {
        String original = backend.data();
        backend.serve(changedData);
        try {
            launchHome();
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            return ShadowAlertDialog.getLatestAlertDialog();
        } finally {
            backend.serve(original);
        }
    }

    @Test
    public void fillsBothGridsAndKeepsTheAnswerAsTheNextCache() {
        MainActivity home = home();
        // The main grid shows the Aktif champions and the preview grid the Onizleme ones, each in
        // served order, and the preview area is visible.
        assertEquals(names(served("Aktif"), SampiyonModel::getAd), shown(home, R.id.gvSampiyonlar));
        assertEquals(names(served("Onizleme"), SampiyonModel::getAd), shown(home, R.id.gvOnizleme));
        assertEquals(View.VISIBLE, home.findViewById(R.id.onizlemeAlan).getVisibility());

        // Pointing the backend property at port 1 on the loopback address makes the next fetch
        // fail, and nulling GameData.tumVeriler drops the in-memory copy, so the grid can only be
        // filled from the answer the launch above kept.
        System.setProperty("tftmobil.backend", "http://127.0.0.1:1/api/");
        try {
            GameData.tumVeriler = null;
            MainActivity offline = home();
            assertEquals(names(served("Aktif"), SampiyonModel::getAd), shown(offline, R.id.gvSampiyonlar));
        } finally {
            // Restored in finally, so a failing assertion can't leave later tests pointed at the
            // unreachable address.
            System.setProperty("tftmobil.backend", backend.url());
        }
    }

    @Test
    public void minVersionAbove24ShowsTheUpdateDialog() {
        // Raising minVersionCode from 20 to 25 in the served JSON must bring up the update dialog.
        AlertDialog dialog = dialogAnswering(backend.data().replace("\"minVersionCode\":20", "\"minVersionCode\":25"));
        assertEquals("Güncelleme Var!", shadowOf(dialog).getTitle());
        // While this dialog is shown, no game data may be set in GameData.
        assertNull(GameData.tumVeriler);
    }

    @Test
    public void maintenanceShowsTheMaintenanceDialog() {
        // The same path with bakimAktif set to true brings up the maintenance dialog instead, and
        // again leaves GameData.tumVeriler null.
        AlertDialog dialog = dialogAnswering(backend.data().replace("\"bakimAktif\":false", "\"bakimAktif\":true"));
        assertEquals("Bakım Modu!", shadowOf(dialog).getTitle());
        assertNull(GameData.tumVeriler);
    }

    @Test
    public void searchFiltersByChampionOrTraitName() {
        MainActivity home = home();
        // The search view is the action view of the toolbar's sampiyonAra menu item.
        SearchView search = (SearchView) ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.sampiyonAra).getActionView();
        SampiyonModel first = served("Aktif").get(0);

        // Because submit is false, the filter must follow the query text change alone.
        search.setQuery(first.getAd(), false);
        assertEquals(List.of(first.getAd()), shown(home, R.id.gvSampiyonlar));

        // The first champion's second trait; the expected list is every Aktif champion that has
        // this trait at any position, in served order.
        String trait = first.getSampiyonTur().get(1).getTur().getAd();
        search.setQuery(trait, false);
        List<String> expected = new ArrayList<>();
        for (SampiyonModel champion : served("Aktif")) {
            if (champion.getSampiyonTur().stream().anyMatch(t -> t.getTur().getAd().equals(trait))) {
                expected.add(champion.getAd());
            }
        }
        assertEquals(expected, shown(home, R.id.gvSampiyonlar));

        // An empty query brings back the full Aktif list in served order.
        search.setQuery("", false);
        assertEquals(names(served("Aktif"), SampiyonModel::getAd), shown(home, R.id.gvSampiyonlar));
    }

    @Test
    public void menuSortsTheGridAndFlipsTheImageMode() {
        MainActivity home = home();
        Toolbar toolbar = home.findViewById(R.id.toolbar);

        // Each sort is stable and works on the order the one before left.
        List<SampiyonModel> expected = served("Aktif");
        // The four entries sort by name, first trait name, second trait name and gold, paired by
        // index with the comparators below.
        int[] entries = {R.id.sampiyonSiralaAd, R.id.sampiyonSiralaBolge, R.id.sampiyonSiralaSinif, R.id.sampiyonSiralaAltin};
        List<Comparator<SampiyonModel>> orders = List.of(Comparator.comparing(SampiyonModel::getAd),
                Comparator.comparing(s -> s.getSampiyonTur().get(0).getTur().getAd()),
                Comparator.comparing(s -> s.getSampiyonTur().get(1).getTur().getAd()),
                Comparator.comparing(SampiyonModel::getAltin));
        for (int i = 0; i < entries.length; i++) {
            toolbar.getMenu().performIdentifierAction(entries[i], 0);
            // List.sort is stable, so after the gold sort, two champions with equal gold keep the
            // order the second-trait sort gave them, and if that also ties, the first-trait order.
            expected.sort(orders.get(i));
            assertEquals(names(expected, SampiyonModel::getAd), shown(home, R.id.gvSampiyonlar));
        }

        // The first tap on the image-mode entry sets GameData.resimEki to "o" and the second sets
        // it back to empty.
        toolbar.getMenu().performIdentifierAction(R.id.sampiyonResimDegis, 0);
        assertEquals("o", GameData.resimEki);
        toolbar.getMenu().performIdentifierAction(R.id.sampiyonResimDegis, 0);
        assertEquals("", GameData.resimEki);
    }

    @Test
    public void languageDialogSwitchesTheNamesToEnglish() {
        MainActivity home = home();
        // The drawer's language entry is selected by calling the listener directly, which opens a
        // choice dialog.
        home.onNavigationItemSelected(((com.google.android.material.navigation.NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.solMenuDil));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Choosing item 1 must set GameData.durum to "ik" and store "en" under My_Lang in the
        // Settings preferences.
        shadowOf(dialog).clickOnItem(1);

        assertEquals("ik", GameData.durum);
        assertEquals("en", home.getSharedPreferences("Settings", 0).getString("My_Lang", ""));
        // A fresh home launch picks up the stored language, so the grid names come from getAdEN.
        MainActivity english = home();
        assertEquals(names(served("Aktif"), SampiyonModel::getAdEN), shown(english, R.id.gvSampiyonlar));
    }

    @Test
    public void eachDrawerEntryOpensItsScreen() {
        MainActivity home = home();
        // The entries pair by index with the activity classes below, and each selection must start
        // exactly that activity.
        int[] entries = {R.id.solMenuArac, R.id.solMenuBolge, R.id.solMenuTakimOlustur, R.id.solMenuTakim,
                R.id.solMenuSinif, R.id.solMenuEsya, R.id.solMenuEsyaBirlestirme, R.id.solMenuVideo,
                R.id.solMenuLig, R.id.solMenuGuncelleme, R.id.solMenuGeriBildirim};
        Class<?>[] screens = {AracActivity.class, BolgeActivity.class, TakimOlusturActivity.class, TakimActivity.class,
                SinifActivity.class, MalzemeActivity.class, MalzemeBirlestirActivity.class, VideoActivity.class,
                LigActivity.class, GuncellemeActivity.class, MesajActivity.class};
        com.google.android.material.navigation.NavigationView nav = home.findViewById(R.id.nav_view);
        for (int i = 0; i < entries.length; i++) {
            home.onNavigationItemSelected(nav.getMenu().findItem(entries[i]));
            // getNextStartedActivity takes the intent off the queue, so each pass sees only the
            // activity its own entry started.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void traitRowsOfTheChampionDialogShowTheirOwnNotesWhenReused() {
        MainActivity home = home();
        // These fields are cleared on the GameData object itself, so the dialog built next reads
        // the nulls.
        TurModel buyucu = GameData.tumVeriler.getTurler().get(6); // no combination, and here no notes
        buyucu.setAciklama(null);
        buyucu.setYama(null);
        GridView grid = home.findViewById(R.id.gvSampiyonlar);
        grid.getAdapter().getView(8, null, grid).performClick(); // Vesna: Kor Vadisi (a buff), Gölge, Büyücü
        // The dialog fragment is tagged with the champion's name, so the wait finds it by that
        // tag.
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("Vesna Karanfil") != null);
        GridView traits = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("Vesna Karanfil")).getDialog().findViewById(R.id.sampiyonDetayTurler);
        int[] ids = {R.id.satirLinearKombin, R.id.satirTurAciklama, R.id.satirTurYama};
        // The trait grid's row is rebound from position 1 to position 2 and then to 0; each time,
        // the combination, note and patch views must match the new trait and keep nothing from the
        // trait shown before.
        assertRebinds(traits, 1, 2, ids);
        assertRebinds(traits, 1, 0, ids);
    }

    @Test
    public void championCellOpensItsDialog() {
        MainActivity home = home();
        GridView grid = home.findViewById(R.id.gvSampiyonlar);
        SampiyonModel champion = served("Aktif").get(0);
        // getView with a null convertView builds a fresh cell for position 0, the first Aktif
        // champion, and clicking it opens that champion's dialog.
        grid.getAdapter().getView(0, null, grid).performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(champion.getAd()) != null);

        // Going from the title view to its root lets the other views be found in the dialog's own
        // window rather than the activity's.
        View dialog = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag(champion.getAd())).getDialog().findViewById(R.id.txtSampiyonDetayBaslik).getRootView();
        assertEquals(champion.getAd(), ((TextView) dialog.findViewById(R.id.txtSampiyonDetayBaslik)).getText().toString());
        // Health reads as the three levels joined by slashes.
        assertEquals(champion.getSaglik1() + "/" + champion.getSaglik2() + "/" + champion.getSaglik3(),
                ((TextView) dialog.findViewById(R.id.sampiyonDetaySaglik)).getText().toString());
        // The combination and trait grids hold one cell for each entry in the champion's lists.
        assertEquals(champion.getSampiyonKombin().size(), ((GridView) dialog.findViewById(R.id.sampiyonDetayKombinler)).getAdapter().getCount());
        assertEquals(champion.getSampiyonTur().size(), ((GridView) dialog.findViewById(R.id.sampiyonDetayTurler)).getAdapter().getCount());
    }
}
