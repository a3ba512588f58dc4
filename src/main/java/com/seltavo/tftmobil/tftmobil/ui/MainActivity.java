/*
 * Shows the main list of champion cards and acts as the hub for the app's other screens. On start
 * it chooses a UI language, loads a banner ad and builds the toolbar and drawer. It then shows
 * champion data from a JSON copy in preferences, fetches fresh data with Retrofit and stores that
 * copy back on success. Both the cache path and the network path run the same checks and fill the
 * same two lists, which back the main grid and the preview grid. The loaded data is also placed in
 * the static GameData holder for other screens. Toolbar items filter and sort the active list in
 * place and rebuild the grid adapter each time.
 */
package com.seltavo.tftmobil.tftmobil.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.seltavo.tftmobil.tftmobil.R;
import com.seltavo.tftmobil.tftmobil.adapter.ChampionGridAdapter;
import com.seltavo.tftmobil.tftmobil.api.models.SampiyonModel;
import com.seltavo.tftmobil.tftmobil.api.models.SampiyonTurModel;
import com.seltavo.tftmobil.tftmobil.api.models.TumVerilerModel;
import com.seltavo.tftmobil.tftmobil.data.remote.ApiClient;
import com.seltavo.tftmobil.tftmobil.data.remote.TftApiService;
import com.seltavo.tftmobil.tftmobil.helper.GameData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Activity is the drawer's item listener, so every navigation choice comes to
 * onNavigationItemSelected. Fields shared by the loaders, the switch listener and the toolbar
 * handlers hold the views and the loaded data.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    Toolbar toolbar;
    DrawerLayout drawerLayout;
    NavigationView navigationView;
    GridView championsGrid;
    GridView previewGrid;
    /**
     * Built while the Activity object is being constructed, before onCreate runs, from ApiClient's
     * default Retrofit setup.
     */
    TftApiService apiService = ApiClient.createDefault().create(TftApiService.class);
    /**
     * Owned by this Activity and refilled by each load. Sort handlers reorder it in place, so a
     * later filter or an empty search sees the new order.
     */
    List<SampiyonModel> activeChampions = new ArrayList<>();
    /**
     * Filled only with entries whose status is "Onizleme". It is shown only when the loaded data
     * turns preview on.
     */
    List<SampiyonModel> previewChampions = new ArrayList<>();
    LinearLayout previewArea;
    Switch previewSwitch;
    TextView previewTitle;
    /**
     * Holds the most recent cached or fetched data. The preview switch listener reads it when
     * toggled, not when the listener is attached, so the title comes from whatever was loaded
     * last.
     */
    TumVerilerModel allData;
    AdView adView;

    /**
     * Offers two languages in a single-choice dialog. Picking one stores the locale, sets the
     * GameData.durum marker that onCreate reads and restarts the Activity.
     */
    private void showLanguageDialog() {
        final String[] listItems = {"Türkçe", "English"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.mainDil));
        // A checked index of -1 means no row starts selected, so the user must tap a choice before
        // anything happens.
        builder.setSingleChoiceItems(listItems, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (i == 0) {
                    setLanguage("tr");
                    GameData.durum = "tr";
                    // recreate() rebuilds the Activity, so its layout and strings are loaded again
                    // under the locale set just above.
                    recreate();
                } else if (i == 1) {
                    setLanguage("en");
                    // The stored code for English is "ik", not "en". onCreate compares
                    // GameData.durum against its own markers, so these values have to stay in
                    // step with it.
                    GameData.durum = "ik";
                    recreate();
                }
                // Runs after either branch. An index outside 0 and 1 only closes the dialog.
                dialogInterface.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Reads the cached data under key "MyObject", the same key that fetchData writes after a good
     * response. It then runs the version check and fills both grids. It is called before the
     * network call and again when that call fails or returns a non-success status.
     */
    private void loadLocalData() {
        SharedPreferences prefs = getPreferences(MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString("MyObject", "");
        TumVerilerModel model = gson.fromJson(json, TumVerilerModel.class);
        // GameData.tumVeriler is set before the null check, so it is cleared whenever nothing is
        // cached.
        GameData.tumVeriler = model;
        if (model != null) {
            allData = model;

            try {
                // If the data's minimum version code is above the fixed threshold, the user gets a
                // dialog whose only way out leaves the app. The early return means the grids are
                // not filled.
                if (allData.getMinVersionCode() > 24) {
                    final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                    // Declared final so the cancel listener below can show this same dialog again.
                    final AlertDialog uyari = new AlertDialog.Builder(this).create();

                    uyari.setTitle("Güncelleme Var!");
                    uyari.setMessage("PlayStore üzerinden yeni güncellemeyi indirerek uygulamamızı kullanmaya devam edebilirsiniz!");
                    uyari.setButton(AlertDialog.BUTTON_NEUTRAL, "Tamam", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // Tries the store app's market URI first. The catch opens the web
                                // listing when no app handles that URI.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (android.content.ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                            }
                            // Closes this screen once the store listing has been launched.
                            finish();
                            dialog.dismiss();
                        }
                    });
                    uyari.setCancelable(false); // Back tuşu engellendi.
                    // Works with setCancelable(false): if the dialog is cancelled anyway, it
                    // reopens, so the button is the only way past it.
                    uyari.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            uyari.show();
                        }
                    });
                    uyari.show();
                    return;
                }
            } catch (Exception ex) {
                AlertDialog uyari = new AlertDialog.Builder(this).create();
                uyari.setTitle("Hata!");
                uyari.setMessage("Uygulama sürüm kontrolleri yapılamadığından açılamıyor!");
                uyari.setButton(AlertDialog.BUTTON_NEUTRAL, "Tamam", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        // finish() alone would only close this Activity. System.exit(0) then ends
                        // the whole process.
                        System.exit(0);
                    }
                });
                uyari.setCancelable(false); // Back tuşu engellendi.
                uyari.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        finish();
                        System.exit(0);
                    }
                });
                uyari.show();
                return;
            }


            // GameData gets the same object again and also gets its type list, which the other
            // screens can read.
            GameData.tumVeriler = allData;
            GameData.turler = allData.getTurler();

            activeChampions.clear();
            previewChampions.clear();
            // Entries are sorted into the two lists by exact, case-sensitive status text. Any
            // other status goes in neither list. Both lists were cleared first, so a second load
            // does not add duplicates.
            for (SampiyonModel champion : allData.getSampiyonlar()) {
                if (champion.getDurum().equals("Aktif")) {
                    activeChampions.add(champion);
                } else if (champion.getDurum().equals("Onizleme")) {
                    previewChampions.add(champion);
                }
            }

            // A new adapter is made over the shared list rather than changing an existing one. The
            // sort handlers do the same.
            ChampionGridAdapter adapter = new ChampionGridAdapter(this, activeChampions);
            championsGrid.setAdapter(adapter);

            // The preview section and its switch are shown only when the data asks for them.
            // Otherwise the whole area is hidden.
            if (allData.getOnizlemeAktif()) {
                previewArea.setVisibility(View.VISIBLE);
                ChampionGridAdapter previewAdapter = new ChampionGridAdapter(this, previewChampions);
                previewGrid.setAdapter(previewAdapter);

                // Setting the listener replaces any earlier one, so loading twice still leaves one
                // listener. It swaps which grid is visible, so only one of the two grids shows at
                // a time.
                previewSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // Uses a fixed fallback title when the data gives none.
                            previewTitle.setText(allData.getOnizlemeBaslik() == null ? "Önizlenen Set" : allData.getOnizlemeBaslik());
                            previewGrid.setVisibility(View.VISIBLE);
                            championsGrid.setVisibility(View.GONE);
                        } else {
                            previewTitle.setText("Güncel Set");
                            previewGrid.setVisibility(View.GONE);
                            championsGrid.setVisibility(View.VISIBLE);
                        }
                    }
                });
            } else {
                previewArea.setVisibility(View.GONE);
            }
        } else {
            // Shown when nothing is cached, for example on the first run before any good response.
            Toast.makeText(this, "Veri Yok", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the cached copy at once, then asks the server for fresh data. On a good response it
     * checks the version and maintenance flags, redraws the grids and caches the new copy. On any
     * failure it falls back to the cache again.
     */
    private void fetchData() {

        // Runs first, so the grids have content while the request is in flight.
        loadLocalData();

        Call<TumVerilerModel> call = apiService.getChampionList();

        // The request runs in the background. On Android, Retrofit delivers these callbacks on the
        // main thread, which is why they can touch views directly.
        call.enqueue(new Callback<TumVerilerModel>() {
            @Override
            public void onResponse(Call<TumVerilerModel> call, Response<TumVerilerModel> response) {
                // isSuccessful() is true only for HTTP status codes from 200 to 299. Anything else
                // goes to the else branch.
                if (response.isSuccessful()) {
                    // The field is replaced before the checks run, so even if a check stops here,
                    // the switch listener would read this new object.
                    allData = response.body();

                    try {
                        // Same version check as the cache path. Here it runs on fresh server data,
                        // so the threshold can be raised from the server without a cached copy.
                        if (allData.getMinVersionCode() > 24) {
                            final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                            final AlertDialog uyari = new AlertDialog.Builder(MainActivity.this).create();

                            uyari.setTitle("Güncelleme Var!");
                            uyari.setMessage("PlayStore üzerinden yeni güncellemeyi indirerek uygulamamızı kullanmaya devam edebilirsiniz!");
                            uyari.setButton(AlertDialog.BUTTON_NEUTRAL, "Tamam", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                    } catch (android.content.ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                    }
                                    finish();
                                    dialog.dismiss();
                                }
                            });
                            uyari.setCancelable(false); // Back tuşu engellendi.
                            uyari.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    uyari.show();
                                }
                            });
                            uyari.show();
                            // Returning here skips the cache write, so the stored copy stays as it
                            // was.
                            return;
                        }
                    } catch (Exception ex) {
                        AlertDialog uyari = new AlertDialog.Builder(MainActivity.this).create();
                        uyari.setTitle("Hata!");
                        uyari.setMessage("Uygulama sürüm kontrolleri yapılamadığından açılamıyor!");
                        uyari.setButton(AlertDialog.BUTTON_NEUTRAL, "Tamam", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                                System.exit(0);
                            }
                        });
                        uyari.setCancelable(false); // Back tuşu engellendi.
                        uyari.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                finish();
                                System.exit(0);
                            }
                        });
                        uyari.show();
                        return;
                    }

                    // Maintenance mode: the message comes from the data or a fixed default, and
                    // however the dialog closes, the process ends. Like the other checks, the
                    // return skips both the grid update and the cache write.
                    if (allData.getBakimAktif()) {
                        AlertDialog uyari = new AlertDialog.Builder(MainActivity.this).create();
                        uyari.setTitle("Bakım Modu!");
                        uyari.setMessage(allData.getBakimAciklama() == null ? "Uygulama geçici olarak bakımdadır. En kısa zamanda hizmette olacağız!" : allData.getBakimAciklama());
                        uyari.setButton(AlertDialog.BUTTON_NEUTRAL, "Tamam", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                                System.exit(0);
                            }
                        });
                        uyari.setCancelable(false); // Back tuşu engellendi.
                        uyari.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                finish();
                                System.exit(0);
                            }
                        });
                        // Covers closing by any path, including the button, since dismissal also
                        // follows the click handler.
                        uyari.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dlg) {
                                finish();
                                System.exit(0);
                            }
                        });
                        uyari.show();
                        return;
                    }

                    // Only reached when both checks pass. From here on GameData holds the fresh
                    // server data.
                    GameData.tumVeriler = allData;
                    GameData.turler = allData.getTurler();

                    activeChampions.clear();
                    previewChampions.clear();
                    // Same split by status as the cache path, over the fresh list.
                    for (SampiyonModel champion : allData.getSampiyonlar()) {
                        if (champion.getDurum().equals("Aktif")) {
                            activeChampions.add(champion);
                        } else if (champion.getDurum().equals("Onizleme")) {
                            previewChampions.add(champion);
                        }
                    }

                    // Replaces the adapter that the cache path set, so the grid redraws with the
                    // server data.
                    ChampionGridAdapter adapter = new ChampionGridAdapter(MainActivity.this, activeChampions);
                    championsGrid.setAdapter(adapter);

                    // The flag is read again from the fresh data, so the server can turn preview
                    // off after the cache had it on.
                    if (allData.getOnizlemeAktif()) {
                        previewArea.setVisibility(View.VISIBLE);
                        ChampionGridAdapter previewAdapter = new ChampionGridAdapter(MainActivity.this, previewChampions);
                        previewGrid.setAdapter(previewAdapter);

                        // Replaces the listener the cache path may have set, so only one listener
                        // stays attached.
                        previewSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    previewTitle.setText(allData.getOnizlemeBaslik() == null ? "Önizlenen Set" : allData.getOnizlemeBaslik());
                                    previewGrid.setVisibility(View.VISIBLE);
                                    championsGrid.setVisibility(View.GONE);
                                } else {
                                    previewTitle.setText("Güncel Set");
                                    previewGrid.setVisibility(View.GONE);
                                    championsGrid.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    } else {
                        previewArea.setVisibility(View.GONE);
                    }

                    // Caching happens only after the checks and the grid update succeed.
                    // loadLocalData reads this copy on the next start or failure.
                    SharedPreferences prefs = getPreferences(MODE_PRIVATE);
                    SharedPreferences.Editor prefsEditor = prefs.edit();
                    Gson gson = new Gson();
                    // The whole response object is stored as one JSON string. apply() writes it in
                    // the background without blocking this callback.
                    String json = gson.toJson(allData);
                    prefsEditor.putString("MyObject", json);
                    prefsEditor.apply();
                } else {
                    // Toast creation is wrapped in a try, and the catch shows the exception
                    // message instead.
                    try {
                        Toast.makeText(MainActivity.this, "Bulunamadı.", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(MainActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    // Shows the cached copy again, so the screen keeps the data it loaded at the
                    // start of fetchData.
                    loadLocalData();
                }
            }

            @Override
            public void onFailure(Call<TumVerilerModel> call, Throwable t) {
                // A network or parsing failure also falls back to the cache. The screen then
                // reflects whatever was stored, the same as before the request.
                loadLocalData();
            }
        });
    }

    /**
     * Builds a separate match list each time. activeChampions itself is never changed, so clearing
     * the search or sorting works on the full list.
     */
    private void filterChampions(String query) {
        // Non-empty text shows the matches; an empty query shows all active champions again.
        if (query.length() > 0) {
            List<SampiyonModel> filteredChampions = new ArrayList<>();

            for (SampiyonModel champion : activeChampions) {
                // Case-insensitive substring match on the name. For example, the query "AR"
                // becomes "ar" and matches a name like "Garen".
                if (champion.getAd().toLowerCase().contains(query.toLowerCase())) {
                    filteredChampions.add(champion);
                } else {
                    // Types are checked only when the name did not match. break stops after the
                    // first matching type, so a champion is added at most once.
                    for (SampiyonTurModel turModel : champion.getSampiyonTur()) {
                        if (turModel.getTur().getAd().toLowerCase().contains(query.toLowerCase())) {
                            filteredChampions.add(champion);
                            break;
                        }
                    }
                }
            }

            // The filtered adapter is temporary. Any sort handler or an empty query puts the full
            // list back in the grid.
            ChampionGridAdapter filteredAdapter = new ChampionGridAdapter(MainActivity.this, filteredChampions);
            championsGrid.setAdapter(filteredAdapter);
        } else {
            championsGrid.setAdapter(new ChampionGridAdapter(MainActivity.this, activeChampions));
        }
    }

    /**
     * Looks items up in the toolbar menu, so it must run after inflateMenu in onCreate. Each sort
     * handler reorders activeChampions in place and rebinds the grid.
     */
    private void setupSortMenu() {
        // The search item's action view is cast to the framework SearchView that this file
        // imports.
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.sampiyonAra).getActionView();
        searchView.setQueryHint(getResources().getString(R.string.sampiyon_ara));
        searchView.clearFocus();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs on every text change, including when the text is cleared, which restores
                // the full active list.
                filterChampions(newText);

                return false;
            }
        });

        toolbar.getMenu().findItem(R.id.sampiyonSiralaAd).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (activeChampions.size() > 0) {
                    // Sorts the shared list in place, so the new order lasts for later filters and
                    // resets. The full list is shown even if search text is still typed.
                    Collections.sort(activeChampions, new Comparator<SampiyonModel>() {
                        @Override
                        public int compare(SampiyonModel s1, SampiyonModel s2) {
                            // String.compareTo orders by character code, so capital letters sort
                            // before lowercase ones.
                            return s1.getAd().compareTo(s2.getAd());
                        }
                    });
                }

                ChampionGridAdapter adapter = new ChampionGridAdapter(MainActivity.this, activeChampions);
                championsGrid.setAdapter(adapter);

                // Returning false marks the click as not consumed, so the menu's normal handling
                // still runs.
                return false;
            }
        });

        toolbar.getMenu().findItem(R.id.sampiyonSiralaBolge).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                if (activeChampions.size() > 0) {
                    Collections.sort(activeChampions, new Comparator<SampiyonModel>() {
                        @Override
                        public int compare(SampiyonModel s1, SampiyonModel s2) {
                            // Orders by the name of each champion's first type entry, at index 0.
                            return s1.getSampiyonTur().get(0).getTur().getAd().compareTo(s2.getSampiyonTur().get(0).getTur().getAd());
                        }
                    });
                }

                ChampionGridAdapter adapter = new ChampionGridAdapter(MainActivity.this, activeChampions);
                championsGrid.setAdapter(adapter);

                return false;
            }
        });

        toolbar.getMenu().findItem(R.id.sampiyonSiralaSinif).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (activeChampions.size() > 0) {
                    Collections.sort(activeChampions, new Comparator<SampiyonModel>() {
                        @Override
                        public int compare(SampiyonModel s1, SampiyonModel s2) {
                            // Same as the previous sort, but uses the second type entry, at index
                            // 1.
                            return s1.getSampiyonTur().get(1).getTur().getAd().compareTo(s2.getSampiyonTur().get(1).getTur().getAd());
                        }
                    });
                }

                ChampionGridAdapter adapter = new ChampionGridAdapter(MainActivity.this, activeChampions);
                championsGrid.setAdapter(adapter);

                return false;
            }
        });

        toolbar.getMenu().findItem(R.id.sampiyonSiralaAltin).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (activeChampions.size() > 0) {
                    Collections.sort(activeChampions, new Comparator<SampiyonModel>() {
                        @Override
                        public int compare(SampiyonModel s1, SampiyonModel s2) {
                            // Both gold values are turned into strings and compared as text, not
                            // as numbers.
                            return String.valueOf(s1.getAltin()).compareTo(String.valueOf(s2.getAltin()));
                        }
                    });
                }

                ChampionGridAdapter adapter = new ChampionGridAdapter(MainActivity.this, activeChampions);
                championsGrid.setAdapter(adapter);

                return false;
            }
        });

        toolbar.getMenu().findItem(R.id.sampiyonResimDegis).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Applies the same gold ordering as the item above before switching the picture
                // mode.
                if (activeChampions.size() > 0) {
                    Collections.sort(activeChampions, new Comparator<SampiyonModel>() {
                        @Override
                        public int compare(SampiyonModel s1, SampiyonModel s2) {
                            return String.valueOf(s1.getAltin()).compareTo(String.valueOf(s2.getAltin()));
                        }
                    });
                }

                // Switches GameData.resimEki between "o" and the empty string each time the item
                // is clicked.
                if (GameData.resimEki.equals("o")) {
                    GameData.resimEki = "";
                } else {
                    GameData.resimEki = "o";
                }

                // The adapter is rebuilt after the switch, so the grid redraws with the new
                // GameData.resimEki value.
                ChampionGridAdapter adapter = new ChampionGridAdapter(MainActivity.this, activeChampions);
                championsGrid.setAdapter(adapter);

                return false;
            }
        });
    }

    /**
     * Used by navigation and the back button. The drawer is the one attached at the start edge.
     */
    private void closeDrawer() {
        drawerLayout.closeDrawer(Gravity.START);
    }

    /**
     * Sets the JVM default locale, updates the base context's resource configuration and saves the
     * code under "My_Lang" in the "Settings" preferences. Views already on screen change only
     * after the Activity is recreated.
     */
    public void setLanguage(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());

        // Kept apart from the getPreferences store that holds the cached data.
        SharedPreferences.Editor editor = getSharedPreferences("Settings", MODE_PRIVATE).edit();
        editor.putString("My_Lang", lang);
        editor.apply();
    }

    /**
     * The drawer is closed before the new screen starts. Returning false means the tapped item is
     * not shown as selected. Unknown ids only close the drawer.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intent intent;

        closeDrawer();

        switch (item.getItemId()) {
            case R.id.solMenuArac:
                startActivity(new Intent(this, AracActivity.class));
                break;
            case R.id.solMenuBolge:
                startActivity(new Intent(this, BolgeActivity.class));
                break;
            case R.id.solMenuTakimOlustur:
                intent = new Intent(this, TakimOlusturActivity.class);
                // GameData.takim is cleared before the team-builder screen starts.
                GameData.takim = null;
                startActivity(intent);
                break;
            case R.id.solMenuTakim:
                startActivity(new Intent(this, TakimActivity.class));
                break;
            case R.id.solMenuSinif:
                startActivity(new Intent(this, SinifActivity.class));
                break;
            case R.id.solMenuEsya:
                startActivity(new Intent(this, MalzemeActivity.class));
                break;
            case R.id.solMenuEsyaBirlestirme:
                startActivity(new Intent(this, MalzemeBirlestirActivity.class));
                break;
            case R.id.solMenuDil:
                // The language item opens the dialog in place instead of starting a new screen.
                showLanguageDialog();
                break;
            case R.id.solMenuVideo:
                startActivity(new Intent(this, VideoActivity.class));
                break;
            case R.id.solMenuLig:
                startActivity(new Intent(this, LigActivity.class));
                break;
            case R.id.solMenuGuncelleme:
                startActivity(new Intent(this, GuncellemeActivity.class));
                break;
            case R.id.solMenuGeriBildirim:
                startActivity(new Intent(this, MesajActivity.class));
                break;
            default:
                break;
        }

        return false;
    }

    /**
     * Back first closes an open drawer. Only a closed drawer lets the default behaviour finish the
     * Activity.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            closeDrawer();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The order matters: set the layout, start the ad, pick the language, find the views, build
     * the toolbar and drawer, then load data and wire up the menu. Both loading and the menu need
     * the views and the inflated menu from earlier steps.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The listener only logs ad events and passes each one to the base class.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                Log.d("AdMob-onAdClicked", "Reklama Tıklandı");
                super.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                Log.d("AdMob-onAdClosed", "Reklam Kapandı.");
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("AdMob-onAdFailedToLoad", loadAdError.toString());
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdLoaded() {
                Log.d("AdMob-onAdLoaded", "Reklam Yüklendi");
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                Log.d("AdMob-onAdOpened", "Reklam Açıldı.");
                super.onAdOpened();
            }
        });


        // "bos" marks a language not chosen yet. After any branch below, GameData.durum holds
        // another value. Because it is static, the recreated activity skips this block and does
        // not loop.
        if (GameData.durum.equals("bos")) {
            // Sets the current default locale as the default and applies it to resources. No
            // locale change is made here.
            Locale locale = Locale.getDefault();
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

            // getDisplayLanguage() names the language in the default locale, so a Turkish device
            // reports "Türkçe". Every other locale takes the English branch.
            if (locale.getDisplayLanguage().equals("Türkçe")) {
                GameData.durum = "tr";
            } else {
                setLanguage("en");
                GameData.durum = "ik";
                // recreate() is queued, so the rest of this onCreate still runs on the current
                // instance before the new one starts.
                recreate();
            }
        }

        // Views are looked up after the language block, so they come from the layout set above.
        toolbar = findViewById(R.id.toolbar);
        championsGrid = findViewById(R.id.gvSampiyonlar);
        previewGrid = findViewById(R.id.gvOnizleme);
        previewArea = findViewById(R.id.onizlemeAlan);
        previewSwitch = findViewById(R.id.onizlemeSwitch);
        previewTitle = findViewById(R.id.txtOnizlemeBaslik);

        toolbar.setTitleTextColor(getResources().getColor(R.color.colorPrimary));
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorSiyah));
        toolbar.setTitle(R.string.solMenuSampiyon);
        // Inflates the search and sort items that setupSortMenu looks up, so this must stay before
        // that call.
        toolbar.inflateMenu(R.menu.sampiyonaramamenu);

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setBackgroundColor(getResources().getColor(R.color.colorSiyah));

        drawerLayout = findViewById(R.id.drawer_layout);
        // Ties the toolbar's navigation icon to the drawer. syncState() makes the icon match the
        // drawer's current open state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        // fetchData fills grids found above, and setupSortMenu needs the inflated menu. The
        // network response may arrive after the menu is set up.
        fetchData();
        setupSortMenu();
    }
}
