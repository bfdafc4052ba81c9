/*
 * Supplies a HistogramReporter on demand by passing a fixed configuration and two injected
 * providers to createHistogramReporter.
 */
package histogram.di

import com.yandex.div.core.dagger.createHistogramReporter
import com.yandex.div.histogram.HistogramColdTypeChecker
import com.yandex.div.histogram.HistogramConfiguration
import com.yandex.div.histogram.HistogramRecorder
import com.yandex.div.histogram.reporter.HistogramReporter

import javax.inject.Provider

class HistogramReporterFactory(
    private val histogramConfiguration: HistogramConfiguration,
    private val histogramRecorderProvider: Provider<HistogramRecorder>,
    private val histogramColdTypeCheckerProvider: Provider<HistogramColdTypeChecker>
) : Provider<HistogramReporter> {
    /**
     * Each get() call invokes createHistogramReporter again with the same arguments; the recorder
     * and cold-type checker go in as providers rather than being resolved here.
     */
    override fun get(): HistogramReporter = createHistogramReporter(
        histogramConfiguration,
        histogramRecorderProvider,
        histogramColdTypeCheckerProvider
    )
}
