/*
 * Maps integer weather codes to enum constants that carry a description, and falls back to INVALID
 * for any unknown code.
 */
package com.valnetra.sports.dsty.util

/**
 * @ClassName WeatherType
 * @Description
 *  天气类型
 */
enum class WeatherType(var type:Int,var desc:String) {
    INVALID(0,"未知"),
    WeatherSunny(1, "晴天"),
    WeatherCloudy(2, "阴天"),
    WeatherPartlyCloudy(3, "多云"),
    WeatherFoggy(4, "有雾"),
    WeatherMist(5, "薄雾"),
    WeatherSnow(6, "雪"),
    WeatherGloomyToRainy(7, "阴转雨"),
    WeatherCloudyToRainy(8, "多云转雨"),
    WeatherCloudyToSnowy(9, "多云转雪"),
    WeatherOvercastThunderstorm(10, "阴转雷暴"),
    WeatherCloudyToThunderstorm(11, "有多云转雷暴");
    companion object {
        /**
         * Scans all constants in order; e.g. 3 returns WeatherPartlyCloudy, while 0 or 42 returns
         * INVALID.
         */
        fun fromCode(code: Int): WeatherType {
            values().forEach {
                if (it.type == code) {
                    return it
                }
            }
            return INVALID
        }
    }
}
