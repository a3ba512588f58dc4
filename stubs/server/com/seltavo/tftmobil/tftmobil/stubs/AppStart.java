package com.seltavo.tftmobil.tftmobil.stubs;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.seltavo.tftmobil.tftmobil.R;
import com.seltavo.tftmobil.tftmobil.helper.GameData;
import com.seltavo.tftmobil.tftmobil.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command: starts the stand-in servers, points the app at them, launches
 * MainActivity in Robolectric (the app's host here) as the launcher intent would, and prints what
 * the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        BackendStub backend = BackendStub.start();
        RiotStub riot = RiotStub.start();
        System.setProperty("tftmobil.backend", backend.url());
        System.setProperty("tftmobil.riot", riot.url());
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ShadowPausedLooper main = (ShadowPausedLooper) Shadows.shadowOf(Looper.getMainLooper());
        for (long deadline = System.currentTimeMillis() + 10000; GameData.tumVeriler == null && System.currentTimeMillis() < deadline; ) {
            main.poll(100);
            main.idle();
        }

        System.out.println("Screen: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        GridView grid = activity.findViewById(R.id.gvSampiyonlar);
        int count = grid.getAdapter() == null ? 0 : grid.getAdapter().getCount();
        System.out.println("Champions: " + count);
        for (int i = 0; i < count; i++) {
            System.out.println("  " + ((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.sampiyonGridYazi)).getText());
        }
        backend.stop();
        riot.stop();
    }
}
