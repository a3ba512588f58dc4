/*
 * Opens each content screen after a fresh load of the home screen and checks what it draws against
 * GameData.tumVeriler. The screens covered are the tools tables and their cell dialogs, the region
 * and class trait fragments, items and the item combiner, teams, videos, patch notes, galaxies,
 * champion detail and the two navigation fragments. Most expected values are taken from the loaded
 * models, and only counts and positions of the served data are written out. Several tests recreate
 * an activity, as a rotation does, to check that dialogs and fragments come back once and whole.
 * Tests that change models or GameData rely on the fixture's reset before the next test.
 */
package com.seltavo.tftmobil.tftmobil;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.youtube.player.YouTubePlayerView;
import com.seltavo.tftmobil.tftmobil.api.models.*;
import com.seltavo.tftmobil.tftmobil.helper.DataLookup;
import com.seltavo.tftmobil.tftmobil.helper.GameData;
import com.seltavo.tftmobil.tftmobil.ui.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

public class ContentScreensTest extends AppFixture {

    /**
     * Returns row r, column c of a table whose children are row groups. There is no bounds check,
     * so an index out of range fails in getChildAt.
     */
    private static View cell(ViewGroup table, int r, int c) {
        return ((ViewGroup) table.getChildAt(r)).getChildAt(c);
    }

    /** The content of the dialog fragment shown under the tag, once it is up. */
    private static View dialog(FragmentActivity activity, String tag) {
        FragmentManager fm = activity.getSupportFragmentManager();
        // Waits until the fragment is attached and its Dialog exists, because showing a
        // DialogFragment commits asynchronously on the main looper.
        waitFor(() -> fm.findFragmentByTag(tag) != null && ((DialogFragment) fm.findFragmentByTag(tag)).getDialog() != null);
        // The decor view is returned so that lookups can reach anywhere in the dialog window.
        return ((DialogFragment) fm.findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    @Test
    public void toolsShowTheTablesAndOpenTheCellDialogs() {
        AracActivity arac = openFromDrawer(home(), R.id.solMenuArac);
        ViewGroup kombinler = find(arac, R.id.tabloKombinler);
        // A header row holds the items and nine rows hold combinations, one row for each base item
        // from 11 to 19.
        assertEquals(10, kombinler.getChildCount());
        for (int i = 1; i <= 9; i++) {
            for (int j = 1; j <= 9; j++) { // row i and column j stand for the items 10+i and 10+j
                KombinModel k = (KombinModel) cell(kombinler, i, j).getTag();
                // Example: cell (2,3) holds the kombin of items 12 and 13, so its two IDs add up
                // to 25 whichever order they are stored in.
                assertEquals(10 + i + 10 + j, k.getMalzemeID() + k.getDigerID());
                assertTrue(k.getMalzemeID() == 10 + i || k.getDigerID() == 10 + i);
                // The mirror cell holds the same object rather than an equal copy, so each pair
                // appears in the table twice.
                assertSame(k, cell(kombinler, j, i).getTag());
            }
        }
        for (int i = 0; i <= 9; i++) { // every cell but the empty corner shows its placeholder picture
            for (int j = i == 0 ? 1 : 0; j <= 9; j++) {
                assertNotNull(((ImageButton) cell(kombinler, i, j)).getDrawable());
            }
        }
        ViewGroup sanslar = find(arac, R.id.tabloSanslar), exp = find(arac, R.id.tabloExp), seri = find(arac, R.id.tabloSeri);
        // The chances table has a header row above ten level rows, so its row 1 shows level 10.
        // The exp and streak tables start their data at row 0.
        assertEquals(List.of(11, 9, 4), List.of(sanslar.getChildCount(), exp.getChildCount(), seri.getChildCount()));
        // each walks its list backwards: level 10, exp 10 and the longest streak come first
        assertEquals(List.of("10", "%15", "Seviye 10", "4 " + arac.getString(R.string.altin)),
                List.of(text(cell(sanslar, 1, 0)), text(cell(sanslar, 1, 5)), text(cell(exp, 0, 0)), text(cell(seri, 0, 1))));

        // Header cell (0,3) carries items.get(2), because header column j holds the item at index
        // j-1.
        MalzemeModel malzeme = GameData.tumVeriler.getMalzemeler().get(2);
        cell(kombinler, 0, 3).performClick();
        // Each cell dialog is shown under the model's name as its tag, which is how dialog() finds
        // it.
        View shown = dialog(arac, malzeme.getAd());
        assertEquals(List.of(malzeme.getAd(), malzeme.getAciklama()),
                List.of(text(shown, R.id.dialogMalzemeAd), text(shown, R.id.dialogMalzemeAciklama)));
        KombinModel kombin = (KombinModel) cell(kombinler, 2, 3).getTag();
        cell(kombinler, 2, 3).performClick();
        shown = dialog(arac, kombin.getAd());
        assertEquals(List.of(kombin.getAd(), kombin.getAciklama()),
                List.of(text(shown, R.id.dialogKombinAd), text(shown, R.id.dialogKombinAciklama)));
    }

    @Test
    public void openDialogsComeBackWhole() {
        home();
        // This tools screen is built directly rather than from the drawer, after home() has loaded
        // the data it reads.
        ActivityController<AracActivity> tools = Robolectric.buildActivity(AracActivity.class).setup();
        ViewGroup kombinler = find(tools.get(), R.id.tabloKombinler);
        MalzemeModel malzeme = (MalzemeModel) cell(kombinler, 0, 3).getTag();
        KombinModel kombin = (KombinModel) cell(kombinler, 2, 3).getTag();
        cell(kombinler, 0, 3).performClick();
        cell(kombinler, 2, 3).performClick();
        // The first cell of the kombin dialog's grid is taken to be the champion of the kombin's
        // first link.
        SampiyonModel sampiyon = DataLookup.findSampiyonById(kombin.getSampiyonKombin().get(0).getSampiyonID());
        // Tapping that champion opens a third dialog, so three dialogs are open at once before the
        // recreate.
        rows(dialog(tools.get(), kombin.getAd()), R.id.dialogKombinSampiyonlar).get(0).findViewById(R.id.sampiyonGridResimKucuk).performClick();
        dialog(tools.get(), sampiyon.getAd());

        // recreate destroys the activity and rebuilds it from saved state, so each of the three
        // dialogs has to restore its own model.
        tools.recreate(); // as a rotation does
        assertEquals(malzeme.getAd(), text(dialog(tools.get(), malzeme.getAd()), R.id.dialogMalzemeAd));
        assertEquals(kombin.getAd(), text(dialog(tools.get(), kombin.getAd()), R.id.dialogKombinAd));
        assertEquals(sampiyon.getAd(), text(dialog(tools.get(), sampiyon.getAd()), R.id.txtSampiyonDetayBaslik));
    }

    private static void assertTraitShown(View view, TurModel tur) {
        assertEquals(List.of(tur.getAd(), tur.getAciklama()), List.of(text(view, R.id.frSinifAdi), text(view, R.id.frTurAciklama)));
        // The tier texts and champion names in the fragment must follow the model's lists, in the
        // same order, one for one.
        assertEquals(names(tur.getTurSayi(), TurSayiModel::getAciklama), shown(view, R.id.frListTurSayi, R.id.satirTurSayiAciklama));
        assertEquals(names(tur.getSampiyonTur(), s -> DataLookup.findSampiyonById(s.getSampiyonID()).getAd()),
                shown(view, R.id.frGridTurSampiyon, R.id.sampiyonGridYazi));
        // A KombinID of 0 means the trait has no combination. The block is then GONE and no kombin
        // name is checked.
        boolean hasKombin = tur.getKombinID() != 0;
        assertEquals(hasKombin ? View.VISIBLE : View.GONE, view.findViewById(R.id.frLinearKombin).getVisibility());
        if (hasKombin) {
            assertEquals(DataLookup.findKombinById(tur.getKombinID()).getAd(), text(view, R.id.frKombinAd));
        }
    }

    private static void assertTraitFragments(Activity screen, String turu) {
        for (TurModel tur : GameData.tumVeriler.getTurler()) {
            // Fragments are tagged "tur" plus the trait ID. A trait whose getTuru differs from the
            // screen's kind must have no fragment.
            android.app.Fragment fragment = screen.getFragmentManager().findFragmentByTag("tur" + tur.getTurID());
            assertEquals(tur.getTuru().equals(turu), fragment != null);
            if (fragment != null) {
                assertTraitShown(fragment.getView(), tur);
            }
        }
    }

    private static long traitFragments(Activity screen) {
        // Counts only TurDetailFragment instances, so fragments added again on top of restored
        // ones would push the count above the number of traits.
        return screen.getFragmentManager().getFragments().stream().filter(f -> f instanceof TurDetailFragment).count();
    }

    @Test
    public void regionsAndClassesShowOneFragmentPerTrait() {
        MainActivity home = home();
        DataLookup.findKombinById(9).setYama(null); // Kor Vadisi's combination, while Kor Vadisi has a note
        Activity regions = openFromDrawer(home, R.id.solMenuBolge);
        assertTraitFragments(regions, "Bolge");
        TextView korVadisi = regions.getFragmentManager().findFragmentByTag("tur1").getView().findViewById(R.id.frTurYama);
        TextView sisAdalari = regions.getFragmentManager().findFragmentByTag("tur2").getView().findViewById(R.id.frTurYama);
        // The two yama texts must have the same size whether or not the trait's kombin has a note.
        // A delta of 0 asks for exact equality.
        assertEquals(sisAdalari.getTextSize(), korVadisi.getTextSize(), 0);
        assertTraitFragments(openFromDrawer(home, R.id.solMenuSinif), "Sinif");

        // Recreated, as on rotation, each screen still holds one fragment per trait.
        for (Class<? extends Activity> screen : List.of(BolgeActivity.class, SinifActivity.class)) {
            ActivityController<? extends Activity> c = Robolectric.buildActivity(screen).setup().recreate();
            // Four fragments after recreate, not eight, so the restored trait fragments are not
            // joined by new copies.
            assertEquals(4, traitFragments(c.get()));
        }
    }

    @Test
    public void itemsShowTheFirstThenTheTappedItemWithItsCombinations() {
        MalzemeActivity screen = openFromDrawer(home(), R.id.solMenuEsya);
        List<MalzemeModel> items = GameData.tumVeriler.getMalzemeler();
        // Before any tap, the screen shows the first item of the list.
        assertEquals(items.get(0).getAd(), text(screen, R.id.malzemeAd));

        // Grid cell 4 stands for items.get(4), because the grid follows the model order.
        rows(screen, R.id.gridMalzemeler).get(4).performClick();
        MalzemeModel item = items.get(4);
        assertEquals(List.of(item.getAd(), item.getAciklama()), List.of(text(screen, R.id.malzemeAd), text(screen, R.id.malzemeAciklama)));
        List<KombinModel> expected = GameData.tumVeriler.getKombinler().stream()
                .filter(k -> k.getMalzemeID() == item.getMalzemeID() || k.getDigerID() == item.getMalzemeID())
                .collect(Collectors.toList());
        // Nine combinations for each base item: one with each of the nine base items, itself
        // included.
        assertEquals(9, expected.size());
        assertEquals(names(expected, KombinModel::getAd), shown(screen, R.id.listKombinler, R.id.satirKombinAd));

        // Rows reused for another combination: 0 has no patch note, 1 has one, 3 is a buff.
        expected.get(0).setYama(null);
        AdapterView<?> list = find(screen, R.id.listKombinler);
        // Each call draws the target row into a view first bound to the other case, in both
        // directions. Leftover visibility, text, size or colour from either case fails the check.
        assertRebinds(list, 1, 0, R.id.satirKombinYama);
        assertRebinds(list, 0, 1, R.id.satirKombinYama);
        assertRebinds(list, 1, 3, R.id.satirKombinYama);
    }

    @Test
    public void combinerCountsPicksListsTheirCombinationsAndResets() {
        MalzemeBirlestirActivity screen = openFromDrawer(home(), R.id.solMenuEsyaBirlestirme);
        List<View> cells = rows(screen, R.id.gridMalzemeBirlestirMalzemeler);
        List<KombinModel> kombinler = GameData.tumVeriler.getKombinler();
        Supplier<List<String>> listed = () -> shown(screen, R.id.listMalzemeBirlestirKombinler, R.id.satirKombinAd);

        // A single pick of item 11 makes no pair, so nothing is listed.
        cells.get(0).performClick();
        assertEquals("1", text(cells.get(0), R.id.satirMalzemeSayi));
        assertEquals(List.of(), listed.get());
        cells.get(0).performClick();
        cells.get(1).performClick();
        assertEquals("2", text(cells.get(0), R.id.satirMalzemeSayi));
        // 11+11 from the item picked twice; 11+12 listed once although two pairs make it
        assertEquals(List.of(kombinler.get(0).getAd(), kombinler.get(1).getAd()), listed.get());
        // A third tap on the same cell takes its count from 2 back to 0 and drops its pairs, so
        // the taps cycle the count through 0, 1, 2, 0.
        cells.get(0).performClick();
        assertEquals("0", text(cells.get(0), R.id.satirMalzemeSayi));
        assertEquals(List.of(), listed.get());

        cells.get(2).performClick();
        // The reset is expected to empty GameData.malzemeler, remove the list's adapter and set
        // each model's sayi to 0.
        shadowOf(screen).clickMenuItem(R.id.menuSifirla);
        assertEquals(List.of(), GameData.malzemeler);
        assertNull(((AdapterView<?>) find(screen, R.id.listMalzemeBirlestirKombinler)).getAdapter());
        assertEquals(0, GameData.tumVeriler.getMalzemeler().get(2).getSayi());

        // A cell reused for another item shows that item's count; a new screen starts at 0.
        cells.get(3).performClick();
        AdapterView<?> grid = find(screen, R.id.gridMalzemeBirlestirMalzemeler);
        // Cell 3 now shows a count of 1. Rebinding it to item 4, which was never picked, must show
        // 0.
        assertEquals("0", text(grid.getAdapter().getView(4, cells.get(3), grid), R.id.satirMalzemeSayi));
        MalzemeBirlestirActivity again = Robolectric.buildActivity(MalzemeBirlestirActivity.class).setup().get();
        rows(again, R.id.gridMalzemeBirlestirMalzemeler).get(3).performClick();
        // The tap on the new screen gives 1 rather than 2, so opening the screen again starts item
        // 3's count from 0.
        assertEquals(1, GameData.tumVeriler.getMalzemeler().get(3).getSayi());
    }

    @Test
    public void teamsShowTheirChampionsWithItemsAndATapOpensTheBuilder() {
        TakimActivity screen = openFromDrawer(home(), R.id.solMenuTakim);
        List<TakimModel> teams = GameData.tumVeriler.getTakimlar();
        List<View> rows = rows(screen, R.id.listTakim);
        assertEquals(names(teams, TakimModel::getAd), texts(rows, R.id.satirTakimAd));
        for (int t = 0; t < teams.size(); t++) {
            // Each team row holds a nested champion grid, and each champion cell holds a nested
            // item grid. All of them are read through the same rows helper.
            List<View> cells = rows(rows.get(t), R.id.satirTakimGridSampiyon);
            List<TakimSampiyonModel> members = teams.get(t).getTakimSampiyon();
            assertEquals(members.size(), cells.size());
            for (int c = 0; c < cells.size(); c++) { // a cell shows its items; a tap names its champion
                assertEquals(members.get(c).getTakimMalzeme().size(), rows(cells.get(c), R.id.satirSampiyonMalzemeGrid).size());
                cells.get(c).performClick();
                // The champion dialog is tagged with the champion's name. dialog() fails on
                // timeout if that dialog never appears.
                dialog(screen, DataLookup.findSampiyonById(members.get(c).getSampiyonID()).getAd());
            }
        }

        rows.get(1).performClick();
        // The tapped team must be stored in GameData.takim as the same object, not a copy.
        assertSame(teams.get(1), GameData.takim);
        // Only the started intent is checked here. The builder screen itself is not created.
        assertEquals(TakimOlusturActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void videosListAndATapPlaysTheVideoWithItsDetails() {
        VideoActivity screen = openFromDrawer(home(), R.id.solMenuVideo);
        List<VideoModel> videos = GameData.tumVeriler.getVideolar();
        List<View> rows = rows(screen, R.id.listVideo);
        assertEquals(names(videos, VideoModel::getAd), texts(rows, R.id.txtVideoAd));

        rows.get(1).performClick();
        Activity detail = startNext(screen);
        VideoModel video = videos.get(1);
        assertEquals(List.of(video.getAd(), video.getYayinci(), video.getTarih2()), List.of(text(detail, R.id.txtVideoDetayBaslik),
                text(detail, R.id.txtVideoDetayYayinci), text(detail, R.id.txtVideoDetayTarih)));
        // The player is given the video's link field as its video id.
        assertEquals(video.getLink(), ((YouTubePlayerView) find(detail, R.id.videoPlayer)).getVideoId());
    }

    @Test
    public void patchNotesOpenTheirPageShareItAndLeaveOnASecondBackWithin2s() {
        GuncellemeActivity screen = openFromDrawer(home(), R.id.solMenuGuncelleme);
        List<GuncellemeModel> notes = GameData.tumVeriler.getGuncellemeler();
        List<View> rows = rows(screen, R.id.listGuncelleme);
        assertEquals(names(notes, GuncellemeModel::getAd), texts(rows, R.id.txtGuncellemeAd));

        rows.get(2).performClick();
        Activity page = startNext(screen);
        String url = notes.get(2).getUrl();
        assertEquals(url, shadowOf((WebView) find(page, R.id.webViewGuncellemeDetay)).getLastLoadedUrl());

        shadowOf(page).clickMenuItem(R.id.mPaylas);
        Intent chooser = shadowOf(page).getNextStartedActivity();
        // The share action wraps a send intent in a chooser, and the note's url travels as
        // EXTRA_TEXT of the inner intent.
        assertEquals(url, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        page.onBackPressed();
        // The first back press only shows the oncekiEkran toast and arms the exit.
        assertEquals(page.getString(R.string.oncekiEkran), ShadowToast.getTextOfLatestToast());
        // 2100 ms goes 100 ms past the 2 s window, so the armed press has expired before the next
        // one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        page.onBackPressed(); // the first press has expired: this one only arms again
        assertFalse(page.isFinishing());
        page.onBackPressed();
        // Two presses within the window finish the activity.
        assertTrue(page.isFinishing());
    }

    @Test
    public void galaxiesAreListed() {
        MainActivity home = home();
        // The galaxy screen is built from an explicit intent after home() has loaded the data it
        // lists.
        Activity screen = Robolectric.buildActivity(GalaksiActivity.class, new Intent(home, GalaksiActivity.class)).setup().get();
        assertEquals(names(GameData.tumVeriler.getGalaksi(), GalaksiModel::getAd), shown(screen, R.id.listGalaksi, R.id.txtGalaksiAd));
    }

    @Test
    public void championDetailShowsStatsTraitsAndCombinations() {
        MainActivity home = home();
        SampiyonModel champion = DataLookup.findSampiyonById(9);
        // The champion is placed in GameData.sampiyon before the screen is built, because the
        // screen has no other source for it here.
        GameData.sampiyon = champion;
        Activity screen = Robolectric.buildActivity(SampiyonDetayActivity.class, new Intent(home, SampiyonDetayActivity.class)).setup().get();
        // The health text joins three values with slashes. 1530 is 850 times 1.8, and 2754 is 1530
        // times 1.8.
        assertEquals(List.of(champion.getAd(), champion.getUltiAdi(), "850.0/1530.0/2754.0"), List.of(screen.getTitle().toString(),
                text(screen, R.id.sampiyonDetayUltiBaslik), text(screen, R.id.sampiyonDetaySaglik)));
        for (int i = 0; i < 3; i++) {
            int turID = champion.getSampiyonTur().get(i).getTurID();
            // Trait fragments are tagged fragmentSampiyon1 to fragmentSampiyon3, following the
            // order of the champion's first three SampiyonTur links.
            assertTraitShown(screen.getFragmentManager().findFragmentByTag("fragmentSampiyon" + (i + 1)).getView(),
                    GameData.turler.stream().filter(t -> t.getTurID() == turID).findFirst().get());
        }
        assertEquals(names(champion.getSampiyonKombin(), sk -> DataLookup.findKombinById(sk.getKombinID()).getAd()),
                shown(screen, R.id.sampiyonDetayKombinler, R.id.satirKombinAd));
        Activity rotated = Robolectric.buildActivity(SampiyonDetayActivity.class, new Intent(home, SampiyonDetayActivity.class)).setup().recreate().get();
        // Three trait fragments after recreate, so the restored ones are not joined by new copies.
        assertEquals(3, traitFragments(rotated));
    }

    @Test
    public void eachFragmentButtonMovesToTheOther() {
        NavHostFragment host = (NavHostFragment) home().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        FragmentManager fm = host.getChildFragmentManager();
        // The navigation graph opens on FirstFragment.
        assertTrue(fm.getPrimaryNavigationFragment() instanceof FirstFragment);
        fm.getPrimaryNavigationFragment().requireView().findViewById(R.id.button_first).performClick();
        // The navigation change is applied through the main looper, so the looper is idled before
        // the primary fragment is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fm.getPrimaryNavigationFragment() instanceof SecondFragment);
        fm.getPrimaryNavigationFragment().requireView().findViewById(R.id.button_second).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fm.getPrimaryNavigationFragment() instanceof FirstFragment);
    }
}
