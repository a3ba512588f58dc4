/*
 * Shows combinations as small images in a grid, where a tap opens a KombinDialog for that
 * combination and a long press starts a drag of the image. The combination is stored as the image
 * view's tag and the view itself is passed as the drag's local state, so a drop target can read
 * which combination was dragged.
 */
package com.seltavo.tftmobil.tftmobil.adapter;

import android.content.ClipData;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.seltavo.tftmobil.tftmobil.R;
import com.seltavo.tftmobil.tftmobil.api.models.KombinModel;
import com.seltavo.tftmobil.tftmobil.ui.KombinDialog;

import java.util.List;

public class KombinHexagonAdapter extends BaseAdapter {
    private List<KombinModel> kombins;
    private Context context;
    private LayoutInflater inflater;

    public KombinHexagonAdapter(Context context, List<KombinModel> kombins) {
        this.context = context;
        this.kombins = kombins;
    }

    @Override
    public int getCount() {
        return kombins.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (inflater == null) {
            inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.satirgridkombinhexagon, null);
        }

        ImageView resim = convertView.findViewById(R.id.kombinHexagonGridResimKucuk);

        KombinModel kombin = kombins.get(position);

        // Görüntü tıklanmaları.
        resim.setTag(kombin);
        // The tag set just above is renewed on every bind, so a recycled view carries the
        // combination it now shows when it is dragged.
        resim.setOnLongClickListener(dragListener);

        int resID = context.getResources().getIdentifier(kombin.getResim().trim().toLowerCase(),
                "drawable", context.getPackageName());

        resim.setImageResource(resID);

        resim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog gets its combination and context through fields rather than
                // arguments.
                KombinDialog newFragment = new KombinDialog();
                newFragment.kombin = kombin;
                newFragment.context = context;

                // The context must be a FragmentActivity, or this cast throws; the getAd value
                // serves as the fragment tag.
                newFragment.show(((FragmentActivity) context).getSupportFragmentManager(), kombin.getAd());
            }
        });

        return convertView;
    }


    /**
     * One listener is shared by all rows; it works only from the pressed view passed to it.
     */
    View.OnLongClickListener dragListener = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            // The clip data holds no content; receivers get the view through the local state, and
            // flags 0 keeps the drag within this app.
            v.startDrag(data, shadowBuilder, v, 0);
            // Returning true consumes the long press so it is not also handled as a click.
            return true;
        }
    };
}
