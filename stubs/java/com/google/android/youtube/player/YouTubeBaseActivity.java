// Stand-in for the YouTube player library's YouTubeBaseActivity, which is not served here:
// a plain Activity that hosts a YouTubePlayerView (VideoDetayActivity extends it).
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
