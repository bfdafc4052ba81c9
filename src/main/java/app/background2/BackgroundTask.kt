/*
 * Runnable that does one of two background jobs, picked by the public constructor used. The
 * JSONObject constructor sets type 0: run measures the JSON's UTF-8 byte size and reports it. The
 * DivStateCacheImpl constructor sets type 1: run writes a state entity stamped with the current
 * time. Each field holds values of different types depending on type, so run casts them back.
 */
package app.background2

import com.yandex.div.histogram.DivParsingHistogramReporterImpl
import com.yandex.div.histogram.util.HistogramUtils
import com.yandex.div.state.DivStateCacheImpl
import com.yandex.div.state.db.DivStateEntity

import org.json.JSONObject

// Type 0 reports the JSON size to a histogram, type 1 stores a div state in the cache.
class BackgroundTask private constructor(val type: Int, val stateId: String, val divId: String, val cache: Any, val histogramReporter: Any) : Runnable {

    /**
     * Arguments are reordered: divId becomes stateId, state becomes divId, the cache goes to cache
     * and cardId is held in histogramReporter.
     */
    constructor(stateId: DivStateCacheImpl, divId: String, state: String, cardId: String) : this(1, divId, state, stateId, cardId)

    /**
     * The JSONObject goes to cache and the reporter to histogramReporter; reportSize receives
     * divState before the size and state after it.
     */
    constructor(divId: JSONObject, stateId: DivParsingHistogramReporterImpl, divState: String, state: String) : this(0, divState, state, divId, stateId)

    override fun run() {
        when (type) {
            0 -> {
                val divJsonSize = HistogramUtils.calculateUtf8JsonByteSize(cache as JSONObject)
                ((histogramReporter as DivParsingHistogramReporterImpl).a)().reportSize(stateId, divJsonSize, divId)
            }
            else -> (cache as DivStateCacheImpl).a.divStateDao.updateState(DivStateEntity(0, stateId, divId, histogramReporter as String, System.currentTimeMillis()))
        }
    }
}
