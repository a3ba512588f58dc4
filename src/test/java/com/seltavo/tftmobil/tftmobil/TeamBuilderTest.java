/*
 * Drives the team builder, TakimOlusturActivity, as a user would and checks the result in its
 * views. Sort labels reorder the grid, and drags place, move and discard champions and combination
 * items on the hexagon board. Synergy badges show tiers, taps open dialogs, and the share item
 * saves and sends an image. Drags are simulated by building DragEvents through reflection and
 * dispatching start, drop and end in that order. Helpers read state back from view tags: a grid
 * cell's tag is its SampiyonModel or KombinModel, and a slot's tag is the champion on it. Which
 * models the grid holds depends on the last label tapped, so tests tap txtTakimOlusturMalzeme
 * before dragging items and a sort label before dragging champions again.
 */
package com.seltavo.tftmobil.tftmobil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.seltavo.tftmobil.tftmobil.api.models.KombinModel;
import com.seltavo.tftmobil.tftmobil.api.models.SampiyonModel;
import com.seltavo.tftmobil.tftmobil.helper.HexagonMaskView;
import com.seltavo.tftmobil.tftmobil.ui.TakimOlusturActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** The team builder. A tall screen, as the share crop needs 740 px. */
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class TeamBuilderTest extends AppFixture {

    /**
     * Opens the builder through the solMenuTakimOlustur drawer item of the activity that home()
     * from AppFixture gives.
     */
    private static TakimOlusturActivity builder() {
        return openFromDrawer(home(), R.id.solMenuTakimOlustur);
    }

    /**
     * Each call inflates fresh row views through getView with no convertView. The list therefore
     * holds views built from the adapter's data, including rows that would lie off screen, rather
     * than the GridView's own children.
     */
    private static List<ImageView> cells(Activity a) {
        GridView grid = a.findViewById(R.id.gridTakimOlustur);
        List<ImageView> cells = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View row = grid.getAdapter().getView(i, null, grid);
            ImageView img = row.findViewById(R.id.sampiyonGridResimKucuk);
            // A champion row has sampiyonGridResimKucuk; when that view is absent, the row is
            // taken to be a combination row and its hexagon image is used.
            cells.add(img != null ? img : row.findViewById(R.id.kombinHexagonGridResimKucuk));
        }
        return cells;
    }

    /**
     * Matches on the id in each cell's tag, and the tag's type picks whether the champion id or
     * the combination id is compared; returns null when nothing matches. Because both kinds are
     * numbered from 1, cell(a, 1) means a champion or an item depending on which list the grid
     * shows.
     */
    private static ImageView cell(Activity a, int id) {
        for (ImageView img : cells(a)) {
            Object t = img.getTag();
            if (t instanceof SampiyonModel ? ((SampiyonModel) t).getSampiyonID() == id : ((KombinModel) t).getKombinID() == id) return img;
        }
        return null;
    }

    /**
     * Each key is turned into a String, and the grid order must equal those strings in natural
     * order. The comparison is textual, so a numeric order of 2 then 10 would fail here, because
     * "10" sorts before "2". The cast also fails if the grid shows combinations.
     */
    private static void assertGridSortedBy(Activity a, Function<SampiyonModel, Object> key) {
        List<String> keys = new ArrayList<>();
        for (ImageView img : cells(a)) keys.add("" + key.apply((SampiyonModel) img.getTag()));
        List<String> sorted = new ArrayList<>(keys);
        sorted.sort(null);
        assertEquals(sorted, keys);
    }

    /** Hands the view a drag event carrying the dragged view as local state, as startDrag does. */
    private static void send(View to, int action, View dragged) {
        // DragEvent has no public constructor, so one is built and filled by reflection;
        // coordinates and clip data keep their defaults.
        DragEvent event = ReflectionHelpers.callConstructor(DragEvent.class);
        ReflectionHelpers.setField(event, "mAction", action);
        ReflectionHelpers.setField(event, "mLocalState", dragged);
        to.dispatchDragEvent(event);
    }

    /**
     * Replays one whole gesture: the root and every listening view below it get the start, only
     * the target gets the drop, then all get the end.
     */
    private static void drag(View dragged, View target) {
        send(target.getRootView(), DragEvent.ACTION_DRAG_STARTED, dragged);
        send(target, DragEvent.ACTION_DROP, dragged);
        send(target.getRootView(), DragEvent.ACTION_DRAG_ENDED, dragged);
    }

    /**
     * The tests treat 0 as an emptied slot and -1 as the trash box's tag; the cast fails if the
     * tag is not a SampiyonModel.
     */
    private static int champion(View slot) {
        return ((SampiyonModel) slot.getTag()).getSampiyonID();
    }

    /**
     * The item strip is taken to be the second child of the slot's parent LinearLayout, so this
     * depends on that layout order; its child count is the number of items shown.
     */
    private static LinearLayout items(View slot) {
        return (LinearLayout) ((LinearLayout) slot.getParent()).getChildAt(1);
    }

    /** A slot's fill and border colours. */
    private static List<Integer> look(View slot) {
        // Assumes the slot is a HexagonMaskView whose drawable is a plain ColorDrawable; the
        // border colour is read straight from its borderPaint field.
        return List.of(((ColorDrawable) ((ImageView) slot).getDrawable()).getColor(), ((HexagonMaskView) slot).borderPaint.getColor());
    }

    /** The labels shown in the primary colour. */
    private static List<Integer> highlighted(Activity a) {
        List<Integer> on = new ArrayList<>();
        // A label counts only when its text colour equals colorPrimary exactly.
        for (int id : new int[]{R.id.txtTakimOlusturAltinSirala, R.id.txtTakimOlusturAdSirala, R.id.txtTakimOlusturSinifSirala, R.id.txtTakimOlusturBolgeSirala, R.id.txtTakimOlusturMalzeme}) {
            if (((TextView) a.findViewById(id)).getCurrentTextColor() == a.getColor(R.color.colorPrimary)) on.add(id);
        }
        return on;
    }

    /** Taps a label, which then alone is highlighted. */
    private static void tap(Activity a, int label) {
        // Asserting right after the click requires the label's listener to change the colours
        // without posting work to the looper.
        a.findViewById(label).performClick();
        assertEquals(List.of(label), highlighted(a));
    }

    private static List<Integer> synergyColors(Activity a) {
        LinearLayout row = a.findViewById(R.id.linearHexagonSinerji);
        List<Integer> colors = new ArrayList<>();
        // One entry per synergy badge, read from a background that must be a ColorDrawable; an
        // empty list means no badge is shown.
        for (int i = 0; i < row.getChildCount(); i++) colors.add(((ColorDrawable) row.getChildAt(i).getBackground()).getColor());
        return colors;
    }

    private static String dialogText(TakimOlusturActivity a, String tag, int id) {
        // A DialogFragment shown with show() is added only when the FragmentManager's pending
        // transaction runs, so without idling first findFragmentByTag would return null.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        return ((TextView) dialog.getDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void labelsSortTheGridOrListTheCombinations() {
        TakimOlusturActivity a = builder();
        // getGlobalVisibleRect returns true only if part of imgTakim47 lies on the visible screen
        // at this size.
        assertTrue(a.findViewById(R.id.imgTakim47).getGlobalVisibleRect(new Rect()));
        assertGridSortedBy(a, SampiyonModel::getAltin);
        // Gold order, with its label highlighted, is what the screen opens with.
        assertEquals(List.of(R.id.txtTakimOlusturAltinSirala), highlighted(a));
        tap(a, R.id.txtTakimOlusturAdSirala);
        assertGridSortedBy(a, SampiyonModel::getAd);
        tap(a, R.id.txtTakimOlusturSinifSirala);
        // Class order uses the champion's second trait and region order its first, so a champion
        // with fewer than two traits would throw here.
        assertGridSortedBy(a, c -> c.getSampiyonTur().get(1).getTur().getAd());
        tap(a, R.id.txtTakimOlusturBolgeSirala);
        assertGridSortedBy(a, c -> c.getSampiyonTur().get(0).getTur().getAd());
        tap(a, R.id.txtTakimOlusturMalzeme);
        // After the items label the grid holds KombinModel cells, and it must have at least 45 of
        // them for index 44.
        assertTrue(cells(a).get(44).getTag() instanceof KombinModel);
    }

    @Test
    public void championsArePlacedMovedAndThrownAway() {
        TakimOlusturActivity a = builder();
        View slot11 = a.findViewById(R.id.imgTakim11), slot47 = a.findViewById(R.id.imgTakim47);
        View trash = a.findViewById(R.id.imgTakimOlusturCopKutusu);
        ImageView korvan = cell(a, 1);
        // The trash box stays hidden until a champion sits on the board.
        assertEquals(View.GONE, trash.getVisibility());
        send(slot11.getRootView(), DragEvent.ACTION_DRAG_STARTED, korvan);
        // Only the start has been sent, and even slot imgTakim47, which the drag never reaches,
        // already shows the target colours.
        assertEquals(List.of(a.getColor(R.color.colorGri6), a.getColor(R.color.colorPrimary)), look(slot47));
        send(slot11, DragEvent.ACTION_DROP, korvan);
        send(slot11.getRootView(), DragEvent.ACTION_DRAG_ENDED, korvan);
        List<Integer> empty = List.of(a.getColor(R.color.colorGri), a.getColor(R.color.colorBeyaz));
        // Once the drop and end have been sent, the untouched slot is back to the empty colours.
        assertEquals(empty, look(slot47));
        assertEquals(1, champion(slot11));
        assertEquals(View.VISIBLE, trash.getVisibility());
        drag(korvan, trash); // a champion from the grid is not placed on the trash box
        // The trash box also carries a SampiyonModel tag; its id stays -1, unlike the 0 of an
        // emptied slot.
        assertEquals(-1, champion(trash));
        tap(a, R.id.txtTakimOlusturMalzeme);
        drag(cell(a, 7), slot11);
        // With a champion and an item on it, the slot handles a long click.
        assertTrue(slot11.performLongClick());

        // Dragging a slot's own view moves its champion: the target takes id 1, and the source is
        // reset to id 0 with no items, the empty colours and no long-click handling.
        drag(slot11, slot47);
        assertEquals(1, champion(slot47));
        assertEquals(0, champion(slot11));
        assertEquals(empty, look(slot11));
        assertEquals(0, items(slot11).getChildCount());
        assertFalse(slot11.performLongClick());

        // With no champion left on the board after this, the trash box hides again.
        drag(slot47, trash);
        assertEquals(0, champion(slot47));
        assertEquals(View.GONE, trash.getVisibility());
    }

    @Test
    public void combinationsGoOnlyOnPlacedChampionsAtMostThree() {
        TakimOlusturActivity a = builder();
        View slot11 = a.findViewById(R.id.imgTakim11), slot12 = a.findViewById(R.id.imgTakim12);
        drag(cell(a, 2), slot11);
        tap(a, R.id.txtTakimOlusturMalzeme);
        // With items listed, an item dropped on an empty slot or on the trash box changes nothing.
        drag(cell(a, 1), slot12);
        drag(cell(a, 1), a.findViewById(R.id.imgTakimOlusturCopKutusu));
        assertEquals(0, items(slot12).getChildCount());
        assertEquals(0, champion(slot12));
        // Of four items dropped on one champion, only three end up in its strip.
        for (int id = 1; id <= 4; id++) drag(cell(a, id), slot11);
        assertEquals(3, items(slot11).getChildCount());

        // Moved, the champion leaves its items behind and can take three again.
        drag(slot11, slot12);
        for (int id = 1; id <= 3; id++) drag(cell(a, id), slot12);
        assertEquals(3, items(slot12).getChildCount());
        // Another champion put over it does not take its items.
        tap(a, R.id.txtTakimOlusturAltinSirala);
        // Gold order is restored first so that cell(a, 3) finds champion 3 rather than combination
        // 3.
        drag(cell(a, 3), slot12);
        // The new champion replaces the old one, and the slot's strip is emptied.
        assertEquals(List.of(3, 0), List.of(champion(slot12), items(slot12).getChildCount()));
    }

    @Test
    public void synergiesCountChampionsAndItemsAndOpenTheTrait() {
        home();
        // The builder is built through its own controller rather than from the drawer, so that
        // recreate can be called on it at the end.
        ActivityController<TakimOlusturActivity> c = Robolectric.buildActivity(TakimOlusturActivity.class).setup();
        TakimOlusturActivity a = c.get();
        View slot11 = a.findViewById(R.id.imgTakim11);
        drag(cell(a, 1), slot11);                           // Kor Vadisi, Muhafız
        // One champion per trait reaches no tier, so no badge shows yet.
        assertEquals(0, synergyColors(a).size());
        drag(cell(a, 5), a.findViewById(R.id.imgTakim12));  // Kor Vadisi (2, in 2-3), Okçu
        // Only Kor Vadisi is active, in its lowest tier; Okçu with one champion shows nothing.
        assertEquals(List.of(a.getColor(R.color.sinif1)), synergyColors(a));
        tap(a, R.id.txtTakimOlusturMalzeme);
        drag(cell(a, 9), slot11);                           // Kor Vadisi's item: 3
        drag(cell(a, 9), slot11);                           // 4, in 4-5
        assertEquals(List.of(a.getColor(R.color.sinif2)), synergyColors(a));

        ((LinearLayout) a.findViewById(R.id.linearHexagonSinerji)).getChildAt(0).performClick();
        // The trait dialog is shown under the trait's name as its tag, and its title shows that
        // name.
        assertEquals("Kor Vadisi", dialogText(a, "Kor Vadisi", R.id.txtTurAd));
        // recreate destroys the activity and rebuilds it from saved state, so the dialog must come
        // back through the restored FragmentManager.
        assertEquals("Kor Vadisi", dialogText(c.recreate().get(), "Kor Vadisi", R.id.txtTurAd)); // as on rotation
    }

    @Test
    public void tapOnPlacedChampionOpensItsDialog() {
        TakimOlusturActivity a = builder();
        View slot = a.findViewById(R.id.imgTakim23);
        slot.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A tap on an empty slot adds no fragment, even after idling.
        assertTrue(a.getSupportFragmentManager().getFragments().isEmpty());
        drag(cell(a, 1), slot);
        slot.performClick();
        // Once champion 1 is placed, a tap shows its detail dialog, tagged with the champion's
        // name.
        assertEquals("Korvan Ateşeli", dialogText(a, "Korvan Ateşeli", R.id.txtSampiyonDetayBaslik));
    }

    @Test
    public void teamFromTheListLoadsOntoItsSlots() {
        Activity teams = openFromDrawer(home(), R.id.solMenuTakim);
        // Idling lets the list fill and lay out its rows; before that, getChildAt(0) would return
        // null.
        shadowOf(Looper.getMainLooper()).idle();
        ((ListView) teams.findViewById(R.id.listTakim)).getChildAt(0).performClick();
        // The result is cast to TakimOlusturActivity, so the tap must start the builder.
        TakimOlusturActivity a = (TakimOlusturActivity) startNext(teams);
        // Each row holds the slot view id, the expected champion id and the expected item count.
        int[][] slotChampionItems = {{R.id.imgTakim12, 1, 2}, {R.id.imgTakim13, 4, 1}, {R.id.imgTakim14, 7, 3}, {R.id.imgTakim35, 9, 3}, {R.id.imgTakim36, 5, 2}, {R.id.imgTakim37, 3, 0}};
        for (int[] e : slotChampionItems) {
            assertEquals(e[1], champion(a.findViewById(e[0])));
            assertEquals(e[2], items(a.findViewById(e[0])).getChildCount());
        }
        // Kor Vadisi 3 + an item, Buz Tepesi 2, Muhafız 3 + an item, Okçu 2.
        int one = a.getColor(R.color.sinif1), two = a.getColor(R.color.sinif2);
        assertEquals(List.of(two, one, two, one), synergyColors(a));
        // This builder is built directly, without the list's tap, so its items must come from
        // state the first builder kept.
        TakimOlusturActivity again = Robolectric.buildActivity(TakimOlusturActivity.class).setup().get(); // the team once more
        for (int[] e : slotChampionItems) assertEquals(e[2], items(again.findViewById(e[0])).getChildCount());
    }

    @Test
    public void shareSavesTheBoardAndSendsIt() throws Exception {
        TakimOlusturActivity a = builder();
        // clickMenuItem calls the activity's options-item handling for mPaylas directly.
        shadowOf(a).clickMenuItem(R.id.mPaylas);
        File shot = new File(Environment.getExternalStorageDirectory(), "MyFiles/ScreenShot.png");
        // The image saved under external storage at MyFiles/ScreenShot.png must be 540 px tall.
        assertEquals(540, BitmapFactory.decodeFile(shot.getPath()).getHeight());
        // The started Intent wraps the send Intent in EXTRA_INTENT, the way Intent.createChooser
        // builds it.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared Uri must be a content Uri, and reading it through the ContentResolver gives
        // the same 540 px image.
        assertEquals("content", stream.getScheme());
        assertEquals(540, BitmapFactory.decodeStream(a.getContentResolver().openInputStream(stream)).getHeight());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void slotBorderIsAHexagonCentredInItsMeasuredSize() {
        View slot = builder().findViewById(R.id.imgTakim11);
        int w = slot.getMeasuredWidth(), h = slot.getMeasuredHeight();
        Canvas canvas = new Canvas(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
        slot.draw(canvas);
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        RectF hexagon = new RectF();
        // The first path drawn is taken to be the border, and computeBounds with exact set to true
        // gives its tight box.
        drawn.getDrawnPath(0).computeBounds(hexagon, true);
        float radius = Math.min(w, h) / 2f - 15;               // 10 px margin, border 5 px further in
        assertEquals(w / 2f, hexagon.centerX(), 0.01);
        assertEquals(h / 2f, hexagon.centerY(), 0.01);
        // For example, a 150 x 120 slot gives a radius of 60 - 15 = 45. The hexagon must then be
        // 90 tall and about 77.94 wide, since a hexagon with a vertex at top and bottom is radius
        // times √3 wide.
        assertEquals(2 * radius, hexagon.height(), 0.01);
        assertEquals(radius * Math.sqrt(3), hexagon.width(), 0.01);
    }
}
