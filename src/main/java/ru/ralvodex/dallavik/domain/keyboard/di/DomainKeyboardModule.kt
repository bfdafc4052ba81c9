/*
 * Binds KeyboardModel to one shared KeyboardModelImpl.
 */
package ru.ralvodex.dallavik.domain.keyboard.di

import ru.ralvodex.dallavik.domain.keyboard.KeyboardModel
import ru.ralvodex.dallavik.domain.keyboard.KeyboardModelImpl
import toothpick.config.Module

class DomainKeyboardModule : Module() {
  init {
    // Without singleton(), each injection would get its own relay, and observers would miss
    // statuses set elsewhere.
    bind(KeyboardModel::class.java).to(KeyboardModelImpl::class.java).singleton()
  }
}
