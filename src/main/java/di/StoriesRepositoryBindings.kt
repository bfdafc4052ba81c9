/*
 * Binds StoriesRepository to StoriesRepositoryImpl in the given Toothpick module by handing both
 * classes to SharedHelpers.bindSingleton with the label "module".
 */
package di

import app.binding.SharedHelpers
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.repository.stories.StoriesRepository
import ru.ralvodex.dallavik.repository.stories.StoriesRepositoryImpl
import toothpick.config.Module

object StoriesRepositoryBindings : ToothpickModuleBindings {

  override fun bindInto(module: Module) {
    SharedHelpers.bindSingleton(module, "module", StoriesRepository::class.java, StoriesRepositoryImpl::class.java)
  }
}
