/*
 * Shows the loaded video list through VideoAdapter. When no game data is loaded yet, the screen
 * closes at once and the list is never filled.
 */
package com.seltavo.tftmobil.tftmobil.ui;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.seltavo.tftmobil.tftmobil.R;
import com.seltavo.tftmobil.tftmobil.adapter.VideoAdapter;
import com.seltavo.tftmobil.tftmobil.helper.GameData;

public class VideoActivity extends AppCompatActivity  {

    ListView videoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        if (GameData.tumVeriler != null) {
            videoList = findViewById(R.id.listVideo);
            VideoAdapter videoAdapter = new VideoAdapter(this, GameData.tumVeriler.getVideolar());
            videoList.setAdapter(videoAdapter);
        } else {
            finish();
        }
    }
}
