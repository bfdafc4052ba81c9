// Stand-in for AppMetrica (com.yandex.android:mobmetricalib), which no registry serves:
// the reporter's settings, kept as given.
package com.yandex.metrica

class YandexMetricaConfig private constructor(
    @JvmField val apiKey: String,
    @JvmField val locationTracking: Boolean?
) {
    class Builder internal constructor(private val apiKey: String) {
        private var locationTracking: Boolean? = null

        fun withLocationTracking(enabled: Boolean): Builder = apply { locationTracking = enabled }

        fun build(): YandexMetricaConfig = YandexMetricaConfig(apiKey, locationTracking)
    }

    companion object {
        @JvmStatic
        fun newConfigBuilder(apiKey: String): Builder = Builder(apiKey)
    }
}
