/*
 * Fills a grid with one cell per SampiyonModel, reusing a recycled cell view when the grid passes
 * one in. getView sets up to three trait icons, the champion portrait, a status badge, a name in
 * the language chosen by GameData.durum and colours picked by gold cost. It then attaches a click
 * that opens a SampiyonDialog for that champion. Because cells are reused, each optional icon is
 * cleared when it does not apply, so a cell does not keep an image from the champion it showed
 * before. The context must be a FragmentActivity for the dialog to be shown.
 */
package com.seltavo.tftmobil.tftmobil.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.seltavo.tftmobil.tftmobil.R;
import com.seltavo.tftmobil.tftmobil.api.models.SampiyonModel;
import com.seltavo.tftmobil.tftmobil.helper.GameData;
import com.seltavo.tftmobil.tftmobil.ui.SampiyonDialog;

import java.util.List;

public class ChampionGridAdapter extends BaseAdapter {
    //Attributes
    private List<SampiyonModel> champions;
    private Context context;
    private LayoutInflater inflater;

    //Constructors
    public ChampionGridAdapter(Context context, List<SampiyonModel> champions) {
        this.context = context;
        this.champions = champions;
    }

    @Override
    public int getCount() {
        return champions.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The inflater is created on the first call and cached. A new cell is inflated only when
        // no recycled view is given.
        if(inflater == null) inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vw = view;
        if(view == null) vw = inflater.inflate(R.layout.satirgridsampiyon,null);
        ImageView itemImg = vw.findViewById(R.id.sampiyonGridResim);
        ImageView raceImg1 = vw.findViewById(R.id.sampiyonGridTur1);
        ImageView raceImg2 = vw.findViewById(R.id.sampiyonGridTur2);
        TextView nameText = vw.findViewById(R.id.sampiyonGridYazi);
        // Kept final so the click listener below captures this champion. Each call replaces the
        // listener, so a recycled cell opens the champion it now shows.
        final SampiyonModel champion = champions.get(i);

        Log.d("TurAd",champion.getAdEN());
        //Set trait images by name
        raceImg1.setImageResource(context.getResources().getIdentifier(champion.getSampiyonTur().get(0).getTur().getSimge(), "drawable", context.getPackageName()));
        // The first two trait icons are read without a size check, so every champion is expected
        // to have at least two traits.
        raceImg2.setImageResource(context.getResources().getIdentifier(champion.getSampiyonTur().get(1).getTur().getSimge(), "drawable", context.getPackageName()));
        // Third slot: a third trait's icon if there is one. With exactly two traits whose second
        // icon is "avatar", the first trait's icon is repeated there. Otherwise the slot is
        // cleared.
        if(champion.getSampiyonTur().size()>2){
            ImageView raceImg3 = vw.findViewById(R.id.sampiyonGridTur3);
            raceImg3.setImageResource(context.getResources().getIdentifier(champion.getSampiyonTur().get(2).getTur().getSimge(), "drawable", context.getPackageName()));
        } else{
            if(champion.getSampiyonTur().get(1).getTur().getSimge().equals("avatar")){
                ImageView raceImg3 = vw.findViewById(R.id.sampiyonGridTur3);
                raceImg3.setImageResource(context.getResources().getIdentifier(champion.getSampiyonTur().get(0).getTur().getSimge(), "drawable", context.getPackageName()));
            } else{
                ImageView raceImg3 = vw.findViewById(R.id.sampiyonGridTur3);
                raceImg3.setImageResource(0);
            }
        }
        // The portrait drawable is the image name plus GameData.resimEki. The badge after it is
        // chosen by an exact, case-sensitive status match: "Buff", "Nerf" and "Edit" use lowercase
        // drawables of the same name, "Ozel" a star icon and "Yeni" a new icon. Any other value
        // clears the badge.
        itemImg.setImageResource(context.getResources().getIdentifier(champion.getResim()+GameData.resimEki, "drawable", context.getPackageName()));
        //set new buff nerf
        if(champion.getSondurum().equals("Buff")){
            ImageView infoImg = vw.findViewById(R.id.sampiyonGridResim2);
            infoImg.setImageResource(context.getResources().getIdentifier("buff", "drawable", context.getPackageName()));
        } else if(champion.getSondurum().equals("Nerf")){
            ImageView infoImg = vw.findViewById(R.id.sampiyonGridResim2);
            infoImg.setImageResource(context.getResources().getIdentifier("nerf", "drawable", context.getPackageName()));
        } else if(champion.getSondurum().equals("Edit")){
            ImageView infoImg = vw.findViewById(R.id.sampiyonGridResim2);
            infoImg.setImageResource(context.getResources().getIdentifier("edit", "drawable", context.getPackageName()));
        }else if(champion.getSondurum().equals("Ozel")){
            ImageView infoImg = vw.findViewById(R.id.sampiyonGridResim2);
            infoImg.setImageResource(context.getResources().getIdentifier("ic_yildiz_24", "drawable", context.getPackageName()));
        }else if(champion.getSondurum().equals("Yeni")){
            ImageView infoImg = vw.findViewById(R.id.sampiyonGridResim2);
            infoImg.setImageResource(context.getResources().getIdentifier("ic_new_24", "drawable", context.getPackageName()));
        }else{
            ImageView infoImg = vw.findViewById(R.id.sampiyonGridResim2);
            infoImg.setImageResource(0);
        }

        //Set background by gold count
        RelativeLayout layout=vw.findViewById(R.id.layoutResim);
        // An inset of 2 pixels on each side leaves a band where the cost colour set below can show
        // around the cell's content.
        layout.setPadding(2,2,2,2);

        // The Turkish name is used when GameData.durum is "tr", and the English name for any other
        // value.
        if(GameData.durum.equals("tr"))
            nameText.setText(champion.getAd());
        else
            nameText.setText(champion.getAdEN());
        // Gold costs 1 to 5 and 7 each have their own colour, used for both the frame and the
        // name. Any other cost, such as 6 or 0, falls back to colorPrimary for the frame and
        // color1 for the name.
        if(champion.getAltin()==1){
            layout.setBackgroundColor(context.getResources().getColor(R.color.color1));
            nameText.setTextColor(context.getResources().getColor(R.color.color1));
        }
        else if(champion.getAltin()==2){
            layout.setBackgroundColor(context.getResources().getColor(R.color.color2));
            nameText.setTextColor(context.getResources().getColor(R.color.color2));
        }
        else if(champion.getAltin()==3){
            layout.setBackgroundColor(context.getResources().getColor(R.color.color3));
            nameText.setTextColor(context.getResources().getColor(R.color.color3));
        }
        else if(champion.getAltin()==4){
            layout.setBackgroundColor(context.getResources().getColor(R.color.color4));
            nameText.setTextColor(context.getResources().getColor(R.color.color4));
        }
        else if(champion.getAltin()==5){
            layout.setBackgroundColor(context.getResources().getColor(R.color.color5));
            nameText.setTextColor(context.getResources().getColor(R.color.color5));
        }
        else if(champion.getAltin()==7){
            layout.setBackgroundColor(context.getResources().getColor(R.color.color7));
            nameText.setTextColor(context.getResources().getColor(R.color.color7));
        }
        else{
            layout.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            nameText.setTextColor(context.getResources().getColor(R.color.color1));
        }

        //Set item on click
        vw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("Tur","Adapter tıklandı");
                SampiyonDialog sampiyonDialogFragment = new SampiyonDialog();
                sampiyonDialogFragment.sampiyon = champion;
                sampiyonDialogFragment.context = context;
                sampiyonDialogFragment.packageName = context.getPackageName();
                sampiyonDialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(),champion.getAd());
            }
        });

        return vw;
    }
}
