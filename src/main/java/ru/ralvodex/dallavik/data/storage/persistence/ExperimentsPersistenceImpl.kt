/*
 * Stores the experiment set and its timestamp in AppPreferences under two fixed keys, returning an
 * empty set and 0 when nothing has been saved.
 */
package ru.ralvodex.dallavik.data.storage.persistence

import javax.inject.Inject
import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences

class ExperimentsPersistenceImpl @Inject constructor(
    private val preferences: AppPreferences
) : ExperimentsPersistence {

    /**
     * Removes both keys together, so later reads fall back to an empty set and a timestamp of 0.
     */
    override fun clear() {
        preferences.removeValue(PREF_TIMESTAMP)
        preferences.removeValue(PREF_EXPERIMENT)
    }

    override val experiments: Set<String>
        get() = preferences.getValue(PREF_EXPERIMENT, emptySet())

    override val timestamp: Long
        get() = preferences.getValue(PREF_TIMESTAMP, 0L)

    override fun saveExperiments(experiments: Set<String>) = preferences.saveValue(PREF_EXPERIMENT, experiments)

    override fun saveExperimentsTimestamp(time: Long) { preferences.saveLong(PREF_TIMESTAMP, time) }

    companion object {
        private const val PREF_EXPERIMENT = "experiments"
        private const val PREF_TIMESTAMP = "experiments_timestamp"
    }
}
