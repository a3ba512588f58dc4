/*
 * Lets the user build a team on a board of 28 hexagon slots by dragging champions and items from a
 * grid, and shows which synergies the placed team activates. Each slot's SampiyonModel tag is the
 * board's state: ID 0 marks an empty slot, the trash box carries ID -1, and item icons sit in
 * LinearLayouts beside each slot in its cell. dropListener decides each drop by comparing those
 * tags, changes slot images and item icons, then calls updateSynergies, which rereads the whole
 * board to rebuild the synergy icons. onCreate must bind the views, the empty marker and the
 * listeners before sortChampions fills the grid and loadSavedTeam restores GameData.takim. The
 * share menu crops a screenshot, writes it to external storage and hands it to another app through
 * a FileProvider URI.
 */
package com.seltavo.tftmobil.tftmobil.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.DragEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.seltavo.tftmobil.tftmobil.R;
import com.seltavo.tftmobil.tftmobil.adapter.ChampionHexAdapter;
import com.seltavo.tftmobil.tftmobil.adapter.KombinHexagonAdapter;
import com.seltavo.tftmobil.tftmobil.api.models.KombinModel;
import com.seltavo.tftmobil.tftmobil.api.models.SampiyonModel;
import com.seltavo.tftmobil.tftmobil.api.models.TakimSampiyonModel;
import com.seltavo.tftmobil.tftmobil.api.models.TurModel;
import com.seltavo.tftmobil.tftmobil.helper.DataLookup;
import com.seltavo.tftmobil.tftmobil.helper.GameData;
import com.seltavo.tftmobil.tftmobil.helper.HexagonMaskView;
import com.seltavo.tftmobil.tftmobil.helper.MyGridView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TakimOlusturActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Board slots named by two digits, the first 1 to 4 and the second 1 to 7; getSlotByPosition
     * maps the same two-digit numbers to these fields.
     */
    HexagonMaskView slot11;
    HexagonMaskView slot12;
    HexagonMaskView slot13;
    HexagonMaskView slot14;
    HexagonMaskView slot15;
    HexagonMaskView slot16;
    HexagonMaskView slot17;
    HexagonMaskView slot21;
    HexagonMaskView slot22;
    HexagonMaskView slot23;
    HexagonMaskView slot24;
    HexagonMaskView slot25;
    HexagonMaskView slot26;
    HexagonMaskView slot27;
    HexagonMaskView slot31;
    HexagonMaskView slot32;
    HexagonMaskView slot33;
    HexagonMaskView slot34;
    HexagonMaskView slot35;
    HexagonMaskView slot36;
    HexagonMaskView slot37;
    HexagonMaskView slot41;
    HexagonMaskView slot42;
    HexagonMaskView slot43;
    HexagonMaskView slot44;
    HexagonMaskView slot45;
    HexagonMaskView slot46;
    HexagonMaskView slot47;
    LinearLayout hexagonBoard;
    TextView sortByNameText;
    TextView sortByGoldText;
    TextView sortByClassText;
    TextView sortByRegionText;
    TextView materialsText;
    ImageView trashBox;
    /**
     * One shared instance with ID 0 is the tag of every empty slot, and every loop here treats a
     * tag ID of 0 as an empty slot.
     */
    SampiyonModel emptyChampion;
    MyGridView championGrid;
    LinearLayout synergyLayout;
    AdView adView;
    /**
     * Both storage permissions are asked for together, but requestStoragePermission checks only
     * the write permission before asking.
     */
    private static String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Long-press starts a drag whose local state is the pressed view itself; dropListener casts
     * that state to ImageView and reads its tag, so every drag source must be an ImageView tagged
     * with a SampiyonModel or a KombinModel. The clip data is empty because only the local state
     * is read. Returning true consumes the long-press.
     */
    View.OnLongClickListener dragStartListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            view.startDrag(ClipData.newPlainText("",""), shadowBuilder,
                    view, 0);
            return true;
        }
    };

    /**
     * Attached to every board slot and to the trash box, so view is always a drop target whose tag
     * is a SampiyonModel. A dragged champion is placed, moved or removed by comparing its ID with
     * the target's; a dragged item is added to the target champion. Returning true for every event
     * keeps this view receiving the drop and end events of the drag.
     */
    View.OnDragListener dropListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View view, DragEvent event) {
            int action = event.getAction();
            final ImageView draggedView = (ImageView) event.getLocalState();
            // A dragged view whose tag is neither a SampiyonModel nor a KombinModel is ignored,
            // and the listener still returns true.
            if(draggedView.getTag() instanceof SampiyonModel)
            {
                final SampiyonModel draggedChampion = (SampiyonModel) draggedView.getTag();
                switch (action)
                {
                    case DragEvent.ACTION_DRAG_STARTED:
                        // ACTION_DRAG_STARTED reaches every visible view with this listener, so
                        // the highlight runs once per slot and again for the trash box when shown;
                        // each run gives the same result.
                        highlightEmptySlots();
                        break;
                    case DragEvent.ACTION_DROP:
                        // Equal IDs cover dropping a slot back onto itself and dropping a champion
                        // onto a slot that already holds the same champion; nothing changes in
                        // either case. Example: dragging champion 7 from slot 23 onto slot 24,
                        // which holds champion 7, leaves both slots as they are.
                        if(((SampiyonModel) view.getTag()).getSampiyonID() != draggedChampion.getSampiyonID())
                        {
                            // Places the champion unless it is dropped on the trash box (ID -1) or
                            // the trash box itself is what is dragged.
                            if(((SampiyonModel) view.getTag()).getSampiyonID() != -1 && draggedChampion.getSampiyonID() != -1)
                            {
                                // An occupied target is overwritten; its previous champion is not
                                // moved anywhere, and its item icons are cleared.
                                ImageView slot = (ImageView) view; //dropTarget
                                // The slot's parent is its cell, which also holds the item-icon
                                // LinearLayout; every LinearLayout child there is emptied so the
                                // overwritten champion's icons disappear.
                                LinearLayout targetLayout = (LinearLayout) slot.getParent();
                                for (int i = 0; i < targetLayout.getChildCount(); i++) {
                                    if(targetLayout.getChildAt(i) instanceof LinearLayout)
                                    {
                                        ((LinearLayout) targetLayout.getChildAt(i)).removeAllViews();
                                    }
                                }
                                // The champion arrives without items, as its old slot's icons are
                                // cleared below.
                                draggedChampion.kombin = null;
                                // The filled slot can now itself be dragged; empty slots have no
                                // long-press listener.
                                slot.setOnLongClickListener(dragStartListener);
                                // The drawable name is the champion's image name plus
                                // GameData.resimEki, resolved at run time through getIdentifier,
                                // which returns 0 when no drawable has that name.
                                slot.setImageResource(getResources().getIdentifier(draggedChampion.getResim()+ GameData.resimEki, "drawable", getPackageName()));
                                // The tag is the slot's state: updateSynergies, onClick and later
                                // drops all read the champion from it.
                                view.setTag(draggedChampion);
                                // Only a drag that began on a board slot is a move; a drag from
                                // any other view, such as a grid cell, leaves that source view
                                // untouched.
                                if(draggedView instanceof HexagonMaskView)
                                {
                                    HexagonMaskView oldSlot = (HexagonMaskView) draggedView;
                                    LinearLayout linearLayout = (LinearLayout) oldSlot.getParent();
                                    for (int i = 0; i < linearLayout.getChildCount(); i++) {
                                        if(linearLayout.getChildAt(i) instanceof LinearLayout)
                                        {
                                            LinearLayout layout = (LinearLayout) linearLayout.getChildAt(i);
                                            layout.removeAllViews();
                                        }
                                    }
                                    // With no long-press listener the emptied slot cannot start a
                                    // drag until a champion is placed on it again.
                                    draggedView.setOnLongClickListener(null);
                                    draggedView.setImageResource(R.color.colorGri);
                                    oldSlot.borderPaint.setColor(getResources().getColor(R.color.colorBeyaz));
                                    draggedView.setTag(emptyChampion);
                                }
                                // resetEmptySlots undoes the highlight that ACTION_DRAG_STARTED
                                // put on the empty slots, and updateSynergies recounts the board
                                // with the new champion.
                                resetEmptySlots();
                                updateSynergies();
                            }
                            else if(draggedView instanceof HexagonMaskView)
                            {
                                //Çöp kutusuna bırakılan şampiyonu tahtadan kaldır
                                HexagonMaskView oldSlot = (HexagonMaskView) draggedView;
                                // Reached when one of the two IDs is -1 and the dragged view is a
                                // board slot. Example: champion 12 dragged from slot 35 onto the
                                // trash box fails the test above because the target ID is -1, and
                                // this branch empties slot 35.
                                LinearLayout linearLayout = (LinearLayout) oldSlot.getParent();
                                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                                    if(linearLayout.getChildAt(i) instanceof LinearLayout)
                                    {
                                        LinearLayout layout = (LinearLayout) linearLayout.getChildAt(i);
                                        layout.removeAllViews();
                                    }
                                }
                                // The vacated slot gets the shared ID-0 tag again, so the
                                // highlight, reset and synergy loops treat it as empty.
                                draggedView.setTag(emptyChampion);
                                draggedView.setOnLongClickListener(null);
                                draggedView.setImageResource(R.color.colorGri);
                                oldSlot.borderPaint.setColor(getResources().getColor(R.color.colorBeyaz));
                                resetEmptySlots();
                                updateSynergies();
                            }
                        }
                        break;
                    // Views that accepted ACTION_DRAG_STARTED also get ACTION_DRAG_ENDED, even
                    // when the drop landed outside every slot, so the highlight from a champion
                    // drag is removed here.
                    case DragEvent.ACTION_DRAG_ENDED:
                        resetEmptySlots();
                        break;
                    default:
                        break;
                }
            }
            else if(draggedView.getTag() instanceof KombinModel)
            {
                // Item drags handle only ACTION_DROP, so empty slots are not highlighted while an
                // item is dragged.
                KombinModel draggedKombin = (KombinModel) draggedView.getTag();
                switch (action)
                {
                    case DragEvent.ACTION_DROP:
                        SampiyonModel sampiyon = (SampiyonModel) view.getTag();
                        // Items go only onto a slot holding a real champion; empty slots (ID 0)
                        // and the trash box (ID -1) ignore them.
                        if(sampiyon.getSampiyonID() > 0)
                        {
                            // A champion placed by a drop starts with a null list, so its first
                            // item creates the list.
                            if(sampiyon.kombin == null)
                            {
                                sampiyon.kombin = new ArrayList<KombinModel>();
                            }
                            // At most three items per champion; a fourth drop is only logged.
                            // Example: with a list of size 3 the drop leaves both the list and the
                            // icons unchanged.
                            if(sampiyon.kombin.size() < 3)
                            {
                                sampiyon.kombin.add(draggedKombin);
                                Log.d("Sampiyon malzeme say:", sampiyon.kombin.size() + "");
                                // Every child of the cell that is not the slot is cast to
                                // LinearLayout and gets the icon, and updateSynergies runs after
                                // each icon is added.
                                for (int i = 0; i < ((LinearLayout) view.getParent()).getChildCount(); i++) {
                                    View child = ((LinearLayout)view.getParent()).getChildAt(i);
                                    if(!(child instanceof HexagonMaskView))
                                    {
                                        Log.d("Linear", "Eklendi");
                                        ImageView img = new ImageView(TakimOlusturActivity.this);
                                        // The icon is 29 by 29 raw pixels, not scaled by screen
                                        // density.
                                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(29, 29);
                                        img.setLayoutParams(params);
                                        img.setTag(draggedKombin);
                                        // The item's image name is trimmed and lower-cased before
                                        // lookup, because Android resource names contain only
                                        // lower-case letters, digits and underscores.
                                        img.setImageResource(getResources().getIdentifier(draggedKombin.getResim().trim().toLowerCase(), "drawable", getPackageName()));
                                        ((LinearLayout) child).addView(img);
                                        updateSynergies();
                                    }
                                }
                            }
                            else
                            {
                                Log.d("Uyarı : ", "3 malzeme eklenmelidir.");
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
            return true;
        }
    };



    /**
     * Swaps the grid from champions to all items and marks the materials header as selected while
     * the four champion sort headers are greyed.
     */
    private void showKombinList()
    {
        KombinHexagonAdapter adapter = new KombinHexagonAdapter(this, GameData.tumVeriler.getKombinler());
        championGrid.setAdapter(adapter);
        sortByGoldText.setTextColor(getResources().getColor(R.color.colorAcikGiri));
        sortByNameText.setTextColor(getResources().getColor(R.color.colorAcikGiri));
        sortByClassText.setTextColor(getResources().getColor(R.color.colorAcikGiri));
        sortByRegionText.setTextColor(getResources().getColor(R.color.colorAcikGiri));
        materialsText.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Rebuilds the board from GameData.takim with the same steps a drop uses, then redraws
     * synergies and slot borders once at the end.
     */
    private void loadSavedTeam()
    {

        // Each saved entry holds a champion ID, a two-digit board position and its saved item IDs,
        // all resolved through DataLookup. A position outside the 28 known numbers ends up in slot
        // 11 through getSlotByPosition's fallback.
        for (int i = 0; i < GameData.takim.getTakimSampiyon().size(); i++) {
            TakimSampiyonModel takimSampiyonModel = GameData.takim.getTakimSampiyon().get(i);
            SampiyonModel sampiyonModel = DataLookup.findSampiyonById(takimSampiyonModel.getSampiyonID());
            // The shared model may still hold the items of a team loaded before.
            sampiyonModel.kombin = null;
            //Takıma sampiyon ekle
            ImageView slot = getSlotByPosition(takimSampiyonModel.getKonum());
            // The same placement steps as a drop, except the slot's existing item icons are not
            // cleared first.
            slot.setOnLongClickListener(dragStartListener);
            slot.setImageResource(getResources().getIdentifier(sampiyonModel.getResim()+GameData.resimEki, "drawable", getPackageName()));
            slot.setTag(sampiyonModel);
            // A null item list leaves the champion with no items and its kombin still null.
            if(takimSampiyonModel.getTakimMalzeme() != null)
            {
                for (int a = 0; a < takimSampiyonModel.getTakimMalzeme().size(); a++) {
                    KombinModel kombin = DataLookup.findKombinById(takimSampiyonModel.getTakimMalzeme().get(a).getKombinID());
                    if (sampiyonModel.kombin == null) {
                        sampiyonModel.kombin = new ArrayList<KombinModel>();
                    }
                    // Saved items beyond the third are skipped and only logged, matching the drop
                    // limit. Example: five saved items give three icons.
                    if (sampiyonModel.kombin.size() < 3) {
                        sampiyonModel.kombin.add(kombin);
                        Log.d("Sampiyon malzeme say:", sampiyonModel.kombin.size() + "");
                        // Unlike a drop, no updateSynergies call is made per icon; the single call
                        // after the loop counts everything at once.
                        for (int j = 0; j < ((LinearLayout) slot.getParent()).getChildCount(); j++) {
                            View child = ((LinearLayout) slot.getParent()).getChildAt(j);
                            if (!(child instanceof HexagonMaskView)) {
                                Log.d("Linear", "Eklendi");
                                ImageView img = new ImageView(TakimOlusturActivity.this);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(29, 29);
                                img.setLayoutParams(params);
                                img.setTag(kombin);
                                img.setImageResource(getResources().getIdentifier(kombin.getResim().trim().toLowerCase(), "drawable", getPackageName()));
                                ((LinearLayout) child).addView(img);
                            }
                        }
                    } else {
                        Log.d("Uyarı : ", "3 malzeme eklenmelidir.");
                    }
                }
            }
        }
        // Synergies are drawn first, then every slot still tagged ID 0 is set to the grey image
        // and white border.
        updateSynergies();
        resetEmptySlots();
    }

    /**
     * Rebuilds the synergy strip from scratch on each call by walking hexagonBoard's rows, cells
     * and cell children. Each placed champion adds every TurModel in its SampiyonTur list, and
     * each item icon adds every TurModel whose kombin ID equals the item's ID, so one synergy can
     * appear many times in activeTur. The counts per TurID then pick which tiers are shown.
     */
    private void updateSynergies()
    {
        synergyLayout.removeAllViews();
        List<TurModel> activeTur = new ArrayList<TurModel>();
        for (int j = 0; j < hexagonBoard.getChildCount(); j++) {
            View child1 = hexagonBoard.getChildAt(j);
            for (int i = 0; i < ((LinearLayout) child1).getChildCount(); i++) {
                View child2 = ((LinearLayout) child1).getChildAt(i);
                for (int k = 0; k < ((LinearLayout) child2).getChildCount(); k++) {
                    View child3 = ((LinearLayout) child2).getChildAt(k);
                    if(child3 instanceof HexagonMaskView)
                    {
                        SampiyonModel sampiyon = (SampiyonModel) child3.getTag();
                        if(sampiyon.getSampiyonID() > 0)
                        {
                            for (int l = 0; l < sampiyon.getSampiyonTur().size(); l++) {
                                activeTur.add(sampiyon.getSampiyonTur().get(l).getTur());
                            }
                        }
                    }
                    else if(child3 instanceof LinearLayout)
                    {
                        for (int l = 0; l < ((LinearLayout) child3).getChildCount(); l++) {
                            ImageView imgMaterial = (ImageView) ((LinearLayout) child3).getChildAt(l);
                            KombinModel kombin = (KombinModel) imgMaterial.getTag();
                            for (int m = 0; m < GameData.tumVeriler.getTurler().size(); m++) {
                                TurModel tur = GameData.tumVeriler.getTurler().get(m);
                                if(tur.getKombinID() == kombin.getKombinID())
                                {
                                    activeTur.add(tur);
                                }
                            }
                        }
                    }
                }
            }
        }

        // The trash box is shown only while at least one synergy entry was collected; a board
        // whose champions have no synergy entries and whose items match none keeps it hidden.
        if(activeTur.size() > 0)
        {
            trashBox.setVisibility(View.VISIBLE);
        }
        else
        {
            trashBox.setVisibility(View.GONE);
        }
        // For each known synergy, sayac counts its entries in activeTur by TurID. Example: two
        // champions of synergy 5 plus one item that maps to synergy 5 give sayac 3, so a tier with
        // min 2 and max 3 is shown and a tier with min 4 is not.
        for (int i = 0; i < GameData.tumVeriler.getTurler().size(); i++) {
            final TurModel turModel = GameData.tumVeriler.getTurler().get(i);
            int sayac = 0;
            for (int j = 0; j < activeTur.size(); j++) {
                if(turModel.getTurID() == activeTur.get(j).getTurID())
                {
                    sayac++;
                }
            }
            // Every tier whose inclusive range holds sayac adds its own icon, so overlapping
            // ranges show the same synergy twice, and a tier with min 0 matches even when no
            // placed champion has the synergy.
            for (int j = 0; j < turModel.getTurSayi().size(); j++) {
                Log.d("test", sayac + " : sayac" );
                if(turModel.getTurSayi().get(j).getMinSayi() <=  sayac && turModel.getTurSayi().get(j).getMaxSayi() >= sayac)
                {
                    ImageView img = new ImageView(this);
                    img.setImageResource(getResources().getIdentifier(turModel.getSimge(), "drawable", getPackageName()));
                    // Styles 1 to 4 choose the background colour; any other style leaves the icon
                    // without a background.
                    if(turModel.getTurSayi().get(j).getStyle() == 1)
                    {
                        img.setBackgroundColor(getResources().getColor(R.color.sinif1));
                    }
                    else if(turModel.getTurSayi().get(j).getStyle() == 2)
                    {
                        img.setBackgroundColor(getResources().getColor(R.color.sinif2));
                    }
                    else if(turModel.getTurSayi().get(j).getStyle() == 3)
                    {
                        img.setBackgroundColor(getResources().getColor(R.color.sinif3));
                    }
                    else if(turModel.getTurSayi().get(j).getStyle() == 4)
                    {
                        img.setBackgroundColor(getResources().getColor(R.color.sinif4));
                    }
                    img.setPadding(8,8,8,8);
                    // Size, margin and the padding above are raw pixel values, not scaled by
                    // screen density.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(70,70);
                    params.setMargins(8,8,8,8);
                    img.setLayoutParams(params);
                    // turModel is final per loop pass, so each icon's handler opens the dialog for
                    // its own synergy, using the synergy's name as the fragment tag.
                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TurDialog dialog = new TurDialog();
                            dialog.tur = turModel;
                            dialog.context = TakimOlusturActivity.this;
                            dialog.show(TakimOlusturActivity.this.getSupportFragmentManager(), turModel.getAd());
                        }
                    });
                    synergyLayout.addView(img);
                }
            }
        }
    }

    /**
     * Crops the root view's drawing cache to a band 540 pixels tall, starting 200 pixels from the
     * top, across the full width. Bitmap.createBitmap throws IllegalArgumentException when the
     * root view is shorter than 740 pixels. The cache must stay enabled while the crop is made, so
     * it is switched off only afterward.
     */
    public static Bitmap captureView(View view) {
        View screenView = view.getRootView();
        screenView.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(screenView.getDrawingCache(), 0, 200, screenView.getWidth(), 540);
        screenView.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * The first digit runs 1 to 4 and the second 1 to 7, matching the slot field names. Example:
     * 35 returns slot35, while 18 or 50 matches nothing and returns slot11.
     */
    private ImageView getSlotByPosition(int position)
    {
        if(position == 11)
        {
            return slot11;
        }
        else if(position == 12)
        {
            return slot12;
        }
        else if(position == 13)
        {
            return slot13;
        }
        else if(position == 14)
        {
            return slot14;
        }
        else if(position == 15)
        {
            return slot15;
        }
        else if(position == 16)
        {
            return slot16;
        }
        else if(position == 17)
        {
            return slot17;
        }
        else if(position == 21)
        {
            return slot21;
        }
        else if(position == 22)
        {
            return slot22;
        }
        else if(position == 23)
        {
            return slot23;
        }
        else if(position == 24)
        {
            return slot24;
        }
        else if(position == 25)
        {
            return slot25;
        }
        else if(position == 26)
        {
            return slot26;
        }
        else if(position == 27)
        {
            return slot27;
        }
        else if(position == 31)
        {
            return slot31;
        }
        else if(position == 32)
        {
            return slot32;
        }
        else if(position == 33)
        {
            return slot33;
        }
        else if(position == 34)
        {
            return slot34;
        }
        else if(position == 35)
        {
            return slot35;
        }
        else if(position == 36)
        {
            return slot36;
        }
        else if(position == 37)
        {
            return slot37;
        }
        else if(position == 41)
        {
            return slot41;
        }
        else if(position == 42)
        {
            return slot42;
        }
        else if(position == 43)
        {
            return slot43;
        }
        else if(position == 44)
        {
            return slot44;
        }
        else if(position == 45)
        {
            return slot45;
        }
        else if(position == 46)
        {
            return slot46;
        }
        else if(position == 47)
        {
            return slot47;
        }
        // Fallback for any number outside the 28 known positions.
        return slot11;
    }

    /**
     * Asks only when the write permission is missing, using request code 1. The request is
     * asynchronous, so onCreate continues before the user answers.
     */
    private static void requestStoragePermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, storagePermissions, 1);
        }
    }
    /**
     * Shares the file saveBitmap wrote; this path must equal saveBitmap's directory plus the name
     * passed to it, "ScreenShot.png". FileProvider.getUriForFile throws IllegalArgumentException
     * when the path is outside the provider's configured paths, and the authority must match the
     * provider declared as the package name plus ".provider".
     */
    public void shareScreenshot() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/MyFiles/" + "ScreenShot" + ".png";

        Log.d("tur", path);
        // Other apps may read the file only through a content URI that this app grants them.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(path));
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "TFT Mobil Rehberi : https://play.google.com/store/apps/details?id=YOUR_PLAY_STORE_APP_ID");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this flag the receiving app gets a content URI it is not allowed to open.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("image/*");
        // The chooser lets the user pick any app that accepts an image stream with text.
        startActivity(Intent.createChooser(intent, "Share..."));
    }

    /**
     * Binds the 28 slot fields, then walks the board to give every HexagonMaskView the empty tag,
     * the drop listener and the click handler. hexagonBoard and emptyChampion must already be set,
     * as onCreate does. The walk casts every board child and every row child to LinearLayout, so
     * any other view type at those levels throws.
     */
    public void bindSlotViews()
    {
        slot11 = findViewById(R.id.imgTakim11);
        slot12 = findViewById(R.id.imgTakim12);
        slot13 = findViewById(R.id.imgTakim13);
        slot14 = findViewById(R.id.imgTakim14);
        slot15 = findViewById(R.id.imgTakim15);
        slot16 = findViewById(R.id.imgTakim16);
        slot17 = findViewById(R.id.imgTakim17);
        slot21 = findViewById(R.id.imgTakim21);
        slot22 = findViewById(R.id.imgTakim22);
        slot23 = findViewById(R.id.imgTakim23);
        slot24 = findViewById(R.id.imgTakim24);
        slot25 = findViewById(R.id.imgTakim25);
        slot26 = findViewById(R.id.imgTakim26);
        slot27 = findViewById(R.id.imgTakim27);
        slot31 = findViewById(R.id.imgTakim31);
        slot32 = findViewById(R.id.imgTakim32);
        slot33 = findViewById(R.id.imgTakim33);
        slot34 = findViewById(R.id.imgTakim34);
        slot35 = findViewById(R.id.imgTakim35);
        slot36 = findViewById(R.id.imgTakim36);
        slot37 = findViewById(R.id.imgTakim37);
        slot41 = findViewById(R.id.imgTakim41);
        slot42 = findViewById(R.id.imgTakim42);
        slot43 = findViewById(R.id.imgTakim43);
        slot44 = findViewById(R.id.imgTakim44);
        slot45 = findViewById(R.id.imgTakim45);
        slot46 = findViewById(R.id.imgTakim46);
        slot47 = findViewById(R.id.imgTakim47);

        // The walk finds slots by type, so it reaches every HexagonMaskView in the board, bound to
        // a field or not.
        for (int j = 0; j < hexagonBoard.getChildCount(); j++) {
            View child1 = hexagonBoard.getChildAt(j);
            for (int i = 0; i < ((LinearLayout) child1).getChildCount(); i++) {
                View child2 = ((LinearLayout) child1).getChildAt(i);
                for (int k = 0; k < ((LinearLayout) child2).getChildCount(); k++) {
                    View child3 = ((LinearLayout) child2).getChildAt(k);
                    if(child3 instanceof HexagonMaskView)
                    {
                        child3.setTag(emptyChampion);
                        child3.setOnDragListener(dropListener);
                        child3.setOnClickListener(this);
                    }
                }
            }
        }
    }

    //Sampiyon yok olan slotları sıfırlama
    public void resetEmptySlots()
    {
        // Restores every slot whose tag has ID 0 to a grey image and a white border, undoing
        // highlightEmptySlots after drops and at drag end; occupied slots are not touched.
        for (int j = 0; j < hexagonBoard.getChildCount(); j++) {
            View child1 = hexagonBoard.getChildAt(j);
            for (int i = 0; i < ((LinearLayout) child1).getChildCount(); i++) {
                View child2 = ((LinearLayout) child1).getChildAt(i);
                for (int k = 0; k < ((LinearLayout) child2).getChildCount(); k++) {
                    View child3 = ((LinearLayout) child2).getChildAt(k);
                    if(child3 instanceof HexagonMaskView)
                    {
                        SampiyonModel tag = (SampiyonModel) child3.getTag();
                        if(tag.getSampiyonID() == 0)
                        {
                            ((HexagonMaskView) child3).setImageResource(R.color.colorGri);
                            ((HexagonMaskView) child3).borderPaint.setColor(getResources().getColor(R.color.colorBeyaz));
                        }
                    }
                }
            }
        }
    }

    //Boş slotları vurgulama
    public void highlightEmptySlots()
    {
        // Marks each empty slot (tag ID 0) with a different grey and the primary-colour border
        // while a champion drag is under way; resetEmptySlots reverses it.
        for (int j = 0; j < hexagonBoard.getChildCount(); j++) {
            View child1 = hexagonBoard.getChildAt(j);
            for (int i = 0; i < ((LinearLayout) child1).getChildCount(); i++) {
                View child2 = ((LinearLayout) child1).getChildAt(i);
                for (int k = 0; k < ((LinearLayout) child2).getChildCount(); k++) {
                    View child3 = ((LinearLayout) child2).getChildAt(k);
                    if(child3 instanceof HexagonMaskView)
                    {
                        SampiyonModel tag = (SampiyonModel) child3.getTag();
                        if(tag.getSampiyonID() == 0)
                        {
                            ((HexagonMaskView) child3).setImageResource(R.color.colorGri6);
                            ((HexagonMaskView) child3).borderPaint.setColor(getResources().getColor(R.color.colorPrimary));
                        }
                    }
                }
            }
        }
    }

    //Şampiyonları sıralama
    public void sortChampions(String filterType)
    {
        // All five headers are greyed first so only the chosen one ends up highlighted; an unknown
        // filterType leaves every header grey and the list in its current order.
        sortByGoldText.setTextColor(getResources().getColor(R.color.colorAcikGiri));
        sortByNameText.setTextColor(getResources().getColor(R.color.colorAcikGiri));
        sortByClassText.setTextColor(getResources().getColor(R.color.colorAcikGiri));
        sortByRegionText.setTextColor(getResources().getColor(R.color.colorAcikGiri));
        materialsText.setTextColor(getResources().getColor(R.color.colorAcikGiri));
        // Collections.sort reorders the list object that getSampiyonlar returned, not a copy made
        // here.
        List<SampiyonModel> sampiyonList = GameData.tumVeriler.getSampiyonlar();
        if(sampiyonList.size() > 0)
        {
            if(filterType.equals("Ad"))
            {
                sortByNameText.setTextColor(getResources().getColor(R.color.colorPrimary));
                // String.compareTo is case-sensitive, so names starting with upper-case letters
                // sort before those starting with lower-case ones.
                Collections.sort(sampiyonList, new Comparator<SampiyonModel>() {
                    @Override
                    public int compare(SampiyonModel o1, SampiyonModel o2) {
                        String n1 = o1.getAd();
                        String n2 = o2.getAd();
                        return n1.compareTo(n2);
                    }
                });
            }
            else if(filterType.equals("Altin"))
            {
                sortByGoldText.setTextColor(getResources().getColor(R.color.colorPrimary));
                Collections.sort(sampiyonList, new Comparator<SampiyonModel>() {
                    @Override
                    public int compare(SampiyonModel o1, SampiyonModel o2) {
                        // Gold values are compared as strings, so the order is by characters: 1,
                        // 2, 3 sort as numbers would, but 10 would come before 2.
                        String n1 = String.valueOf(o1.getAltin());
                        String n2 = String.valueOf(o2.getAltin());
                        return n1.compareTo(n2);
                    }
                });
            }
            else if(filterType.equals("Sinif"))
            {
                sortByClassText.setTextColor(getResources().getColor(R.color.colorPrimary));
                Collections.sort(sampiyonList, new Comparator<SampiyonModel>() {
                    @Override
                    public int compare(SampiyonModel o1, SampiyonModel o2) {
                        // The class sort uses each champion's second SampiyonTur entry and the
                        // region sort below uses the first; a champion with too few entries makes
                        // get throw IndexOutOfBoundsException.
                        String n1 = o1.getSampiyonTur().get(1).getTur().getAd();
                        String n2 = o2.getSampiyonTur().get(1).getTur().getAd();
                        return n1.compareTo(n2);
                    }
                });
            }
            else if(filterType.equals("Bolge"))
            {
                sortByRegionText.setTextColor(getResources().getColor(R.color.colorPrimary));
                Collections.sort(sampiyonList, new Comparator<SampiyonModel>() {
                    @Override
                    public int compare(SampiyonModel o1, SampiyonModel o2) {
                        String n1 = o1.getSampiyonTur().get(0).getTur().getAd();
                        String n2 = o2.getSampiyonTur().get(0).getTur().getAd();
                        return n1.compareTo(n2);
                    }
                });
            }
        }
        // A new adapter is set on every call, even when the list is empty or was not sorted.
        ChampionHexAdapter adapter = new ChampionHexAdapter(this, sampiyonList);
        championGrid.setAdapter(adapter);
    }

    /**
     * Must run before sortChampions, which recolours these headers. Each sort header passes the
     * key string that sortChampions recognises, and the materials header switches the grid to the
     * item list.
     */
    public void bindSortingControls()
    {
        materialsText = findViewById(R.id.txtTakimOlusturMalzeme);
        sortByNameText = findViewById(R.id.txtTakimOlusturAdSirala);
        sortByGoldText = findViewById(R.id.txtTakimOlusturAltinSirala);
        sortByClassText = findViewById(R.id.txtTakimOlusturSinifSirala);
        sortByRegionText = findViewById(R.id.txtTakimOlusturBolgeSirala);
        sortByGoldText.setTextColor(getResources().getColor(R.color.colorAcikGiri));
        materialsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKombinList();
            }
        });
        sortByNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortChampions("Ad");
            }
        });
        sortByGoldText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortChampions("Altin");
            }
        });
        sortByClassText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortChampions("Sinif");
            }
        });
        sortByRegionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortChampions("Bolge");
            }
        });
    }

    /**
     * Writes the bitmap as PNG into a MyFiles folder at the root of external storage, creating the
     * folder when missing and overwriting any file of the same name. PNG is lossless, so the
     * quality value 100 has no effect. Any exception, such as a refused write, is printed and
     * shown as a short "Error" toast instead of being thrown.
     */
    public void saveBitmap(Bitmap bitmap, String imageName){
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/MyFiles";
        File dir = new File(filePath);
        if(!dir.exists())
            dir.mkdirs();
        File file = new File(filePath , imageName);
        try {
            FileOutputStream fOut = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
        }
        catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this,"Error" , Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Registered only on board slots by bindSlotViews. The tag's class must be exactly
     * SampiyonModel, so a subclass tag is ignored, and empty slots (ID 0) open nothing. The dialog
     * gets the champion, this activity and the package name, and uses the champion's name as its
     * fragment tag.
     */
    @Override
    public void onClick(View view) {
        Log.d("sampiyon", "Tıklandı");
        if(view.getTag().getClass() == SampiyonModel.class)
        {
            final SampiyonModel clickedSampiyon = (SampiyonModel) view.getTag();
            if(clickedSampiyon.getSampiyonID() > 0)
            {
                SampiyonDialog sampiyonDialog = new SampiyonDialog();
                sampiyonDialog.sampiyon = clickedSampiyon;
                sampiyonDialog.context = this;
                sampiyonDialog.packageName = getPackageName();
                sampiyonDialog.show(this.getSupportFragmentManager(), clickedSampiyon.getAd());
            }
        }
    }

    /**
     * Order matters: the layout is set before any lookup, emptyChampion exists before
     * bindSlotViews tags the slots with it, the trash box gets its -1 tag before any drag, and
     * bindSortingControls binds the headers that sortChampions then colours. The grid opens sorted
     * by gold, and a saved team is restored only after the slots have tags and listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takim_olustur);
        requestStoragePermission(TakimOlusturActivity.this);
        emptyChampion = new SampiyonModel(0);
        hexagonBoard = findViewById(R.id.linearHexagon);
        synergyLayout = findViewById(R.id.linearHexagonSinerji);
        championGrid = findViewById(R.id.gridTakimOlustur);
        trashBox = findViewById(R.id.imgTakimOlusturCopKutusu);
        // The trash box is both a drag source and a drop target; its -1 tag keeps the drop test
        // from placing it on a slot.
        trashBox.setOnLongClickListener(dragStartListener);
        trashBox.setOnDragListener(dropListener);
        trashBox.setTag(new SampiyonModel(-1));
        // Stays hidden until updateSynergies collects at least one synergy entry.
        trashBox.setVisibility(View.GONE);
        bindSlotViews();
        bindSortingControls();
        sortChampions("Altin");
        if(GameData.takim != null)
        {
            loadSavedTeam();
        }
        adView = findViewById(R.id.adView);
        // Starts loading a default banner request for the ad view found in the layout.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the share menu whose item onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.paylasmenu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.mPaylas)
        {
            // The content view is used only to reach the root view, so the crop is measured from
            // the top of the whole window. Capture, save and share run in order on the main
            // thread; shareScreenshot still runs when saveBitmap fails.
            Bitmap bitmap = captureView(this.getWindow().getDecorView().findViewById(android.R.id.content));
            saveBitmap(bitmap, "ScreenShot.png");
            shareScreenshot();
        }
        // super's result is returned for every item, including after a share.
        return super.onOptionsItemSelected(item);
    }
}
