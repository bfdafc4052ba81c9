/*
 * Reified shortcuts for Scope.getInstance, optionally by binding name.
 */
package ru.ralvodex.base.core.util

import toothpick.Scope

inline fun <reified T : Any> Scope.instance(): T = this.getInstance(T::class.java)

inline fun <reified T : Any> Scope.instance(name: String): T = this.getInstance(T::class.java, name)
