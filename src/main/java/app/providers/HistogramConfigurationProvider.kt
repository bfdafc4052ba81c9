/*
 * Returns, on every get call, the same HistogramConfiguration instance supplied at construction,
 * as an injection Provider.
 */
package app.providers

import com.yandex.div.histogram.HistogramConfiguration
import javax.inject.Provider

class HistogramConfigurationProvider(val configuration: HistogramConfiguration) : Provider<HistogramConfiguration> {
    override fun get(): HistogramConfiguration {
        return configuration
    }

}
