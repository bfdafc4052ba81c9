/*
 * No-op bindings implementation that leaves any given Toothpick module unchanged.
 */
package ru.ralvodex.base.core.util

import toothpick.config.Module

object ToothpickEmptyModuleBindings : ToothpickModuleBindings {
    override fun bindInto(module: Module) = Unit
}
