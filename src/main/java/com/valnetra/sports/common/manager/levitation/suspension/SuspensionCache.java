/*
 * Holds one shared map of SuspensionEntry objects keyed by match id and mirrors it as a JSON list
 * under "SUSPENSION_DATA" in SpHelper. Each change rewrites the whole list and posts true on the
 * "key_suspension_window_data" LiveEventBus channel.
 */
package com.valnetra.sports.common.manager.levitation.suspension;

import android.text.TextUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.JsonUtils2;
import storage.SpHelper;

public class SuspensionCache {
    private static final SuspensionCache instance = new SuspensionCache();

    private final Map<String, SuspensionEntry> entries = new HashMap<>();

    private SuspensionCache() {
    }

    /**
     * Replaces memory with stored data; if two stored entries share a match id, the later one
     * wins.
     */
    public void loadFromStorage() {
        entries.clear();
        String entryJson = SpHelper.getString("SUSPENSION_DATA");
        if (!TextUtils.isEmpty(entryJson)) {
            List<SuspensionEntry> pendingList = JsonUtils2.parseList(entryJson, SuspensionEntry.class);
            if (entries != null && pendingList != null) {
                for (SuspensionEntry entry : pendingList) {
                    entries.put(entry.getMatchId(), entry);
                }
            }
        }
    }

    public void removeEntry(String matchId) {
        entries.remove(matchId);

        List<SuspensionEntry> newEntries = new ArrayList<>();
        for (Map.Entry<String, SuspensionEntry> entry : entries.entrySet()) {
            newEntries.add(entry.getValue());
        }
        SpHelper.putString("SUSPENSION_DATA", JsonUtils2.toJson(newEntries));

        LiveEventBus.get("key_suspension_window_data", Boolean.class).post(true);
    }

    /**
     * An entry with an existing match id replaces the old one. The JSON order follows HashMap
     * iteration, so readers sort by sortOrder.
     */
    public void putEntry(SuspensionEntry entry) {
        entries.put(entry.getMatchId(), entry);

        List<SuspensionEntry> newEntries = new ArrayList<>();
        for (Map.Entry<String, SuspensionEntry> itemEntry : entries.entrySet()) {
            newEntries.add(itemEntry.getValue());
        }
        SpHelper.putString("SUSPENSION_DATA", JsonUtils2.toJson(newEntries));

        LiveEventBus.get("key_suspension_window_data", Boolean.class).post(true);
    }

    public static SuspensionCache getInstance() {
        return instance;
    }

    public boolean containsEntry(String matchId) {
        return entries.containsKey(matchId);
    }

    /**
     * Returns the live internal map, not a copy, so changes made through it skip storage and the
     * event.
     */
    public Map<String, SuspensionEntry> getEntries() {
        return entries;
    }

    public int getCount() {
        return entries.size();
    }
}
