/*
 * Binds TraitDTO entries to RecyclerView rows that each hold a single trait icon. A trait with a
 * positive style is shown with an icon named from its normalised name and a background set by its
 * style, and that name is written back into the list. Other traits are hidden. Tapping a shown
 * icon looks the trait up with DataLookup.findTurBySimge and opens a TurDialog, which requires a
 * FragmentActivity context.
 */
package com.seltavo.tftmobil.tftmobil.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.tftmobil.tftmobil.R;
import com.seltavo.tftmobil.tftmobil.api.models.TraitDTO;
import com.seltavo.tftmobil.tftmobil.api.models.TurModel;
import com.seltavo.tftmobil.tftmobil.helper.DataLookup;
import com.seltavo.tftmobil.tftmobil.ui.TurDialog;

import java.util.List;

public class TraitAdapter extends RecyclerView.Adapter<TraitAdapter.TraitViewHolder> {
    //Attributes
    private LayoutInflater inflater;
    private List<TraitDTO> traits;
    private Context context;
    /**
     * Scratch value reused by every bind. It only carries the name between the steps of one
     * onBindViewHolder call.
     */
    String traitName="";

    public TraitAdapter(Context context, List<TraitDTO> traits) {
        this.context = context;
        this.traits = traits;
    }

    @Override
    public int getItemCount() {
        return traits.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TraitViewHolder holder, final int position) {
        TraitDTO dto = traits.get(position);

        //Set imageView image by name
        if(dto.getStyle()>0){
            holder.traitImage.setVisibility(View.VISIBLE);
            // The name is lowercased and loses a leading "set4_", so "Set4_Warlord" becomes
            // "warlord", and "void" becomes "voidd". The prefix check needs a name of at least
            // five characters. A name already written back has no prefix, so rebinding leaves it
            // unchanged.
            traitName = dto.getName().toLowerCase();
            if(traitName.substring(0,5).equals("set4_")) traitName=dto.getName().toLowerCase().substring(5,dto.getName().length());
            if(traitName.equals("void")) traitName="voidd";
            int resImage = context.getResources().getIdentifier(traitName, "drawable", context.getPackageName());
            holder.traitImage.setImageResource(resImage);
            // Styles 1 to 4 set a background colour. A higher style shows the icon without setting
            // one.
            if(dto.getStyle()==1) holder.traitImage.setBackgroundColor(context.getResources().getColor(R.color.sinif1));
            else if(dto.getStyle()==2) holder.traitImage.setBackgroundColor(context.getResources().getColor(R.color.sinif2));
            else if(dto.getStyle()==3) holder.traitImage.setBackgroundColor(context.getResources().getColor(R.color.sinif3));
            else if(dto.getStyle()==4) holder.traitImage.setBackgroundColor(context.getResources().getColor(R.color.sinif4));
            holder.traitImage.setTag(traitName);
            // Stored back so the click handler looks the trait up by this normalised name.
            traits.get(position).setName(traitName);

            holder.traitImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TurModel tur = DataLookup.findTurBySimge(traits.get(position).getName());
                    TurDialog turDialogFragment = new TurDialog();
                    turDialogFragment.tur = tur;
                    turDialogFragment.context = context;
                    turDialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(),tur.getAd());
                }
            });
        } else
            holder.traitImage.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public TraitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(inflater == null) inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //Bind view with viewholder
        View row = inflater.inflate(R.layout.satirmacsinif,null);
        return new TraitViewHolder(row);
    }

    //ViewHolder
    public class TraitViewHolder extends RecyclerView.ViewHolder {
        ImageView traitImage;

        public TraitViewHolder(@NonNull View itemView) {
            super(itemView);
            //Find view id's
            traitImage = itemView.findViewById(R.id.imgMacSinif);
        }
    }
}
