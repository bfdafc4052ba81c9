package app.profile.feedback

import io.reactivex.functions.Consumer
import ru.ralvodex.dallavik.data.network.models.profile.UpdateProfileResponseNM
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.repository.datamappers.profile.toDomainModel
import ru.ralvodex.dallavik.repository.profile.ProfileRepositoryImpl
import java.io.IOException

class ProfileUpdateConsumer(
  private val repository: ProfileRepositoryImpl,
  private val profile: Profile
) : Consumer<UpdateProfileResponseNM> {

  @Throws(IOException::class)
  override fun accept(updateProfileResponseNM: UpdateProfileResponseNM) {
    updateProfileResponseNM.toDomainModel()

    // Merges the updated fields into the cached profile; fields left unset keep the cached values
    val persistencedProfile = repository.accountPersistence.cachedProfile
    // If nothing is cached, let is skipped and cachedProfile is set to null, so a profile is never
    // created here from the submitted one alone.
    repository.accountPersistence.cachedProfile = persistencedProfile?.let {
      val gender = profile.gender ?: persistencedProfile.gender
      // Balance is a non-null string, so an unset balance is a blank one rather than null. For
      // example, "" or "  " keeps the cached balance, while "150" replaces it.
      val balanc = if (profile.balance.isBlank()) persistencedProfile.balance else profile.balance
      // copy keeps any cached field not named here. Each named field takes the submitted value
      // unless that value is null.
      persistencedProfile.copy(
          id = profile.id ?: persistencedProfile.id,
          firstName = profile.firstName ?: persistencedProfile.firstName,
          secondName = profile.secondName ?: persistencedProfile.secondName,
          birthday = profile.birthday ?: persistencedProfile.birthday,
          gender = gender,
          email = profile.email ?: persistencedProfile.email,
          phone = profile.phone ?: persistencedProfile.phone,
          balance = balanc,
          status = profile.status ?: persistencedProfile.status,
          discount = profile.discount ?: persistencedProfile.discount,
          cards = profile.cards ?: persistencedProfile.cards,
          levelExternalId = profile.levelExternalId ?: persistencedProfile.levelExternalId,
          allowEReceipt = profile.allowEReceipt ?: persistencedProfile.allowEReceipt
      )
    }
  }
}
