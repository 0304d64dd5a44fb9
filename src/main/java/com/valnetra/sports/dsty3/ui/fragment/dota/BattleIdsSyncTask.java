/*
 * Brings the host fragment's battleIds list in line with its matchInfo's battle ids. Only when the
 * two differed does it have the fragment rebuild its game tabs afterwards. The Boolean input is
 * never read, and the result is the equality flag.
 */
package com.valnetra.sports.dsty3.ui.fragment.dota;

import android.text.TextUtils;

import task.BackgroundTask;

import util.JsonUtils2;

class BattleIdsSyncTask extends BackgroundTask<Boolean, Boolean> {

    final DotaOutsESportsFragment fragment;

    @Override
    public Boolean doInBackground(Boolean o) {
        // Both lists are compared by their JSON text, so the same ids in a different order count
        // as a change.
        boolean battleIdEqual = TextUtils.equals(JsonUtils2.toJson(fragment.battleIds), JsonUtils2.toJson(fragment.matchInfo.getBattleIds()));
        if (!battleIdEqual) {
            fragment.battleIds.clear();
            if (fragment.matchInfo.getBattleIds() != null) {
                fragment.battleIds.addAll(fragment.matchInfo.getBattleIds());
            }
        }
        return battleIdEqual;
    }

    @Override
    public void onPostExecute(Boolean c) {
        if (!c) {
            fragment.loadBattleTabs();
        }
    }

    BattleIdsSyncTask(DotaOutsESportsFragment fragment, Boolean input) {
        super(input);
        this.fragment = fragment;
    }
}
