/*
 * Turns an integer weather code into a background resource and an SVGA animation file name. It
 * keeps no state, so the shared INSTANCE can be used from anywhere. getWeatherBgRes compares the
 * code against each WeatherType code in turn and falls back to the sunny background.
 * getWeatherSvga resolves the code through WeatherType.fromCode and returns an empty string when
 * there is no animation.
 */
package com.valnetra.sports.dsty.util;

import weather.WeatherBackgrounds;

/**
 * Maps weather types to background resources and SVGA animation files.
 */
public final class WeatherBgUtil {

    public static final WeatherBgUtil INSTANCE = new WeatherBgUtil();

    /**
     * The private constructor keeps INSTANCE as the only instance.
     */
    private WeatherBgUtil() { }

    public int getWeatherBgRes(int weatherType) {
        // The first matching code wins; the order only matters if two WeatherType codes were
        // equal.
        if (weatherType == WeatherType.WeatherSunny.getType()) return WeatherBackgrounds.bgSunny;
        if (weatherType == WeatherType.WeatherCloudy.getType()) return WeatherBackgrounds.bgCloudy;
        if (weatherType == WeatherType.WeatherPartlyCloudy.getType()) return WeatherBackgrounds.bgPartlyCloudy;
        if (weatherType == WeatherType.WeatherFoggy.getType()) return WeatherBackgrounds.bgFoggy;
        if (weatherType == WeatherType.WeatherMist.getType()) return WeatherBackgrounds.bgMist;
        if (weatherType == WeatherType.WeatherSnow.getType()) return WeatherBackgrounds.bgSnow;
        if (weatherType == WeatherType.WeatherGloomyToRainy.getType()) return WeatherBackgrounds.bgGloomyToRainy;
        if (weatherType == WeatherType.WeatherCloudyToRainy.getType()) return WeatherBackgrounds.bgCloudyToRainy;
        if (weatherType == WeatherType.WeatherCloudyToSnowy.getType()) return WeatherBackgrounds.bgCloudyToSnowy;
        if (weatherType == WeatherType.WeatherOvercastThunderstorm.getType()) return WeatherBackgrounds.bgOvercastThunderstorm;
        if (weatherType == WeatherType.WeatherCloudyToThunderstorm.getType()) return WeatherBackgrounds.bgCloudyToThunderstorm;
        // Any code not listed above gets the sunny background, so the result is always a usable
        // resource.
        return WeatherBackgrounds.bgSunny;
    }

    public String getWeatherSvga(int weatherType) {
        WeatherType type = WeatherType.Companion.fromCode(weatherType);
        if (type == null) {
            // When fromCode returns null, the result is an empty string rather than null, so
            // callers can test with isEmpty.
            return "";
        }
        switch (type) {
            case WeatherFoggy:
            case WeatherMist:
                return "gpp.svga";
            case WeatherSnow:
            case WeatherCloudyToSnowy:
                return "gp4.svga";
            case WeatherGloomyToRainy:
            case WeatherCloudyToRainy:
            case WeatherOvercastThunderstorm:
            case WeatherCloudyToThunderstorm:
                return "gp9.svga";
            // Sunny, cloudy, partly cloudy and any other type have no animation and also give an
            // empty string.
            default:
                return "";
        }
    }
}
