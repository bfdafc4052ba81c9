/*
 * Binds one phone call manager into a Toothpick module, built from the controller's activity and
 * the screen scope's app config.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.domain.core.util.config.ConfigApp
import ru.ralvodex.dallavik.ui.core.phone.AndroidPhoneCallManager
import ru.ralvodex.dallavik.ui.core.phone.PhoneCallManager
import toothpick.config.Module

class ProfileScreenBindings(
  private val controller: ProfileController
) : ToothpickModuleBindings {
  override fun bindInto(module: Module) {
    module.bind(PhoneCallManager::class.java).toInstance(
      AndroidPhoneCallManager(
        controller.activity!!,
        controller.screenScope.getInstance(ConfigApp::class.java)
      )
    )
  }
}
