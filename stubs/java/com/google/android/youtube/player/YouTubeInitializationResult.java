// Stand-in for the YouTube player library's YouTubeInitializationResult, which is not served
// here: only used as a parameter type of OnInitializedListener.onInitializationFailure, which
// this stand-in never calls.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS
}
