/*
 * Static linear searches over the shared data object in GameData.tumVeriler, each returning the
 * first match or null. Every method first checks that the data has been loaded and returns null
 * when it has not, so a null result can mean either missing data or no match. The combination and
 * material searches trim and lowercase the stored image names, while the champion search compares
 * them as they are. Combinations are always searched before materials, so when both lists share a
 * key the combination wins.
 */
package com.seltavo.tftmobil.tftmobil.helper;

import android.util.Log;

import com.seltavo.tftmobil.tftmobil.api.models.KombinModel;
import com.seltavo.tftmobil.tftmobil.api.models.SampiyonModel;
import com.seltavo.tftmobil.tftmobil.api.models.TurModel;

public class DataLookup {
    /**
     * Matches the stage string exactly and returns that entry's image name trimmed and lowercased,
     * the same form that findByResim compares against.
     */
    public static String findResimByAsama(String asama){

        if(GameData.tumVeriler != null){

            for(int i = 0; i < GameData.tumVeriler.getKombinler().size(); i++){
                if(GameData.tumVeriler.getKombinler().get(i).getAsama().equals(asama)){
                    return GameData.tumVeriler.getKombinler().get(i).getResim().trim().toLowerCase();
                }
            }
            for(int i = 0; i < GameData.tumVeriler.getMalzemeler().size(); i++){
                if(GameData.tumVeriler.getMalzemeler().get(i).getAsama().equals(asama)){
                    return GameData.tumVeriler.getMalzemeler().get(i).getResim().trim().toLowerCase();
                }
            }
        }
        return null;
    }

    /**
     * The result is either a combination or a material, so callers must check its runtime type.
     * The argument itself is not normalised, so only a name that is already trimmed and lowercased
     * can match.
     */
    public static Object findByResim(String resim){
        if(GameData.tumVeriler != null){

            for(int i = 0; i < GameData.tumVeriler.getKombinler().size(); i++){
                if(GameData.tumVeriler.getKombinler().get(i).getResim().trim().toLowerCase().equals(resim)){
                    Log.d("test",i + " : degeri");
                    return GameData.tumVeriler.getKombinler().get(i);

                }
            }
            for(int i = 0; i < GameData.tumVeriler.getMalzemeler().size(); i++){
                if(GameData.tumVeriler.getMalzemeler().get(i).getResim().trim().toLowerCase().equals(resim)){
                    return GameData.tumVeriler.getMalzemeler().get(i);
                }
            }

        }
        return null;
    }

    /**
     * Compares IDs with ==, which is safe here because the IDs are ints. Only the combination list
     * is searched.
     */
    public static KombinModel findKombinById(int kombinID){
        if(GameData.tumVeriler != null){
            for(int i = 0; i < GameData.tumVeriler.getKombinler().size(); i++){
                if(GameData.tumVeriler.getKombinler().get(i).getKombinID() == kombinID){
                    return GameData.tumVeriler.getKombinler().get(i);
                }
            }
        }
        return null;
    }

    public static SampiyonModel findSampiyonById(int sampiyonID){
        if(GameData.tumVeriler != null){
            for(int i = 0; i < GameData.tumVeriler.getSampiyonlar().size(); i++){
                if(GameData.tumVeriler.getSampiyonlar().get(i).getSampiyonID() == sampiyonID){
                    return GameData.tumVeriler.getSampiyonlar().get(i);
                }
            }
        }
        return null;
    }

    public static TurModel findTurBySimge(String simge){
       Log.d("test", simge);
        if(GameData.tumVeriler != null){
            for(int i = 0; i < GameData.tumVeriler.getTurler().size(); i++){

                // An exact, case-sensitive comparison that calls equals on the stored value, so a
                // null argument just finds nothing.
                if(GameData.tumVeriler.getTurler().get(i).getSimge().equals(simge)){

                    return GameData.tumVeriler.getTurler().get(i);
                }
            }
        }
        return null;
    }

    public static SampiyonModel findSampiyonByResim(String resim){
        if(GameData.tumVeriler != null){
            for(int i = 0; i < GameData.tumVeriler.getSampiyonlar().size(); i++){

                // Unlike findByResim, this compares the stored image name as it is, without
                // trimming or lowercasing.
                if(GameData.tumVeriler.getSampiyonlar().get(i).getResim().equals(resim)){

                    return GameData.tumVeriler.getSampiyonlar().get(i);
                }
            }
        }
        return null;
    }

}
