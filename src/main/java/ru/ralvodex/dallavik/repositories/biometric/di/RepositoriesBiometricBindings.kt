/*
 * Registers the biometric repository in a Toothpick module, so every request for
 * BiometricRepository gets one shared BiometricRepositoryImpl instance marked as a singleton.
 */
package ru.ralvodex.dallavik.repositories.biometric.di

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.repositories.biometric.BiometricRepository
import ru.ralvodex.dallavik.repositories.biometric.BiometricRepositoryImpl
import toothpick.config.Module

object RepositoriesBiometricBindings : ToothpickModuleBindings {

  override fun bindInto(module: Module): Unit = with(module) {
    bind(BiometricRepository::class.java).to(BiometricRepositoryImpl::class.java).singleton()
  }

}
