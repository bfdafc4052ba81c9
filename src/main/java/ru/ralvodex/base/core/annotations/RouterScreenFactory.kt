/*
 * Runtime-retained qualifier annotation for telling apart injected bindings of the same type.
 */
package ru.ralvodex.base.core.annotations

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class RouterScreenFactory
