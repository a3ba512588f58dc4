package com.seltavo.tftmobil.tftmobil.api.models;

import androidx.annotation.Keep;

/**
 * A match's metadata. MatchDTO holds it and nothing reads it.
 */
@Keep
public class MetadataDTO {
}
