/*
 * Captures the generic type List<String> so Gson can deserialize search history.
 */
package com.valnetra.sports.main.search.vm;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class HistoryTypeToken extends TypeToken<List<String>> {
}
