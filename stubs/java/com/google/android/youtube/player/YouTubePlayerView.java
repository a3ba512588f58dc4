// Stand-in for the YouTube player library's YouTubePlayerView, which is not served here: an
// empty View whose initialize succeeds at once (synchronously) with a player that only
// remembers the last video id it was asked to load; getVideoId() reads it back.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class YouTubePlayerView extends View implements YouTubePlayer.Provider {

    private String videoId;

    private final YouTubePlayer player = new YouTubePlayer() {
        @Override
        public void loadVideo(String id) {
            videoId = id;
        }
    };

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // developerKey is ignored here; the library's view hands it to the YouTube service, where
        // initialisation can fail.
        listener.onInitializationSuccess(this, player, false);
    }

    /** The id last passed to the player's loadVideo, or null if none was loaded. */
    public String getVideoId() {
        return videoId;
    }
}
