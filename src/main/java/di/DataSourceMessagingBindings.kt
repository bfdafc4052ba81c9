/*
 * Registers MessagingTokenPersistence in a Toothpick module. MessagingTokenProvider builds it, and
 * it is marked singleton so all injections share one instance.
 */
package di

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.data.messaging.MessagingTokenPersistence
import ru.ralvodex.dallavik.data.messaging.MessagingTokenProvider
import toothpick.config.Module

object DataSourceMessagingBindings : ToothpickModuleBindings {

  override fun bindInto(module: Module) {
    module.bind(MessagingTokenPersistence::class.java).toProvider(MessagingTokenProvider::class.java).singleton()
  }
}
