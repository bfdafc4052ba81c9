package ru.ralvodex.base.ui.mvi.core.model

import android.os.Parcelable

import com.bluelinelabs.conductor.Controller

const val SCREEN_KEY_ARG_NAME = "key"
const val SCREEN_PARENT_SCOPE_ARG_NAME = "parent_scope"

/**
 * Abstract class that should be extended by each type of routes for type-safe navigation in your application.
 * Implement different route types for each screen. You can use them in [Router] or [Conductor].
 */
abstract class ScreenKey : Parcelable {

    /**
     * Implementation should construct a new instance of [Controller] for provided screen.
     * Also, make sure in implementation, that your newly created [Controller] has
     * all needed arguments for your screen. Use [newController] to get new [Controller] with
     * added arguments.
     */
    abstract fun createController(): Controller

    /**
     * Only null or a String is accepted as the parent scope name; anything else throws
     * IllegalArgumentException before createController runs. Null is stored as
     * "FOREGROUND_APP_SCOPE".
     */
    fun newController(parentScopeName: Any? = null): Controller {
        val checkedScopeName = when (parentScopeName) {
            null, is String -> parentScopeName as String?
            else -> throw IllegalArgumentException("scope names are required to be strings, got: ${parentScopeName::class.java}")
        }
        return createController().apply {
            // The key and scope name are written into the new controller's args, overwriting any
            // values createController put under the same names.
            args.putParcelable(SCREEN_KEY_ARG_NAME, this@ScreenKey)
            args.putString(SCREEN_PARENT_SCOPE_ARG_NAME, checkedScopeName ?: "FOREGROUND_APP_SCOPE")
        }
    }
}
