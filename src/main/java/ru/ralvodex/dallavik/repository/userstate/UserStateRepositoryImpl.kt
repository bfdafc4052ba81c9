package ru.ralvodex.dallavik.repository.userstate

import io.reactivex.Single
import javax.inject.Inject
import ru.ralvodex.dallavik.data.network.api.SparApi
import ru.ralvodex.dallavik.data.network.servers.SmartKitApiGate
import ru.ralvodex.dallavik.data.network.servers.SparApiGate
import ru.ralvodex.dallavik.data.storage.persistence.UserStatePersistence
import ru.ralvodex.dallavik.domain.entities.history.Bonus
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.userstate.BonusesChange
import ru.ralvodex.dallavik.domain.entities.userstate.LevelData
import ru.ralvodex.dallavik.domain.entities.userstate.UserLevelChange

class UserStateRepositoryImpl @Inject constructor(
  private val sparApiGate: SparApiGate,
  private val smartKitApiGate: SmartKitApiGate,
  private val userStatePersistence: UserStatePersistence
) : UserStateRepository {

  override fun saveBonuses(bonuses: List<Bonus>) {
    userStatePersistence.setBonuses(bonuses)
  }

  override fun saveLevel(level: LevelData) {
    userStatePersistence.setLevel(level)
  }

  override fun changeBonuses() =
    getBonusesHistory().map { mapNewBonuses(it) }

  override fun changeLevel() =
    getProfile().map {
      UserLevelChange(
        currentLevel = it.levelData,
        newLevel = it.levelData
      )
    }

  /**
   * Requires an authorized session; each successful fetch replaces bonusesCache with the mapped
   * list.
   */
  override fun getBonusesHistory() =
    sparApiGate.onlyAuthorized { auth, api ->
      api.getBonusesHistory(auth.sessionId, auth.contactId)
        .map(SparApi.BonusesHistoryResponse::toBonuses)
        .doOnSuccess { bonusesCache = it }
    }

  private fun mapNewBonuses(newBonuses: List<Bonus>): BonusesChange {
    // With no cache yet, the fetched list is its own baseline, so both change flags come out
    // false.
    val previousBonuses = bonusesCache ?: newBonuses
    return BonusesChange(
      currentBonuses = extractCurrentBonuses(newBonuses),
      newBonuses = newBonuses,
      isPurchasesBonusesChanged = bonuseChanged(PURCHASES_BONUS,
        newBonuses, previousBonuses),
      isLevelPointsBonusesChanged = bonuseChanged(STATUS_POINTS_BONUS,
        newBonuses, previousBonuses)
    )
  }

  private fun bonuseChanged(bonusName: String,
                            newBonuses: List<Bonus>,
                            previousBonuses: List<Bonus>): Boolean {
    // A type missing from both lists compares null to null and counts as unchanged; present in
    // only one list counts as changed.
    return newBonuses.find { it.type == bonusName }?.orderSum !=
      previousBonuses.find { it.type == bonusName }?.orderSum
  }

  /**
   * Falls back to a default MilleniumLevelPointsBonus when the history has no STATUS_POINTS_BONUS
   * entry.
   */
  private fun extractCurrentBonuses(bonuses: List<Bonus>): LevelPointsBonus {
    return bonuses.find { it.type == STATUS_POINTS_BONUS }
      ?.toMilleniumLevelPointsBonus()
      ?: MilleniumLevelPointsBonus()
  }

  override fun getProfile(): Single<Profile> {
    return Single.just(Profile())
  }

  /**
   * Volatile so a list written from doOnSuccess on one thread is seen by later reads on another.
   */
  @Volatile
  private var bonusesCache: List<Bonus>? = null
}
