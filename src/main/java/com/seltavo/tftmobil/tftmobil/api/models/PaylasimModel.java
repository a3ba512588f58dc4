/*
 * Three private string fields with no constructor or accessors. Only reflection, as Gson uses it,
 * can fill or read them.
 */
package com.seltavo.tftmobil.tftmobil.api.models;

import androidx.annotation.Keep;

@Keep
public class PaylasimModel {
    private String baslik;
    private String aciklama;
    private String nick;
}
