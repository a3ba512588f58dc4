/*
 * Shows a web page whose address arrives in the launching intent's "url" extra, inside a zoomable
 * WebView under a banner ad. onCreate stores that address in the url field, and the share menu
 * later sends the same value as plain text. Back must be pressed twice within two seconds to
 * leave, and the second press clears the WebView cache before finishing. Downloads started in the
 * page are passed to another app through an ACTION_VIEW intent.
 */
package com.seltavo.tftmobil.tftmobil.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.seltavo.tftmobil.tftmobil.R;

public class GuncellemeDetayActivity extends AppCompatActivity {

    /**
     * Set from the intent extra in onCreate and read again by onOptionsItemSelected for sharing.
     */
    private String url = "";
    /**
     * True during the two-second window after a first back press; the posted Runnable resets it.
     */
    boolean backPressedOnce = false;
    private WebView webView;

    @Override
    public void onBackPressed(){
        // Second press inside the window: drop cached page data, then let the normal back handling
        // finish the activity.
        if (backPressedOnce) {
            webView.getSettings().setAppCacheEnabled(false);
            webView.clearCache(true);
            super.onBackPressed();
            return;
        }
        this.backPressedOnce = true;
        Toast.makeText(this, R.string.oncekiEkran, Toast.LENGTH_SHORT).show();
        // After 2000 ms the flag returns to false, so a later press counts as a first press again
        // and only shows the toast.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                backPressedOnce=false;
            }
        }, 2000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guncelleme_detay);

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The launching intent must carry extras holding a "url" string, or getExtras() yields
        // null here.
        url = getIntent().getExtras().getString("url");
        webView = findViewById(R.id.webViewGuncellemeDetay);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().supportZoom();
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        try{
            webView.loadUrl(url);
        // Link clicks stay inside this WebView rather than opening a browser.
        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                view.loadUrl(url);
                return false;

            }

        });

            // Downloads are handed to an external app
            webView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
            });
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater=getMenuInflater();
        menuInflater.inflate(R.menu.paylasmenu,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId()==R.id.mPaylas){
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // Shares the address received at start, not a page the user has since navigated to.
            shareIntent.putExtra(Intent.EXTRA_TEXT, url);
            startActivity(Intent.createChooser(shareIntent, "Paylaş"));
        }

        return super.onOptionsItemSelected(item);
    }
}
