/*
 * Fills the inherited typeUrls map (stream type, then definition name, then URL) from either a
 * single URL or a JSON PlayAddrBean. parseUrl guesses the type from the URL and adds it under the
 * high-definition name without clearing earlier entries. parseJson replaces everything with one
 * standard-definition entry for each non-empty address. Both call onParsed when the map is
 * non-empty.
 */
package com.valnetra.sports.common.manager;

import android.text.TextUtils;

import com.valnetra.sports.common.data.bean.PlayAddrBean;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 使用PlayAddrBean格式的json字符串进行解析
 */
public class PlayAddrDefinitionParser extends DefinitionParser {

	@Override
	public void parseUrl(String url) {
		if (TextUtils.isEmpty(url)) return;

		// The default is flv; an RTMP prefix takes precedence over an m3u8 extension, so a URL
		// matching both is typed rtmp.
		String type = "flv";
		if (url.startsWith(config.Strings.RTMP_PREFIX)) {
			type = "rtmp";
		} else if (url.contains(config.Strings.M3U8_EXTENSION)) {
			type = "m3u8";
		}

		Map<String, String> definitionUrl = typeUrls.get(type);
		if (definitionUrl == null) {
			definitionUrl = new HashMap<>();
		}
		// Writing into an existing inner map replaces any earlier high-definition URL of that type
		// and keeps other definitions.
		definitionUrl.put("高清", url);
		typeUrls.put(type, definitionUrl);

		// The map always holds at least this entry at this point, so onParsed runs for each
		// non-empty url.
		if (!typeUrls.isEmpty()) {
			onParsed();
		}
	}

	@Override
	public void parseJson(String json) {
		if (TextUtils.isEmpty(json)) return;

		PlayAddrBean bean = new Gson().fromJson(json, PlayAddrBean.class);
		if (bean == null) return;

		// Cleared only after decoding yields a bean; if every address is empty, the map stays
		// empty and onParsed is skipped.
		typeUrls.clear();

		String flv = bean.getFlv();
		String m3u8 = bean.getM3u8();
		String rtmp = bean.getRtmp();

		if (!TextUtils.isEmpty(flv)) {
			Map<String, String> definitionUrl = new HashMap<>();
			definitionUrl.put("标清", flv);
			typeUrls.put("flv", definitionUrl);
		}

		if (!TextUtils.isEmpty(rtmp)) {
			Map<String, String> definitionUrl = new HashMap<>();
			definitionUrl.put("标清", rtmp);
			typeUrls.put("rtmp", definitionUrl);
		}

		if (!TextUtils.isEmpty(m3u8)) {
			Map<String, String> definitionUrl = new HashMap<>();
			definitionUrl.put("标清", m3u8);
			typeUrls.put("m3u8", definitionUrl);
		}

		if (!typeUrls.isEmpty()) {
			onParsed();
		}
	}
}
