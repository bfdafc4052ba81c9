/*
 * Ends SMS password recovery by passing the token from the confirmation to the repository's
 * sendNewPassword, which sends it with a fresh random UUID as the password.
 */
package ru.ralvodex.dallavik.repository.authentication

import io.reactivex.Completable
import java.util.UUID
import ru.ralvodex.dallavik.data.network.models.authentification.PasswordRecoveryConfirmationBySmsResponseNM
import ru.ralvodex.dallavik.data.storage.persistence.TempTokenPersistence
import ru.ralvodex.dallavik.repository.datamappers.authentification.toDomainModel

// Stores the token from the confirmation response and sets a random password
fun buildVariantPasswordSetter(response: PasswordRecoveryConfirmationBySmsResponseNM, tokenPersistence: TempTokenPersistence, repository: AuthenticationRepository) : Completable {
    // This must come first, because sendNewPassword reads the temp token as soon as it is called,
    // and that call happens right here rather than on subscription.
    tokenPersistence.setAuthToken(response.toDomainModel().token)
    // Once subscribed, the returned Completable drops the temp token and stores the new session.
    return repository.sendNewPassword(UUID.randomUUID().toString())
}
