/*
 * Toothpick module for biometric checks: it first hands itself to
 * RepositoriesBiometricBindings.bindInto, then binds BiometricCheckModel to
 * BiometricCheckModelImpl as one shared instance per scope.
 */
package ru.ralvodex.dallavik.domain.biometric.di

import ru.ralvodex.dallavik.domain.biometric.BiometricCheckModel
import ru.ralvodex.dallavik.domain.biometric.BiometricCheckModelImpl
import ru.ralvodex.dallavik.repositories.biometric.di.RepositoriesBiometricBindings
import toothpick.config.Module

class DomainBiometricCheckModule : Module() {

    init {
        RepositoriesBiometricBindings.bindInto(this@DomainBiometricCheckModule)
        bind(BiometricCheckModel::class.java)
          .to(BiometricCheckModelImpl::class.java)
          .singleton()
    }

}
