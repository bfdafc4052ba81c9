/*
 * Toothpick module that passes itself to RepositoriesBiometricBindings.bindInto and then binds
 * BiometricModel to BiometricModelImpl as a singleton, so every injection in the scope shares one
 * instance.
 */
package ru.ralvodex.dallavik.domain.biometric.di

import ru.ralvodex.dallavik.domain.biometric.BiometricModel
import ru.ralvodex.dallavik.domain.biometric.BiometricModelImpl
import ru.ralvodex.dallavik.repositories.biometric.di.RepositoriesBiometricBindings
import toothpick.config.Module

class DomainBiometricModule : Module() {

    init {
        RepositoriesBiometricBindings.bindInto(this@DomainBiometricModule)
        bind(BiometricModel::class.java)
          .to(BiometricModelImpl::class.java)
          .singleton()
    }

}
