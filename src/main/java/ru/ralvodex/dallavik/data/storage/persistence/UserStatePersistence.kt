/*
 * Declares read-write access to the user's bonus list and level; reading bonuses may throw
 * IOException.
 */
package ru.ralvodex.dallavik.data.storage.persistence

import java.io.IOException
import ru.ralvodex.dallavik.domain.entities.history.Bonus
import ru.ralvodex.dallavik.domain.entities.userstate.LevelData

interface UserStatePersistence {

    @get:Throws(IOException::class)
    var bonuses: List<Bonus>
    var level: LevelData

}
