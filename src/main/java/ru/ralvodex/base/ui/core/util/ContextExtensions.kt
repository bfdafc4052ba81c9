/*
 * Opens Toothpick scopes by fixed names; the foreground scope opens as a child of the root app
 * scope.
 */
package ru.ralvodex.base.ui.core.util

import android.content.Context
import toothpick.Scope
import toothpick.Toothpick

val Context.appScope: Scope
    get() = Toothpick.openScopes("ROOT_APP_SCOPE")

val Context.foregroundScope
    get() = Toothpick.openScopes(
        "ROOT_APP_SCOPE",
        "FOREGROUND_APP_SCOPE"
    )
