/*
 * Registers the authentication and push-setting implementations in a Toothpick module, so that
 * injecting an interface yields the class bound to it. Each binding is a singleton, so one
 * instance is shared by every consumer of the scope that installs the module.
 */
package ru.ralvodex.dallavik.repository.authentication.di

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.repository.authentication.AuthenticationRepository
import ru.ralvodex.dallavik.repository.authentication.AuthenticationRepositoryImpl
import ru.ralvodex.dallavik.repository.authentication.CodeUtil
import ru.ralvodex.dallavik.repository.authentication.CodeUtilImpl
import ru.ralvodex.dallavik.repository.authentication.SignatureHelper
import ru.ralvodex.dallavik.repository.authentication.SignatureHelperImpl
import ru.ralvodex.dallavik.repository.pushsetting.PushsettingRepository
import ru.ralvodex.dallavik.repository.pushsetting.PushsettingRepositoryImpl
import toothpick.config.Module

object RepositoriesAuthenticationBindings : ToothpickModuleBindings {

    override fun bindInto(module: Module) {
        module.bind(CodeUtil::class.java).to(CodeUtilImpl::class.java).singleton()
        // SignatureHelperImpl takes an ApplicationContext-qualified Context, so the scope must
        // provide one.
        module.bind(SignatureHelper::class.java).to(SignatureHelperImpl::class.java).singleton()
        module.bind(AuthenticationRepository::class.java).to(AuthenticationRepositoryImpl::class.java).singleton()
        module.bind(PushsettingRepository::class.java).to(PushsettingRepositoryImpl::class.java).singleton()

    }
}
