/*
 * Contract for a stored set of experiment names and its timestamp, plus a shared CACHE_INTERVAL of
 * 60,000.
 */
package ru.ralvodex.dallavik.data.storage.persistence

interface ExperimentsPersistence {

    val experiments: Set<String>

    val timestamp : Long

    fun saveExperiments(experiments: Set<String>)

    fun saveExperimentsTimestamp(time: Long)

    fun clear()

    companion object {
        val CACHE_INTERVAL = 60 * 1000L
    }
}
