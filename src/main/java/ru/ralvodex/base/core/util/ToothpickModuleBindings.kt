/*
 * Contract for contributing bindings into a supplied Toothpick module.
 */
package ru.ralvodex.base.core.util

import toothpick.config.Module

interface ToothpickModuleBindings {
    fun bindInto(module: Module)
}
