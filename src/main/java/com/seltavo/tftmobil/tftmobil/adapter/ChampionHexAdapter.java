/*
 * Fills a grid of hexagon cells, one per SampiyonModel, each showing the Turkish name, the
 * portrait and a background chosen by gold cost. The champion is stored as the portrait's tag, and
 * both interactions rely on it. A long press starts a drag whose local state is the portrait view.
 * A tap reads the tag to open a SampiyonDialog, which needs the context to be a FragmentActivity.
 */
package com.seltavo.tftmobil.tftmobil.adapter;

import android.content.ClipData;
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

public class ChampionHexAdapter extends BaseAdapter {
    //Attributes
    private List<SampiyonModel> champions;
    private Context context;
    private LayoutInflater inflater;

    //Constructors
    public ChampionHexAdapter(Context context, List<SampiyonModel> champions) {
        this.context = context;
        this.champions = champions;
    }

    @Override
    public int getCount() {
        return champions.size();
    }

    /**
     * One listener is shared by every cell. The clip data is empty plain text, so the drag carries
     * nothing but the portrait view passed as local state. Returning true consumes the long press,
     * so no click follows it.
     */
    View.OnLongClickListener dragListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            ClipData data=ClipData.newPlainText("","");
            View.DragShadowBuilder dragShadowBuilder=new View.DragShadowBuilder(view);
            view.startDrag(data,dragShadowBuilder,view,0);
            return true;
        }
    };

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
        if(inflater == null) inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vw = view;
        if(view == null) vw = inflater.inflate(R.layout.satirgridsampiyonhexagon,null);
        ImageView itemImg = vw.findViewById(R.id.sampiyonGridResimKucuk);
        TextView nameText = vw.findViewById(R.id.sampiyonGridHexagonAd);
        final SampiyonModel champion = champions.get(i);

        //Set name, drag and image
        nameText.setText(champion.getAd());
        // The tag is set again on every bind, so a recycled cell's drag and click refer to the
        // champion it now shows.
        itemImg.setTag(champion);
        itemImg.setOnLongClickListener(dragListener);
        itemImg.setImageResource(context.getResources().getIdentifier(champion.getResim()+ GameData.resimEki, "drawable", context.getPackageName()));

        //Set background by gold count
        RelativeLayout layout=vw.findViewById(R.id.layoutResim);
        layout.setPadding(2,2,2,2);

        // Uses the same cost mapping as the grid cells: 1 to 5 and 7 get their own colour and
        // anything else gets colorPrimary. No name colour is set here.
        if(champion.getAltin()==1)
            layout.setBackgroundColor(context.getResources().getColor(R.color.color1));
        else if(champion.getAltin()==2)
            layout.setBackgroundColor(context.getResources().getColor(R.color.color2));
        else if(champion.getAltin()==3)
            layout.setBackgroundColor(context.getResources().getColor(R.color.color3));
        else if(champion.getAltin()==4)
            layout.setBackgroundColor(context.getResources().getColor(R.color.color4));
        else if(champion.getAltin()==5)
            layout.setBackgroundColor(context.getResources().getColor(R.color.color5));
        else if(champion.getAltin()==7)
            layout.setBackgroundColor(context.getResources().getColor(R.color.color7));
        else
            layout.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));

        //Set item on click

        itemImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("Tur","Adapter tıklandı");
                // The model comes from the tapped view's tag rather than from a captured variable.
                SampiyonModel sampiyonModel = (SampiyonModel)view.getTag();
                SampiyonDialog sampiyonDialogFragment = new SampiyonDialog();
                sampiyonDialogFragment.sampiyon = sampiyonModel;
                sampiyonDialogFragment.context = context;
                sampiyonDialogFragment.packageName = context.getPackageName();
                sampiyonDialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(),sampiyonModel.getAd());
            }
        });
        return vw;
    }
}
