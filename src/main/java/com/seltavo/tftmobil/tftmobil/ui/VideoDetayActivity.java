/*
 * Plays one YouTube video and shows its title, publisher and date, all taken from the extras of
 * the launching intent. The player view is initialized with the stored Google key. Only when that
 * succeeds does the listener load the video from its "link" extra and fill the three labels.
 */
package com.seltavo.tftmobil.tftmobil.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.seltavo.tftmobil.tftmobil.R;
import com.seltavo.tftmobil.tftmobil.helper.GameData;

public class VideoDetayActivity extends YouTubeBaseActivity {

    YouTubePlayerView playerView;
    YouTubePlayer.OnInitializedListener playerListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detay);

        // Declared final so the anonymous listener below can use them.
        final TextView titleText = findViewById(R.id.txtVideoDetayBaslik);
        final TextView publisherText = findViewById(R.id.txtVideoDetayYayinci);
        final TextView dateText = findViewById(R.id.txtVideoDetayTarih);
        playerView = findViewById(R.id.videoPlayer);

        playerListener = new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                // The extras are read here rather than in onCreate, so the labels stay empty
                // unless the player starts. The caller must supply "link", "ad", "yayinci" and
                // "tarih" in the intent.
                Bundle bundle = getIntent().getExtras();
                youTubePlayer.loadVideo(bundle.getString("link"));
                titleText.setText(bundle.getString("ad"));
                publisherText.setText(bundle.getString("yayinci"));
                dateText.setText(bundle.getString("tarih"));
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {

            }
        };

        playerView.initialize(GameData.googleApiKey, playerListener);

    }
}
