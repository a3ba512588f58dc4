/*
 * Shows one TurModel inside a platform Fragment: its name, description, patch note and icon, a
 * grid of its champions, a list from getTurSayi, and, when it has one, its linked kombin with two
 * component pictures. The arguments bundle must carry the tur id under "ID" and the package name
 * under "paketAdi", which every drawable lookup uses. onCreateView finds the tur in
 * GameData.turler and fills the kombin section before the tur's own texts; both write to the same
 * yama view, so the tur's text size is applied last.
 */
package com.seltavo.tftmobil.tftmobil.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltavo.tftmobil.tftmobil.R;
import com.seltavo.tftmobil.tftmobil.adapter.ChampionGridAdapter;
import com.seltavo.tftmobil.tftmobil.adapter.TurSayiAdapter;
import com.seltavo.tftmobil.tftmobil.api.models.KombinModel;
import com.seltavo.tftmobil.tftmobil.api.models.SampiyonModel;
import com.seltavo.tftmobil.tftmobil.api.models.TurModel;
import com.seltavo.tftmobil.tftmobil.helper.DataLookup;
import com.seltavo.tftmobil.tftmobil.helper.GameData;
import com.seltavo.tftmobil.tftmobil.helper.MyGridView;
import com.seltavo.tftmobil.tftmobil.helper.MyListView;

import java.util.ArrayList;
import java.util.List;

public class TurDetailFragment extends Fragment {

    View rootView;
    KombinModel kombin;
    String paketAdi;
    TextView sinifAdi, aciklama, yama;
    ImageView sinifResim;
    MyGridView sampiyonGrid;
    MyListView sayiList;


    /**
     * Needs rootView, kombin, paketAdi and yama set first; picture names are trimmed and
     * lowercased to match drawable names, with getMalzeme1's picture in the second slot and
     * getMalzeme's in the first.
     */
    private void bindKombin(){
        ImageView kombinResim = rootView.findViewById(R.id.frKombinResim);
        ImageView kombinTemel1 = rootView.findViewById(R.id.frKombinResimTemel);
        ImageView kombinTemel2 = rootView.findViewById(R.id.frKombinResimTemel2);
        TextView kombinAd = rootView.findViewById(R.id.frKombinAd);
        TextView kombinAciklama = rootView.findViewById(R.id.frKombinAciklama);


        int resim = getResources().getIdentifier(kombin.getResim().trim().toLowerCase(),"drawable",paketAdi);
        kombinResim.setImageResource(resim);

        if(GameData.durum.equals("tr")){
            kombinAd.setText(kombin.getAd());
            kombinAciklama.setText(kombin.getAciklama());
            // The kombin's patch note goes into the tur's yama view; onCreateView later replaces
            // that text when the tur has its own note.
            if(kombin.getYama() != null){
                yama.setText(kombin.getYama());
            }
            else{
                yama.setTextSize(1);
            }
        }
        else{
            kombinAd.setText(kombin.getAdEN());
            kombinAciklama.setText(kombin.getAciklamaEN());
            if(kombin.getYamaEN() == null){
                yama.setTextSize(1);
            }
        }

        int temel2 = getResources().getIdentifier(kombin.getMalzeme1().getResim().trim().toLowerCase(), "drawable",paketAdi);
        kombinTemel2.setImageResource(temel2);

        int temel1 = getResources().getIdentifier(kombin.getMalzeme().getResim().trim().toLowerCase(), "drawable",paketAdi);
        kombinTemel1.setImageResource(temel1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        /**
         *The last two arguments ensure LayoutParams are inflated
         * properly.
         */
        rootView = inflater.inflate(
                R.layout.fragment_tur, container, false);

        Bundle bundle = getArguments();
        // getArguments must be non-null here; getInt gives 0 when "ID" is missing.
        int turID = bundle.getInt("ID");
        paketAdi = bundle.getString("paketAdi");

        // A blank TurModel is the fallback when no id matches; with no break the last match in
        // GameData.turler is kept.
        TurModel t = new TurModel();

        for(TurModel model : GameData.turler){
            if(model.getTurID() == turID){
                t = model;
            }
        }

        // Found before the kombin branch because bindKombin writes into yama.
        yama = rootView.findViewById(R.id.frTurYama);

        sinifAdi = rootView.findViewById(R.id.frSinifAdi);

        // A kombin id of 0 means no linked kombin, so that section is removed from the layout with
        // GONE rather than left blank.
        if(t.getKombinID() == 0){
            rootView.findViewById(R.id.frLinearKombin).setVisibility(View.GONE);
        }
        else {
            kombin = DataLookup.findKombinById(t.getKombinID());
            bindKombin();
        }

        aciklama = rootView.findViewById(R.id.frTurAciklama);
        // Shrinks the description when the text for the current language is null; the setText call
        // further down does not undo the size.
        if((GameData.durum.equals("tr") ? t.getAciklama() : t.getAciklamaEN()) == null){
            aciklama.setTextSize(1);
        }

        sayiList = rootView.findViewById(R.id.frListTurSayi);
        sampiyonGrid = rootView.findViewById(R.id.frGridTurSampiyon);
        sinifResim = rootView.findViewById(R.id.frTurSinifResim);

        if(GameData.durum.equals("tr")){
            sinifAdi.setText(t.getAd());
            aciklama.setText(t.getAciklama());
            if(t.getYama() != null) {
                yama.setText(t.getYama());
                // bindKombin may have shrunk the shared view
                yama.setTextSize(14);
            }
            else{
                yama.setTextSize(1);
            }
        }
        else{
            sinifAdi.setText(t.getAdEN());
            aciklama.setText(t.getAciklamaEN());
            if(t.getYamaEN() != null){
                yama.setText(t.getYamaEN() );
                yama.setTextSize(14);
            }
            else{
                yama.setTextSize(1);
            }
        }

        if(t.getSonDurum().equals("Buff")){
            yama.setTextColor(rootView.getResources().getColor(R.color.color2));
        }

        // The icon name is used as stored, with no trimming or lowercasing.
        int sinifResID = getResources().getIdentifier(t.getSimge(),"drawable",paketAdi);
        sinifResim.setImageResource(sinifResID);


        List<SampiyonModel> sampiyonlar = new ArrayList<>();
        // Champions follow the tur's link order; each champion in GameData with a matching id is
        // added once per link.
        for(int i=0; i < t.getSampiyonTur().size();i++){
            for(int j=0; j<GameData.tumVeriler.getSampiyonlar().size();j++){
                SampiyonModel temp = GameData.tumVeriler.getSampiyonlar().get(j);
                if(t.getSampiyonTur().get(i).getSampiyonID() == temp.getSampiyonID()){
                    sampiyonlar.add(temp);
                }
            }
        }

        ChampionGridAdapter sampiyonAdapter = new ChampionGridAdapter(getActivity(), sampiyonlar);

        sampiyonGrid.setAdapter(sampiyonAdapter);


        TurSayiAdapter turSayiAdapter = new TurSayiAdapter(getActivity(), t.getTurSayi());
        sayiList.setAdapter(turSayiAdapter);

        return rootView;
    }
}
