/*
 * Shows one MalzemeModel in a dialog with its picture, name and description, using Turkish text
 * when GameData.durum is "tr" and English otherwise. The caller sets malzeme and context; after a
 * recreation onCreateDialog rebuilds them from the saved picture name and the activity, then
 * inflates the layout and calls populate.
 */
package com.seltavo.tftmobil.tftmobil.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.seltavo.tftmobil.tftmobil.R;
import com.seltavo.tftmobil.tftmobil.api.models.MalzemeModel;
import com.seltavo.tftmobil.tftmobil.helper.DataLookup;
import com.seltavo.tftmobil.tftmobil.helper.GameData;

public class MalzemeDialog extends AppCompatDialogFragment {

    View dialogView;
    public MalzemeModel malzeme;
    public Context context;

    private void populate(){
        ImageView malzemeResim = dialogView.findViewById(R.id.dialogMalzemeResim);
        TextView malzemeIsim = dialogView.findViewById(R.id.dialogMalzemeAd);
        TextView malzemeAciklama = dialogView.findViewById(R.id.dialogMalzemeAciklama);

        // The picture name is trimmed and lowercased to match a drawable resource name;
        // getIdentifier gives 0 when none matches.
        int malzemeResID = context.getResources().getIdentifier(malzeme.getResim().trim().toLowerCase(), "drawable", context.getPackageName());
        malzemeResim.setImageResource(malzemeResID);

        if(GameData.durum.equals("tr")){
            malzemeIsim.setText(malzeme.getAd());
            malzemeAciklama.setText(malzeme.getAciklama());
        }
        else{
            malzemeIsim.setText(malzeme.getAdEN());
            malzemeAciklama.setText(malzeme.getAciklamaEN());

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the picture name in the same trimmed, lowercase form used for the drawable, and it
        // serves as the lookup key on restore.
        outState.putString("resim", malzeme.getResim().trim().toLowerCase());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());

        // When the system recreates the dialog, e.g. on rotation, the fields come back from the saved name.
        if (savedInstanceState != null) {
            // The cast needs findByResim to return a MalzemeModel for this name; any other type
            // makes it throw ClassCastException.
            malzeme = (MalzemeModel) DataLookup.findByResim(savedInstanceState.getString("resim"));
            context = getActivity();
        }

        dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_malzeme, null);

        populate();

        builder.setView(dialogView);

        return builder.create();
    }
}
