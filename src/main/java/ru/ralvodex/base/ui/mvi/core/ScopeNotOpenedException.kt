/*
 * Public exception that carries only a message and can be used outside this module.
 */
package ru.ralvodex.base.ui.mvi.core

class ScopeNotOpenedException(msg: String) : Exception(msg)
