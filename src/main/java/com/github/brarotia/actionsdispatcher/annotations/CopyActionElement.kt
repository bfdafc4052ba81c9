/*
 * Class annotation that sets naming options and a state type; stateType is the only parameter
 * without a default, so it must be given.
 */
package com.github.brarotia.actionsdispatcher.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.reflect.KClass

/**
 * SOURCE retention keeps it out of compiled classes, so only compile-time processing can read it.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
annotation class CopyActionElement(
  val prefix: String = DEFAULT_PREFIX,
  val receiverName: String = DEFAULT_RECEIVER_NAME,
  val reducerName: String = DEFAULT_REDUCER_NAME,
  val stateType: KClass<*>
)
