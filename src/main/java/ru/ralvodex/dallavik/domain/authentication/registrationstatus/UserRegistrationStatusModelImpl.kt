/*
 * Answers the new-user question by passing the call straight to the injected authentication
 * repository, adding no caching or logic of its own.
 */
package ru.ralvodex.dallavik.domain.authentication.registrationstatus

import javax.inject.Inject

import ru.ralvodex.dallavik.repository.authentication.AuthenticationRepository

class UserRegistrationStatusModelImpl @Inject constructor(
    private val authenticationRepository: AuthenticationRepository
) : UserRegistrationStatusModel {

    override fun isNewUser(): Boolean = authenticationRepository.isNewUser()

}
