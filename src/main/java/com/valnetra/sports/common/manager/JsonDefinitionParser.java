/*
 * Parses a JSON object of string pairs into the inherited typeUrls map, keyed by stream type and
 * then by definition name. Each key is split on underscores into a definition part and a type
 * part. The definition part names a static String field of LiveVideo.Definition, and that field's
 * value becomes the inner key. onParsed runs only if at least one type ends up in the map.
 */
package com.valnetra.sports.common.manager;

import android.text.TextUtils;

import com.valnetra.sports.baselib.utils.ListUtils;
import com.valnetra.sports.common.data.bean.LiveVideo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * 使用json定义进行解析
 */
public class JsonDefinitionParser extends DefinitionParser {
	/**
	 * Reads the static field by reflection. An unknown key throws NoSuchFieldException, which
	 * parseJson catches per entry, so one bad key skips only its own entry.
	 */
	private void putDefinition(Map<String, String> definitionUrl, String key, String value) throws NoSuchFieldException, IllegalAccessException {
		if (TextUtils.isEmpty(key) || definitionUrl == null) return;
		Field field = LiveVideo.Definition.class.getDeclaredField(key);
		field.setAccessible(true);
		String name = (String) field.get(LiveVideo.Definition.class);
		if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
			definitionUrl.put(name, value);
		}
	}

	@Override
	public void parseJson(String json) {
		if (TextUtils.isEmpty(json)) return;

		Map<String, String> definitionsJson = new Gson().fromJson(json, new TypeToken<Map<String, String>>() {
		}.getType());
		if (definitionsJson == null) return;

		// Clearing happens only after decoding gives a non-null map, so an empty input or a JSON
		// null leaves earlier results in place.
		typeUrls.clear();

		String key, value, definition, type;

		for (Map.Entry<String, String> entry : definitionsJson.entrySet()) {
			try {
				key = ListUtils.toSafeString(entry.getKey());
				value = ListUtils.toSafeString(entry.getValue());
				// key的格式定义见LiveVideo.Definition
				String[] keys = key.split("_");

				definition = ListUtils.toSafeString(keys[0]);
				// A key without an underscore throws ArrayIndexOutOfBoundsException here, and the
				// catch below skips it. For example "a_flv" gives definition "a" and type "flv";
				// any parts after the second are ignored.
				type = ListUtils.toSafeString(keys[1]);

				if (TextUtils.isEmpty(definition) || TextUtils.isEmpty(type) || TextUtils.isEmpty(value)) continue;

				Map<String, String> definitionUrl = typeUrls.get(type);
				if (definitionUrl == null) {
					definitionUrl = new HashMap<>();
				}
				putDefinition(definitionUrl, definition, value);

				// The inner map is stored even when it was just created, so a type is registered
				// even if putDefinition added nothing to it.
				typeUrls.put(type, definitionUrl);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (!typeUrls.isEmpty()) {
			onParsed();
		}
	}
}
