/*
 * Gson wrapper; epg_listings is null when the reply lacks that key.
 */
package com.milerix.player.models;

import java.util.List;

/** The provider's EPG reply. */
public class CatchUpEpgResponse {
    private List<CatchUpEpg> epg_listings;

    public List<CatchUpEpg> getEpg_listings() {
        return epg_listings;
    }
}
