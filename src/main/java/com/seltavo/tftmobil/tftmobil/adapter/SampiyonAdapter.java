/*
 * Builds the small champion tiles of a grid, one tile for each SampiyonModel in the list. For each
 * tile, getView inflates a new view or reuses one, loads the champion's drawable by name, colours
 * the tile frame from the champion's getAltin value and sets a tap that opens a SampiyonDialog for
 * that champion. The inflater is created from the context on the first getView call and reused
 * after that.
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

import androidx.fragment.app.FragmentActivity;

import com.seltavo.tftmobil.tftmobil.R;
import com.seltavo.tftmobil.tftmobil.api.models.SampiyonModel;
import com.seltavo.tftmobil.tftmobil.helper.GameData;
import com.seltavo.tftmobil.tftmobil.ui.SampiyonDialog;

import java.util.List;

public class SampiyonAdapter extends BaseAdapter
{

    private Context context;
    private List<SampiyonModel> sampiyonlar;
    private LayoutInflater inflater;

    /**
     * Keeps a reference to the given list rather than a copy, so after the grid is refreshed,
     * getCount and getView show any later changes to that list.
     */
    public SampiyonAdapter(Context context, List<SampiyonModel> sampiyonlar)
    {
        this.context = context;
        this.sampiyonlar = sampiyonlar;
    }

    @Override
    public int getCount()
    {
        return sampiyonlar.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        if (inflater == null)
        {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        // When convertView is not null it is a recycled tile, but every property below is set
        // again for each position, so nothing from the previous champion stays.
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.satirgridsampiyonkucuk, null);
        }

        ImageView img = convertView.findViewById(R.id.sampiyonGridResimKucuk);
        final SampiyonModel sampiyon = sampiyonlar.get(position);

        // Stores the champion ID on the image view's tag.
        img.setTag(sampiyon.getSampiyonID());

        // The drawable name is getResim followed by GameData.resimEki, looked up at run time with
        // getIdentifier. A name with no matching drawable gives identifier 0.
        img.setImageResource(context.getResources().getIdentifier(sampiyon.getResim()+ GameData.resimEki,"drawable", context.getPackageName()));

        RelativeLayout arka = convertView.findViewById(R.id.layoutResim);

        // The 2-pixel padding leaves a thin band of the background colour around the image, which
        // shows as a frame.
        arka.setPadding(2,2,2,2);

        // Altin values 1 to 5 and 7 each pick their own colour. Any other value, such as 0 or 6,
        // falls through to colorPrimary.
        if (sampiyon.getAltin() == 1)
        {
            arka.setBackgroundColor(context.getResources().getColor(R.color.color1));
        }
        else if (sampiyon.getAltin() == 2)
        {
            arka.setBackgroundColor(context.getResources().getColor(R.color.color2));
        }
        else if (sampiyon.getAltin() == 3)
        {
            arka.setBackgroundColor(context.getResources().getColor(R.color.color3));
        }
        else if (sampiyon.getAltin() == 4)
        {
            arka.setBackgroundColor(context.getResources().getColor(R.color.color4));
        }
        else if (sampiyon.getAltin() == 5)
        {
            arka.setBackgroundColor(context.getResources().getColor(R.color.color5));
        }
        else if (sampiyon.getAltin() == 7)
        {
            arka.setBackgroundColor(context.getResources().getColor(R.color.color7));
        }
        else
        {
            arka.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        }


        img.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                Log.d("Tur","Adapter t\u0131kland\u0131");
                // The dialog's fields are set directly before show. The context is cast to
                // FragmentActivity to reach its fragment manager, so this adapter must be built
                // with a FragmentActivity context or a tap throws ClassCastException. The
                // champion's name is used as the fragment tag.
                SampiyonDialog d = new SampiyonDialog();
                d.sampiyon = sampiyon;
                d.context = context;
                d.packageName = context.getPackageName();
                d.show(((FragmentActivity) context).getSupportFragmentManager(), sampiyon.getAd());

            }
        });

        return convertView;
    }

    @Override
    public Object getItem(int position)
    {
        // Returns null for every position, so getItemAtPosition on the grid gives null. getView
        // reads the list directly instead.
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

}
