/*
 * Top-level match object that Gson builds from a response with two keys, metadata and info, each
 * mapped to a nested object; TftApiService.getMatch returns it.
 */
package com.seltavo.tftmobil.tftmobil.api.models;

import androidx.annotation.Keep;

@Keep
public class MatchDTO {
    private MetadataDTO metadata;
    private InfoDTO info;

    public InfoDTO getInfo() {
        return info;
    }

    public MetadataDTO getMetadata() {
        return metadata;
    }

    public void setInfo(InfoDTO info) {
        this.info = info;
    }

    public void setMetadata(MetadataDTO metadata) {
        this.metadata = metadata;
    }
}
