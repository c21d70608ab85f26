/*
 * Gson model of one EPG programme, with a progress figure computed from its Unix-second
 * timestamps.
 */
package com.milerix.player.models;

/**
 * One programme of the provider's EPG (get_short_epg or get_simple_data_table). The title comes
 * Base64-encoded, and start is "yyyy-MM-dd HH:mm:ss" in the server's time.
 */
public class CatchUpEpg {
    private String title;
    private String start;
    private String end;
    private long start_timestamp;
    private long stop_timestamp;

    public String getTitle() {
        return title;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    /** How much of the programme has run, 0 to 100. */
    public int getProgress() {
        // The timestamps are in seconds, so the current time is converted from milliseconds.
        long now = System.currentTimeMillis() / 1000;
        // Returns 0 for an empty or reversed span, which also keeps the division below from
        // dividing by zero, and for a programme not yet started.
        if (stop_timestamp <= start_timestamp || now <= start_timestamp) {
            return 0;
        }
        // For example, start 1000, stop 4600 and now 2800 give 1800*100/3600 = 50; after the end
        // the value is capped at 100.
        return (int) Math.min(100, (now - start_timestamp) * 100 / (stop_timestamp - start_timestamp));
    }
}
