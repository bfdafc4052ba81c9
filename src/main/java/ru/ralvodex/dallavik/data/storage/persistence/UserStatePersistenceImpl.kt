/*
 * Stores the user's bonuses as one JSON string and the level as two string entries in
 * AppPreferences. A single Moshi adapter for List<Bonus> is built per instance and does both
 * encoding and decoding. The level is split into its ID and name keys on write and put back
 * together on read.
 */
package ru.ralvodex.dallavik.data.storage.persistence

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import javax.inject.Inject
import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences
import ru.ralvodex.dallavik.domain.entities.history.Bonus
import ru.ralvodex.dallavik.domain.entities.userstate.LevelData

internal class UserStatePersistenceImpl @Inject constructor(
        val persistence: AppPreferences
) : UserStatePersistence {

    private val bonusesAdapter: JsonAdapter<List<Bonus>> = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(Types.newParameterizedType(List::class.java, Bonus::class.java))

    /**
     * A missing key defaults to "[]", which parses to an empty list, and a JSON null falls back to
     * listOf(); Moshi's fromJson is declared to throw IOException on bad text.
     */
    override var bonuses: List<Bonus>
        get() = bonusesAdapter.fromJson(persistence.getValue(BONUSES, "[]"))
                ?: listOf()
        set(bonuses) {
            persistence.saveValue(BONUSES, bonusesAdapter.toJson(bonuses))
        }

    /**
     * The two fields are written one after the other, and each defaults to "" when read if it was
     * never saved.
     */
    override var level: LevelData
        get() = LevelData(
                levelId = persistence.getValue(LEVEL_ID, ""),
                levelName = persistence.getValue(LEVEL_STATUS, "")
        )
        set(level) {
            persistence.saveValue(LEVEL_ID, level.levelId)
            persistence.saveValue(LEVEL_STATUS, level.levelName)
        }
}
