/*
 * Lists the galaksi entries of the shared data through GalaksiAdapter, or closes at once when that
 * data has not been loaded. Unlike BolgeActivity and GuncellemeActivity, it requests no ad.
 */
package com.seltavo.tftmobil.tftmobil.ui;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.seltavo.tftmobil.tftmobil.R;
import com.seltavo.tftmobil.tftmobil.adapter.GalaksiAdapter;
import com.seltavo.tftmobil.tftmobil.helper.GameData;

public class GalaksiActivity extends AppCompatActivity {

    ListView listGalaksi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galaksi);

        if(GameData.tumVeriler != null){
            listGalaksi = findViewById(R.id.listGalaksi);
            GalaksiAdapter adapter = new GalaksiAdapter(this, GameData.tumVeriler.getGalaksi());
            listGalaksi.setAdapter(adapter);
        }
        else{
            // Ends the activity before anything reads the null data. listGalaksi then stays unset.
            finish();
        }

    }
}
