/*
 * Exercises the league screen, the player screen and the player search against the stubbed
 * responses, and checks what each one shows. lig opens the league screen from the drawer, and
 * ladder and rank set the spinners and fields before clicking. player goes from a ranked name
 * through the rank panel to the opened player screen, and waits until its match list has an
 * adapter. Several tests then reach into the first match row's RecyclerViews to check units,
 * stars, trait styles and the dialogs their taps open. The riot stub records the requests it gets,
 * which lets the region test see which routing host each match was requested from.
 */
package com.seltavo.tftmobil.tftmobil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.tftmobil.tftmobil.api.models.LeagueItemDTO;
import com.seltavo.tftmobil.tftmobil.helper.GameData;
import com.seltavo.tftmobil.tftmobil.ui.KombinDialog;
import com.seltavo.tftmobil.tftmobil.ui.LigActivity;
import com.seltavo.tftmobil.tftmobil.ui.MalzemeDialog;
import com.seltavo.tftmobil.tftmobil.ui.OyuncuActivity;
import com.seltavo.tftmobil.tftmobil.ui.OyuncuAraActivity;
import com.seltavo.tftmobil.tftmobil.ui.SampiyonDialog;
import com.seltavo.tftmobil.tftmobil.ui.TurDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class LeagueTest extends AppFixture {

    private static LigActivity lig() {
        return openFromDrawer(home(), R.id.solMenuLig);
    }

    /**
     * Selects every position whose item equals value. With no match the spinner keeps its current
     * selection, and with several matches the last one wins.
     */
    private static void choose(Spinner spinner, String value) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(value)) {
                spinner.setSelection(i);
            }
        }
    }

    private static void ladder(LigActivity lig, String platform, String tier) {
        choose(lig.findViewById(R.id.spinnerBolge), platform);
        choose(lig.findViewById(R.id.spinnerDerece), tier);
        // An adapter appearing on the list is how this helper knows the ladder answer has been
        // applied.
        lig.findViewById(R.id.btnLigGetir).performClick();
        ListView list = lig.findViewById(R.id.listLig);
        waitFor(() -> list.getAdapter() != null);
    }

    /**
     * Unlike ladder, it does not wait, because either the rank panel or a toast may follow;
     * callers wait for the one they expect.
     */
    private static void rank(LigActivity lig, String platform, String name) {
        choose(lig.findViewById(R.id.spinnerBolge), platform);
        ((EditText) lig.findViewById(R.id.editTxtOyuncuAdi)).setText(name);
        lig.findViewById(R.id.btnOyuncuGetir).performClick();
    }

    private static void waitForToast(String text) {
        // Only the latest toast is compared, so an earlier toast with other text does not count.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the player behind the rank panel of a platform's named player and waits for the history. */
    private static OyuncuActivity player(String platform, String name) {
        LigActivity lig = lig();
        rank(lig, platform, name);
        View panel = lig.findViewById(R.id.linearOyuncuBilgileri);
        // The panel turns visible once the rank has been shown, and only then is it clicked to
        // open the player.
        waitFor(() -> panel.getVisibility() == View.VISIBLE);
        panel.performClick();
        // The activity that the panel click started is built here and cast to OyuncuActivity.
        OyuncuActivity player = (OyuncuActivity) startNext(lig);
        ListView matches = player.findViewById(R.id.listMac);
        waitFor(() -> matches.getAdapter() != null);
        return player;
    }

    @Test
    public void ladderListsThePlatformsTierByLeaguePoints() {
        LigActivity lig = lig();
        ladder(lig, "TR1", "challenger");
        ListView list = lig.findViewById(R.id.listLig);
        // Three rows ordered by league points, highest first (1422, 1184, 903), each name prefixed
        // by its place.
        assertEquals(Arrays.asList("1. Gece Kuşu", "2. Kumru", "3. Demir Yumruk"), shown(lig, R.id.listLig, R.id.txtLigOyuncuAdi));
        assertEquals(Arrays.asList("1422", "1184", "903"), shown(lig, R.id.listLig, R.id.txtLigPuan));
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void nameShowsRankBadgeAndRecord() {
        LigActivity lig = lig();
        rank(lig, "EUW1", "Tidewalker");
        waitFor(() -> lig.findViewById(R.id.linearOyuncuBilgileri).getVisibility() == View.VISIBLE);
        View screen = lig.getWindow().getDecorView();
        assertEquals("Tidewalker", text(screen, R.id.txtOyuncuAraAd));
        // Tier and division are joined by a space, the LP line adds a suffix to the points, and
        // the record uses the form "Wins : n   Losses : n".
        assertEquals("GRANDMASTER I", text(screen, R.id.txtOyuncuAraDerece));
        assertEquals("702 LP", text(screen, R.id.txtOyuncuAraLP));
        assertEquals("Wins : 160   Losses : 151", text(screen, R.id.txtOyuncuAraWin));
        ImageView badge = lig.findViewById(R.id.imgOyuncuAraDerece);
        // The badge is checked through the drawable resource it was created from, here the
        // grandmaster one.
        assertEquals(R.drawable.derecegrandmaster, shadowOf(badge.getDrawable()).getCreatedFromResId());
        // The ladder list is gone while the rank panel shows.
        assertEquals(View.GONE, lig.findViewById(R.id.listLig).getVisibility());
    }

    @Test
    public void unknownAndUnrankedNamesGetTheirToasts() {
        LigActivity lig = lig();
        rank(lig, "TR1", "Yok Böyle Biri");
        waitForToast("Bulunamadı.");
        // A successful lookup in between makes the panel visible, so the next step can show that
        // it is hidden again.
        rank(lig, "EUW1", "Tidewalker");
        waitFor(() -> lig.findViewById(R.id.linearOyuncuBilgileri).getVisibility() == View.VISIBLE);
        rank(lig, "TR1", "Acemi Çaylak");
        // A known player without a TFT rank gets a toast of its own, different from the not-found
        // one.
        waitForToast("Oyuncuya ait TFT derece bilgisi bulunamadı.");
        assertEquals(View.GONE, lig.findViewById(R.id.linearOyuncuBilgileri).getVisibility());

        // The player screen, opened for a player with no rank, finds nothing.
        LeagueItemDTO unranked = new LeagueItemDTO();
        unranked.setSummonerId("ild4zye91Zy5I82GmU5_RJ_0xjsLqo4w2gHCTBCx");
        unranked.setSummonerName("Acemi Çaylak");
        // The player screen reads its player from GameData.leagueItem, so that is set before the
        // activity is built without an intent.
        GameData.leagueItem = unranked;
        Robolectric.buildActivity(OyuncuActivity.class).setup();
        waitForToast("Bulunamadı.");
    }

    @Test
    public void historyShowsWhenSomeMatchesAreMissingOrUnreadable() {
        OyuncuActivity player = player("TR1", "Kum Saati"); // one stored match, one unknown, one unreadable
        // Only the stored match becomes a row; the unknown and unreadable ones are dropped without
        // emptying the history.
        assertEquals(1, player.<ListView>findViewById(R.id.listMac).getAdapter().getCount());
    }

    @Test
    public void ladderRowOpensThePlayerWithTheMatchHistoryNewestFirst() {
        LigActivity lig = lig();
        ladder(lig, "TR1", "challenger");
        ListView list = lig.findViewById(R.id.listLig);
        // Position 1 is the second ladder row, which the later checks expect to be Kumru at
        // challenger.
        list.getAdapter().getView(1, null, list).performClick();
        OyuncuActivity player = (OyuncuActivity) startNext(lig);
        ListView matches = player.findViewById(R.id.listMac);
        waitFor(() -> matches.getAdapter() != null);

        assertEquals("Kumru", text(player.getWindow().getDecorView(), R.id.txtOyuncuAd));
        assertEquals("CHALLENGER I", text(player.getWindow().getDecorView(), R.id.txtOyuncuDerece));
        // Each row's placement, listed newest match first.
        assertEquals(Arrays.asList("1", "4", "2", "7"), shown(player, R.id.listMac, R.id.txtMacSira));
        String level = player.getString(R.string.seviye) + " : ";
        // The level reads as the localized label, " : " and the number.
        assertEquals(Arrays.asList(level + 8, level + 8, level + 9, level + 5), shown(player, R.id.listMac, R.id.txtMacLevel));
        // The duration of the newest match shows as minutes:seconds after its label.
        assertEquals(player.getString(R.string.macsuresi) + " : 32:35", shown(player, R.id.listMac, R.id.txtMacSure).get(0));
        // The expected date uses the same pattern in the default time zone, so the check holds
        // wherever the test runs.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy' 'HH:mm").format(new Date(1716230000000L)), shown(player, R.id.listMac, R.id.txtMacTarih).get(0));

        View row = matches.getChildAt(0);
        RecyclerView units = row.findViewById(R.id.listeMacSampiyon);
        List<String> names = new ArrayList<>();
        // The first four units of the newest match, in the order that row lists them.
        for (int i = 0; i < 4; i++) {
            names.add(text(units.getChildAt(i), R.id.imgMacSampiyonSampiyonAd));
        }
        assertEquals(Arrays.asList("arkun", "korvan", "selvi", "lisera"), names);
        // star gives 0 when no star drawable is set, so this checks two stars on the first unit,
        // none on the third and three on the fourth.
        assertEquals(R.drawable.yildiziki, star(units.getChildAt(0)));
        assertEquals(0, star(units.getChildAt(2)));
        assertEquals(R.drawable.yildizuc, star(units.getChildAt(3)));
        // Traits by style, highest first; those without a style are hidden.
        RecyclerView traits = row.findViewById(R.id.listeMacSinif);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < traits.getChildCount(); i++) {
            ImageView trait = traits.getChildAt(i).findViewById(R.id.imgMacSinif);
            if (trait.getVisibility() == View.VISIBLE) {
                // Each visible trait is recorded as its tag and background colour in hex, so order
                // and style are checked together.
                shown.add(trait.getTag() + ":" + Integer.toHexString(((ColorDrawable) trait.getBackground()).getColor()));
            }
        }
        // sinif2 is the silver style and sinif1 the bronze one; spellweaver is the only silver
        // trait and comes first.
        String silver = Integer.toHexString(player.getColor(R.color.sinif2)), bronze = Integer.toHexString(player.getColor(R.color.sinif1));
        assertEquals(Arrays.asList("spellweaver:" + silver, "embervale:" + bronze, "mistisles:" + bronze, "stonehold:" + bronze,
                "warden:" + bronze, "shade:" + bronze), shown);
    }

    @Test
    public void reusedUnitAndTraitHoldersShowOnlyTheirNewUnitAndTrait() {
        OyuncuActivity player = player("TR1", "Kumru");
        View row = ((ListView) player.findViewById(R.id.listMac)).getChildAt(0);
        RecyclerView units = row.findViewById(R.id.listeMacSampiyon), traits = row.findViewById(R.id.listeMacSinif);
        View arkun = units.getChildAt(0);
        ((RecyclerView.Adapter) units.getAdapter()).onBindViewHolder(units.getChildViewHolder(arkun), 2); // Selvi: 1 star, 1 item
        // Rebinding the first unit's holder to a one-star unit must leave no star drawable.
        assertEquals(0, star(arkun));
        for (int id : new int[]{R.id.imgMacSampiyonMalzeme2, R.id.imgMacSampiyonMalzeme3}) {
            ImageView item = arkun.findViewById(id);
            // The second and third item slots must lose both their image and their click listener,
            // because the new unit has one item.
            assertEquals(List.of(false, false), List.of(item.getDrawable() != null, item.hasOnClickListeners()));
        }
        View hidden = traits.getChildAt(traits.getChildCount() - 1); // a trait without a style
        ((RecyclerView.Adapter) traits.getAdapter()).onBindViewHolder(traits.getChildViewHolder(hidden), 0);
        // Binding the hidden holder to trait 0, which has a style, must make its image visible
        // again.
        assertEquals(View.VISIBLE, hidden.findViewById(R.id.imgMacSinif).getVisibility());
    }

    /**
     * 0 stands for no star drawable; otherwise this is the id of the resource the drawable was
     * created from.
     */
    private static int star(View unit) {
        ImageView stars = unit.findViewById(R.id.imgMacSampiyonYildiz);
        return stars.getDrawable() == null ? 0 : shadowOf(stars.getDrawable()).getCreatedFromResId();
    }

    /** Taps a view of the first match row and returns the dialog fragment shown under the tag. */
    private static Fragment tap(OyuncuActivity player, View view, String tag) {
        view.performClick();
        // Idling the main looper runs the fragment transaction the click queued, so the fragment
        // can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = player.getSupportFragmentManager().findFragmentByTag(tag);
        // The fragment must be a DialogFragment whose dialog is showing; otherwise the cast or the
        // assertion fails the test.
        assertTrue(((DialogFragment) dialog).getDialog().isShowing());
        return dialog;
    }

    @Test
    public void itemUnitAndTraitTapsOpenTheirDialogs() {
        OyuncuActivity player = player("TR1", "Kumru");
        View row = ((ListView) player.findViewById(R.id.listMac)).getChildAt(0);
        View arkun = ((RecyclerView) row.findViewById(R.id.listeMacSampiyon)).getChildAt(0);
        RecyclerView traits = row.findViewById(R.id.listeMacSinif);
        // Dialogs are tagged with display names; the first item slot opens KombinDialog, the third
        // MalzemeDialog, and the unit image SampiyonDialog.
        assertTrue(tap(player, arkun.findViewById(R.id.imgMacSampiyonMalzeme1), "Berrak Zırh") instanceof KombinDialog);
        assertTrue(tap(player, arkun.findViewById(R.id.imgMacSampiyonMalzeme3), "Tilki Kürkü") instanceof MalzemeDialog);
        assertTrue(tap(player, arkun.findViewById(R.id.imgMacSampiyonSampiyon), "Arkun Dağkıran") instanceof SampiyonDialog);
        // Set4_Spellweaver (style 2) comes first, Embervale (no prefix) next.
        assertTrue(tap(player, traits.getChildAt(0).findViewById(R.id.imgMacSinif), "Büyücü") instanceof TurDialog);
        assertTrue(tap(player, traits.getChildAt(1).findViewById(R.id.imgMacSinif), "Kor Vadisi") instanceof TurDialog);
    }

    @Test
    public void rankPanelOpensThePlayerWhoseMatchesAskTheRoutingRegion() {
        // Each case holds the platform, the player name, the routing host the match request must
        // use and the match id.
        String[][] cases = {{"NA1", "Prairie Hawk", "americas", "NA1_4100320000"},
                {"KR", "Moonlit Crane", "asia", "KR_4100220000"}, {"EUW1", "Nightjar", "europe", "EUW1_4100420000"}};
        for (String[] c : cases) {
            OyuncuActivity player = player(c[0], c[1]);
            assertEquals(c[1], text(player.getWindow().getDecorView(), R.id.txtOyuncuAd));
            assertEquals(1, player.<ListView>findViewById(R.id.listMac).getAdapter().getCount());
            // The riot stub's recorded requests must include a match lookup for that id under the
            // routing host, which is also the failure message.
            assertTrue(c[2], riot.requests().stream().anyMatch(r -> r.startsWith("GET /" + c[2] + "/tft/match/v1/matches/" + c[3] + "/")));
        }
    }

    @Test
    public void playerSearchFindsTheRankByNameAndRegion() {
        lig();
        OyuncuAraActivity search = Robolectric.buildActivity(OyuncuAraActivity.class).setup().get();
        choose(search.findViewById(R.id.spinnerOyuncuAraBolge), "EUW1");
        ((EditText) search.findViewById(R.id.editTxtArama)).setText("Copper Fox");
        search.findViewById(R.id.btnOyuncuAra).performClick();
        View screen = search.getWindow().getDecorView();
        // The searched name appearing in the panel is taken as the sign that the answer has been
        // shown.
        waitFor(() -> text(screen, R.id.txtOyuncuAraAd).equals("Copper Fox"));
        assertEquals("CHALLENGER I", text(screen, R.id.txtOyuncuAraDerece));
        assertEquals("1045 LP", text(screen, R.id.txtOyuncuAraLP));
        assertEquals("Wins : 199   Losses : 170", text(screen, R.id.txtOyuncuAraWin));
        ImageView badge = search.findViewById(R.id.imgOyuncuAraDerece);
        // The badge must come from the challenger drawable resource, matching the CHALLENGER tier
        // shown above it.
        assertEquals(R.drawable.derecechallenger, shadowOf(badge.getDrawable()).getCreatedFromResId());
    }
}
