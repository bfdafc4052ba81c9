/*
 * Maps profile data in both directions: the get-profile and update responses into domain objects,
 * and a domain profile plus id and session into an update request.
 */
package ru.ralvodex.dallavik.repository.datamappers.profile

import ru.ralvodex.dallavik.data.network.models.profile.GetProfileResponseNM
import ru.ralvodex.dallavik.data.network.models.profile.UpdateProfileRequestNM
import ru.ralvodex.dallavik.data.network.models.profile.UpdateProfileResponseNM
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.profile.UpdateProfileResult
import ru.ralvodex.dallavik.repository.datamappers.requireField

internal fun UpdateProfileResponseNM.toDomainModel(): UpdateProfileResult {
  return UpdateProfileResult(userId = value.requireField("value (user id)"))
}

/**
 * The id and session come from the caller, not from the profile, and the domain secondName is sent
 * as LastName. Because of the safe call, a null gender sends a null GenderCode rather than 0.
 */
internal fun Profile.toNetworkModel(id: String, session: String): UpdateProfileRequestNM {
  return UpdateProfileRequestNM(
    SessionId = session,
    Entity = UpdateProfileRequestNM.EntityNM(
      Id = id,
      AllowEReciept = allowEReceipt,
      FirstName = firstName,
      LastName = secondName,
      BirthDate = birthday,
      GenderCode = gender?.toNetworkModel(),
      EmailAddress = email
    )
  )
}

/**
 * LastName becomes secondName. A GenderCode other than null, 0, 1 or 2 makes the whole mapping
 * throw IllegalArgumentException.
 */
internal fun GetProfileResponseNM.toDomainModel(): Profile {
  // A missing balance keeps the profile's "0.00"
  return Profile(
    id = Id,
    firstName = FirstName,
    secondName = LastName,
    birthday = BirthDate,
    gender = GenderCode.toDomainModel(),
    email = EmailAddress,
    phone = MobilePhone,
    balance = ActiveBalance ?: "0.00",
    status = LevelName,
    levelExternalId = LevelExternalId,
    allowEReceipt = AllowEReciept
  )
}
