/*
 * Toothpick bindings for the authentication domain: the repository bindings come first, then four
 * models, each bound to its implementation as a singleton within the installing scope.
 */
package ru.ralvodex.dallavik.domain.authentication.di

import ru.ralvodex.dallavik.domain.authentication.login.LoginModel
import ru.ralvodex.dallavik.domain.authentication.login.LoginModelImpl
import ru.ralvodex.dallavik.domain.authentication.passwordrecovery.PasswordRecoveryModel
import ru.ralvodex.dallavik.domain.authentication.passwordrecovery.PasswordRecoveryModelImpl
import ru.ralvodex.dallavik.domain.authentication.registration.RegistrationModel
import ru.ralvodex.dallavik.domain.authentication.registration.RegistrationModelImpl
import ru.ralvodex.dallavik.domain.authentication.registrationstatus.UserRegistrationStatusModel
import ru.ralvodex.dallavik.domain.authentication.registrationstatus.UserRegistrationStatusModelImpl
import ru.ralvodex.dallavik.repository.authentication.di.RepositoriesAuthenticationBindings
import toothpick.config.Module

class DomainAuthenticationModule : Module() {
  init {
    // Registers the repository bindings into this same module, so the models below can be injected
    // with them from one scope.
    RepositoriesAuthenticationBindings.bindInto(this)
    // Everything that injects LoginModel in this scope shares one LoginModelImpl instance.
    bind(LoginModel::class.java).to(LoginModelImpl::class.java).singleton()
    bind(PasswordRecoveryModel::class.java).to(PasswordRecoveryModelImpl::class.java).singleton()
    bind(RegistrationModel::class.java).to(RegistrationModelImpl::class.java).singleton()
    bind(UserRegistrationStatusModel::class.java).to(UserRegistrationStatusModelImpl::class.java).singleton()
  }
}
