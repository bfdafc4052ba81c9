package ru.ralvodex.base.ui.mvi.core

import android.content.Context
import android.os.Bundle
import com.hannesdorfmann.mosby3.mvi.MviPresenter
import ru.ralvodex.base.core.util.ToothpickEmptyModuleBindings
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.ui.mvi.core.util.parentScopeName
import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module

/**
 * An MVI controller with a Toothpick scope of its own. The screen scope is opened under the parent
 * scope that the screen key was created with, gets the modules and bindings of [ScopedConfig], and
 * is closed when the controller is destroyed. createPresenter takes the presenter and its
 * dependencies from [screenScope].
 */
abstract class ScopedMviController<VS, V : MviView<in VS>, P : MviPresenter<V, VS>> :
    BaseMviController<VS, V, P> {

    constructor() : super()
    constructor(args: Bundle) : super(args)

    /**
     * What the screen scope holds, on top of what [BaseMviController.Config] describes.
     */
    interface ScopedConfig : Config {
        /**
         * The presenter that createPresenter takes from the screen scope.
         */
        val presenterClass: Class<*>

        /**
         * A fixed scope name, for screens whose scope other screens open by name. Null gives
         * [defaultScreenScopeName].
         */
        val screenScopeName: String?
            get() = null

        fun screenModules(): List<Module> = emptyList()

        fun screenBindings(): ToothpickModuleBindings = ToothpickEmptyModuleBindings
    }

    /**
     * The screen scope; it exists from the moment the controller gets its activity until the
     * controller is destroyed.
     */
    lateinit var screenScope: Scope
        private set

    /**
     * A scope name unique to this controller instance; its instance id survives configuration
     * changes, so the name does too. It does not depend on the config, which may read it.
     */
    val defaultScreenScopeName: String
        get() = "${javaClass.name}:$instanceId"

    private val scopedConfigLazy = lazy(LazyThreadSafetyMode.NONE) { createScopedConfig() }

    val scopedConfig: ScopedConfig
        get() = scopedConfigLazy.value

    abstract fun createScopedConfig(): ScopedConfig

    final override fun createConfig(): Config = scopedConfig

    override fun onContextAvailable(context: Context) {
        val parentName = parentScopeName()
        if (!Toothpick.isScopeOpen(parentName)) {
            throw ScopeNotOpenedException(
                "Parent scope $parentName of ${javaClass.name} is not opened"
            )
        }
        super.onContextAvailable(context)
        openScreenScope(parentName)
    }

    private fun openScreenScope(parentName: String) {
        val name = scopedConfig.screenScopeName ?: defaultScreenScopeName
        if (::screenScope.isInitialized && Toothpick.isScopeOpen(name)) return

        val alreadyOpen = Toothpick.isScopeOpen(name)
        screenScope = Toothpick.openScopes(parentName, name)
        if (alreadyOpen) return

        // The scope is assigned before the modules are built, since bindings may read from it.
        val bindings = scopedConfig.screenBindings()
        val bindingsModule = object : Module() {
            init {
                bindings.bindInto(this)
            }
        }
        // One presenter per screen scope, built from the scope's bindings. It is installed last,
        // so a binding of the presenter that the screen makes itself comes first and wins.
        @Suppress("UNCHECKED_CAST")
        val presenterClass = scopedConfig.presenterClass as Class<Any>
        val presenterModule = object : Module() {
            init {
                bind(presenterClass).singleton()
            }
        }
        screenScope.installModules(
            *(scopedConfig.screenModules() + bindingsModule + presenterModule).toTypedArray()
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::screenScope.isInitialized) {
            Toothpick.closeScope(screenScope.name)
        }
    }
}
