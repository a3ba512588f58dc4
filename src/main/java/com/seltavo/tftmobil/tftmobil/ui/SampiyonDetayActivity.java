package com.seltavo.tftmobil.tftmobil.ui;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seltavo.tftmobil.tftmobil.R;
import com.seltavo.tftmobil.tftmobil.adapter.SampiyonKombinAdapter;
import com.seltavo.tftmobil.tftmobil.api.models.KombinModel;
import com.seltavo.tftmobil.tftmobil.api.models.SampiyonKombinModel;
import com.seltavo.tftmobil.tftmobil.api.models.SampiyonModel;
import com.seltavo.tftmobil.tftmobil.helper.GameData;
import com.seltavo.tftmobil.tftmobil.helper.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the champion stored in GameData.sampiyon. If GameData.tumVeriler is not loaded, the
 * activity finishes at once.
 */
public class SampiyonDetayActivity extends AppCompatActivity {

    ImageView splashImage, ultiImage, rangeImage;
    TextView ultiText, ultiTitle, manaText, manaStartText, healthText, damageText,
            attackSpeedText, armorText, dpsText, magicResistText, yamaText;

    MyGridView combosGrid;

    SampiyonModel champion; // Detay sayfası için seçilen şampiyon bilgileri

    /**
     * Adds one TurDetailFragment per trait to the same container in a single transaction. The
     * first two traits are read without a check, so getSampiyonTur() must hold at least two
     * entries. A third is optional, and any further ones are not shown.
     */
    private void addTurFragments() {
        android.app.FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        Bundle bundle = new Bundle();

        // Birinci tür için fragment
        Fragment turFragment1 = new TurDetailFragment();

        bundle.putInt("ID", champion.getSampiyonTur().get(0).getTurID());
        bundle.putString("paketAdi", getPackageName());
        turFragment1.setArguments(bundle);

        ft.add(R.id.activity_sampiyonDetay, turFragment1, "fragmentSampiyon1");

        // İkinci tür için fragment
        Fragment turFragment2 = new TurDetailFragment();
        // A new Bundle is used so the second trait's ID does not overwrite the first fragment's
        // arguments.
        bundle = new Bundle();

        bundle.putInt("ID", champion.getSampiyonTur().get(1).getTurID());
        bundle.putString("paketAdi", getPackageName());
        turFragment2.setArguments(bundle);

        ft.add(R.id.activity_sampiyonDetay, turFragment2, "fragmentSampiyon2");

        // Üçüncü tür varsa onun için fragment
        if (champion.getSampiyonTur().size() > 2) {
            Fragment turFragment3 = new TurDetailFragment();
            bundle = new Bundle();

            bundle.putInt("ID", champion.getSampiyonTur().get(2).getTurID());
            bundle.putString("paketAdi", getPackageName());
            turFragment3.setArguments(bundle);

            ft.add(R.id.activity_sampiyonDetay, turFragment3, "fragmentSampiyon3");
        }
        ft.commit();
    }

    // Şampiyonun kombinler varsa bunların listesini göstermeye yarar
    private void showCombos() {
        // Şampiyona ait bulunan kombinler id değerine göre bu listeye eklenir
        List<KombinModel> combos = new ArrayList<>();

        // A combo is added once for every matching link, so duplicate combo IDs in the champion's
        // list add the same combo twice. The order follows GameData's combo list.
        for(KombinModel kb : GameData.tumVeriler.getKombinler()) {
            for(SampiyonKombinModel skb : champion.getSampiyonKombin()) {
                if(skb.getKombinID() == kb.getKombinID())
                    combos.add(kb);
            }
        }

        SampiyonKombinAdapter combosAdapter = new SampiyonKombinAdapter(this, combos);
        combosGrid.setAdapter(combosAdapter);
    }

    // Şampiyon listesindeki değerleri layout nesnelerine eşleştiren metot
    private void bindChampionViews() {
        setTitle(champion.getAd()); // title bar'daki yazıyı şampiyon adı yapar
        splashImage = findViewById(R.id.sampiyonDetaySplash); // büyük resim alanı
        ultiImage = findViewById(R.id.sampiyonDetayUltiResim); // ulti`nin büyük resmi
        ultiText = findViewById(R.id.sampiyonDetayUlti); // ulti detayının açıklaması
        ultiTitle = findViewById(R.id.sampiyonDetayUltiBaslik); // ulti adı
        manaText = findViewById(R.id.sampiyonDetayMana); // ulti için gerekli mana
        manaStartText = findViewById(R.id.sampiyonDetayManaB); // başlangıç manası
        healthText = findViewById(R.id.sampiyonDetaySaglik); // ilgili level'a göre sağlık
        rangeImage = findViewById(R.id.sampiyonDetayMenzil); // Menzil resmi
        damageText = findViewById(R.id.sampiyonDetayHasar); // Hasar değeri
        attackSpeedText = findViewById(R.id.sampiyonDetayAtakHizi); // atak hızı
        armorText = findViewById(R.id.sampiyonDetayZirh); // zırh değeri
        dpsText = findViewById(R.id.sampiyonDetayDPS); // DPS değeri
        magicResistText = findViewById(R.id.sampiyonDetayBuyu); // Büyü direnci
        combosGrid = findViewById(R.id.sampiyonDetayKombinler); // Combos grid'inin bulunduğu layout nesnesi
        yamaText = findViewById(R.id.sampiyonDetayYama); // Yama notu

        // Only the exact string "Buff" changes the color; any other state keeps the layout's
        // color.
        if(champion.getSondurum().equals("Buff"))
            yamaText.setTextColor(getResources().getColor(R.color.color2));

        // Any language other than "tr" uses the EN fields.
        if(GameData.durum.equals("tr"))
        {
            ultiText.setText(champion.getUltiAciklamasi());
            ultiTitle.setText(champion.getUltiAdi());

            // Each branch decides on its own language's note being null. In that case text size 1
            // shrinks the view to near-invisible instead of hiding it.
            if(champion.getYama() != null)
                yamaText.setText(champion.getYama());
            else
                yamaText.setTextSize(1);
        } else {
            ultiText.setText(champion.getUltiAciklamasiEN());
            ultiTitle.setText(champion.getUltiAdiEN());

            if(champion.getYamaEN() != null)
                yamaText.setText(champion.getYamaEN());
            else
                yamaText.setTextSize(1);
        }

        // Değerlerin şampiyon modelinden olan eşleştirmeleri
        manaText.setText(champion.getMana() + "");
        manaStartText.setText(champion.getManaBaslangis() + "");

        // The three values are joined with slashes; for example 500, 900 and 1620 become
        // "500/900/1620".
        healthText.setText(champion.getSaglik1() + "/" + champion.getSaglik2() + "/" + champion.getSaglik3());
        damageText.setText(champion.getHasar1() + "/" + champion.getHasar2() + "/" + champion.getHasar3());
        attackSpeedText.setText(champion.getAtakHizi() + "");
        armorText.setText(champion.getZirh() + "");
        magicResistText.setText(champion.getBuyuDirenci() + "");

        // Resimleri projeye ait resimler ile eşleştirme için
        int resId = getResources().getIdentifier("mesafe" + champion.getMenzil(), "drawable", getPackageName());
        rangeImage.setImageResource(resId);

        resId = getResources().getIdentifier(champion.getUltiResmi(), "drawable", getPackageName());
        ultiImage.setImageResource(resId);

        resId = getResources().getIdentifier(champion.getBuyukResim(), "drawable", getPackageName());
        splashImage.setImageResource(resId);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sampiyon_detay);

        if (GameData.tumVeriler != null) {
            champion = GameData.sampiyon;
            bindChampionViews();
            // bindChampionViews must run first, because it assigns combosGrid, which showCombos
            // uses. A recreated screen gets its fragments back from the saved state.
            if (savedInstanceState == null)
                addTurFragments();
            showCombos();
        } else {
            finish();
        }
    }
}
