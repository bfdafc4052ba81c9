/*
 * Class annotation that names a receiver type; with SOURCE retention only compile-time processing
 * sees it, and MustBeDocumented puts it in generated docs.
 */
package com.github.lorrovo.diffdispatcher.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.reflect.KClass

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
annotation class DiffElement(
    val diffReceiver: KClass<*>
)
