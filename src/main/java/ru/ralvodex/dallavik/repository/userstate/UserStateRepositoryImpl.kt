package ru.ralvodex.dallavik.repository.userstate

import io.reactivex.Single
import javax.inject.Inject
import ru.ralvodex.base.domain.core.util.app.AppInfo
import ru.ralvodex.dallavik.data.network.models.history.BonusesHistoryResponseNM
import ru.ralvodex.dallavik.data.network.servers.SmartKitApiGate
import ru.ralvodex.dallavik.data.network.servers.SparApiGate
import ru.ralvodex.dallavik.data.storage.persistence.UserStatePersistence
import ru.ralvodex.dallavik.domain.entities.history.Bonus
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.userstate.BonusesChange
import ru.ralvodex.dallavik.domain.entities.userstate.LevelData
import ru.ralvodex.dallavik.domain.entities.userstate.UserLevelChange
import ru.ralvodex.dallavik.repository.datamappers.history.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.profile.toDomainModel

class UserStateRepositoryImpl @Inject constructor(
  private val sparApiGate: SparApiGate,
  private val smartKitApiGate: SmartKitApiGate,
  internal val userStatePersistence: UserStatePersistence,
  private val appInfo: AppInfo
) : UserStateRepository {

  override fun saveBonuses(bonuses: List<Bonus>) {
    userStatePersistence.bonuses = bonuses
  }

  override fun saveLevel(level: LevelData) {
    userStatePersistence.level = level
  }

  override fun changeBonuses() =
    getBonusesHistory().map { mapNewBonuses(it) }

  /**
   * The flag is true when the stored level id differs from the profile's, so the new level is
   * stored and reported; the new level takes empty strings where the profile has no values.
   */
  override fun changeLevel() =
    getProfile().map { profile ->
      val level = userStatePersistence.level
      UserLevelChange(
        level.levelId != profile.levelExternalId,
        level,
        LevelData(profile.levelExternalId.orEmpty(), profile.status.orEmpty())
      )
    }

  override fun getBonusesHistory() =
    sparApiGate.onlyAuthorized { auth, api ->
      api.getBonusesHistory(auth.sessionId, auth.contactId)
        .map(BonusesHistoryResponseNM::toDomainModel)
        .doOnSuccess { bonusesCache = it }
    }

  /**
   * The stored list is read before anything replaces it, so the change carries the previous
   * bonuses. The flag is true when the stored list differs from the new one element by element,
   * so the new list is stored and the growth reported.
   */
  private fun mapNewBonuses(newBonuses: List<Bonus>): BonusesChange {
    val oldBonuses = userStatePersistence.bonuses
    return BonusesChange(oldBonuses != newBonuses, oldBonuses, newBonuses)
  }

  override fun getProfile(): Single<Profile> =
    smartKitApiGate.onlyAuthorized { state, api ->
      api.getProfile(appInfo.getPlatform(), appInfo.getAppVersion(true), state.sessionId, state.userId, state.clientId)
        .map { it.toDomainModel() }
    }

  /**
   * Volatile so a list written from doOnSuccess on one thread is seen by later reads on another.
   */
  @Volatile
  internal var bonusesCache: List<Bonus>? = null
}
