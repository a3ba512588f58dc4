/*
 * Binds a list of UnitDTO entries to RecyclerView rows that show a champion portrait, a name, a
 * star icon for the tier and up to three item icons. onBindViewHolder turns each character id into
 * a drawable name, writes that name back into the list, and finds the item icons through
 * DataLookup.findResimByAsama. Tapping an item icon passes its image name to openDetail, which
 * resolves it with DataLookup.findByResim and opens a MalzemeDialog or a KombinDialog. Tapping the
 * portrait opens a SampiyonDialog for the rewritten id. The context must be a FragmentActivity,
 * because every dialog is shown through its support fragment manager.
 */
package com.seltavo.tftmobil.tftmobil.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.tftmobil.tftmobil.R;
import com.seltavo.tftmobil.tftmobil.api.models.KombinModel;
import com.seltavo.tftmobil.tftmobil.api.models.MalzemeModel;
import com.seltavo.tftmobil.tftmobil.api.models.SampiyonModel;
import com.seltavo.tftmobil.tftmobil.api.models.UnitDTO;
import com.seltavo.tftmobil.tftmobil.helper.GameData;
import com.seltavo.tftmobil.tftmobil.helper.DataLookup;
import com.seltavo.tftmobil.tftmobil.ui.KombinDialog;
import com.seltavo.tftmobil.tftmobil.ui.MalzemeDialog;
import com.seltavo.tftmobil.tftmobil.ui.SampiyonDialog;

import java.util.List;

public class ChampionAdapter extends RecyclerView.Adapter<ChampionAdapter.ChampionViewHolder> {
    //Attributes
    private LayoutInflater inflater;
    private Context context;
    /**
     * Backing list. onBindViewHolder replaces each entry's character id with the derived drawable
     * tag, so the list changes as rows are shown.
     */
    private List<UnitDTO> units;

    public ChampionAdapter(Context context, List<UnitDTO> units) {
        this.context = context;
        this.units = units;
    }

    //Methods
    private void openDetail(String resim) {
        // Looks the image name up as either a plain item or a combined item and shows the matching
        // dialog, tagged with the model's name. A result of any other type, or null, opens
        // nothing.
        Log.d("test",resim);
        Object obj = DataLookup.findByResim(resim);
        if (obj instanceof MalzemeModel) {
            MalzemeModel malzemeModel = (MalzemeModel)obj;
            MalzemeDialog malzemeDialogFragment = new MalzemeDialog();
            malzemeDialogFragment.malzeme = malzemeModel;
            malzemeDialogFragment.context = context;
            malzemeDialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(),malzemeModel.getAd());
        } else if (obj instanceof KombinModel) {
            Log.d("test", "Kombin buldu");
            KombinModel kombinModel = (KombinModel)obj;
            KombinDialog kombinDialogFragment = new KombinDialog();
            kombinDialogFragment.kombin = kombinModel;
            kombinDialogFragment.context = context;
            kombinDialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(),kombinModel.getAd());
        }
    }

    @NonNull
    @Override
    public ChampionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is fetched once, when the first row is created, and reused for every later
        // row.
        if(inflater == null) inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //Bind view with viewholder
        View row = inflater.inflate(R.layout.satirmacsampiyon,null);
        return new ChampionViewHolder(row);
    }

    @Override
    public int getItemCount() {
        return units.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ChampionViewHolder holder, int position) {
        UnitDTO dto = units.get(position);
        //Set imageView image by name
        String tag;
        // Two ids map to fixed tags. Any other id starting with "TFT3_" loses that prefix, gains a
        // "3" and is lowercased, so "TFT3_Ahri" gives "ahri3". Every other id is used unchanged.
        // An already converted tag such as "ahri3" does not start with "TFT3_", so rebinding a row
        // whose id was written back keeps the same tag.
        if(dto.getCharacter_id().equals("TFT3_JarvanIV")){
            tag="jarvan3";
        } else if(dto.getCharacter_id().equals("TFT3_Irelia")) {
            tag="irelia3";
        } else if(dto.getCharacter_id().length()>4){
            if(dto.getCharacter_id().substring(0,5).equals("TFT3_"))
                tag = (dto.getCharacter_id().substring(5,dto.getCharacter_id().length())+"3").toLowerCase();
            else
                tag = dto.getCharacter_id();
        }else
            tag = dto.getCharacter_id();
        // The drawable name is the tag plus GameData.resimEki. getIdentifier returns 0 when no
        // drawable has that name.
        int resImage = context.getResources().getIdentifier(tag + GameData.resimEki, "drawable", context.getPackageName());
        // The name set next is the tag without its last character, so "ahri3" shows as "ahri".
        // Tiers 3 and 2 pick the star drawables, and any other tier clears the star, which also
        // removes a star left by a reused holder.
        holder.championImage.setImageResource(resImage);
        //Set Name by model
        holder.nameText.setText(tag.substring(0,tag.length()-1));
        //Level Image
        if(dto.getTier()==3)
            holder.starImage.setImageResource(context.getResources().getIdentifier("yildizuc", "drawable", context.getPackageName()));
        else if(dto.getTier()==2)
            holder.starImage.setImageResource(context.getResources().getIdentifier("yildiziki", "drawable", context.getPackageName()));
        else
            holder.starImage.setImageResource(0);
        //Set item images; a reused holder first loses the icons and clicks of the unit it showed before
        holder.item1Image.setImageResource(0);
        holder.item1Image.setOnClickListener(null);
        holder.item2Image.setImageResource(0);
        holder.item2Image.setOnClickListener(null);
        holder.item3Image.setImageResource(0);
        holder.item3Image.setOnClickListener(null);
        // Items fill the slots in order: one item sets only the first icon and two items set the
        // first two. A fourth or later item is never shown.
        if(dto.getItems().size()>0) {
            // The item value is turned into its string form and mapped to an image name. That name
            // is both the drawable shown and the key openDetail resolves when the icon is tapped.
            String itemResim1 = DataLookup.findResimByAsama(""+dto.getItems().get(0) );
            holder.item1Image.setImageResource(context.getResources().getIdentifier(itemResim1,"drawable",context.getPackageName()));
            //set item1 click
            holder.item1Image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openDetail(itemResim1);
                }
            });
            if(dto.getItems().size()>1){
                String itemResim2 = DataLookup.findResimByAsama(dto.getItems().get(1).toString());
                holder.item2Image.setImageResource(context.getResources().getIdentifier(itemResim2,"drawable",context.getPackageName()));
                //set item2 click
                holder.item2Image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openDetail(itemResim2);
                    }
                });
                if(dto.getItems().size()>2){
                    String itemResim3 = DataLookup.findResimByAsama(dto.getItems().get(2).toString());
                    holder.item3Image.setImageResource(context.getResources().getIdentifier(itemResim3,"drawable",context.getPackageName()));
                    //set item3 click
                    holder.item3Image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openDetail(itemResim3);
                        }
                    });
                }
            }
        }
        // Writing the tag back lets the portrait click look the champion up by its drawable-style
        // name. It also gives later binds of this position an id that maps to itself.
        units.get(position).setCharacter_id(tag);
        //Add on click for champion
        holder.championImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks the champion up by the tag stored during binding, reading it from the list
                // at the moment of the tap.
                SampiyonModel sampiyon = DataLookup.findSampiyonByResim(units.get(position).getCharacter_id());
                SampiyonDialog sampiyonDialogFragment = new SampiyonDialog();
                sampiyonDialogFragment.sampiyon = sampiyon;
                sampiyonDialogFragment.context = context;
                sampiyonDialogFragment.packageName = context.getPackageName();
                sampiyonDialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(),sampiyon.getAd());
            }
        });
    }

    //ViewHolder
    public class ChampionViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views of one row, found once when the row is inflated, so binding does no lookups.
         */
        ImageView starImage;
        ImageView championImage;
        ImageView item1Image;
        ImageView item2Image;
        ImageView item3Image;
        TextView nameText;
        public ChampionViewHolder(@NonNull View itemView) {
            super(itemView);
            //Find view id's
            starImage = itemView.findViewById(R.id.imgMacSampiyonYildiz);
            championImage = itemView.findViewById(R.id.imgMacSampiyonSampiyon);
            item1Image = itemView.findViewById(R.id.imgMacSampiyonMalzeme1);
            item2Image = itemView.findViewById(R.id.imgMacSampiyonMalzeme2);
            item3Image = itemView.findViewById(R.id.imgMacSampiyonMalzeme3);
            nameText = itemView.findViewById(R.id.imgMacSampiyonSampiyonAd);
        }
    }
}
