/*
 * Contract for keeping bonuses and level locally and comparing them with server data: save methods
 * store values synchronously, while change methods return Singles reporting whether stored and
 * fetched values differ.
 */
package ru.ralvodex.dallavik.repository.userstate

import io.reactivex.Single
import ru.ralvodex.dallavik.domain.entities.history.Bonus
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.userstate.BonusesChange
import ru.ralvodex.dallavik.domain.entities.userstate.LevelData
import ru.ralvodex.dallavik.domain.entities.userstate.UserLevelChange

interface UserStateRepository {
  fun saveBonuses(bonuses: List<Bonus>)
  fun changeBonuses(): Single<BonusesChange>
  fun getBonusesHistory(): Single<List<Bonus>>

  fun saveLevel(level: LevelData)
  fun changeLevel(): Single<UserLevelChange>

  fun getProfile(): Single<Profile>
}
