/*
 * Fallback values for the matching CopyActionElement parameters when those are left out.
 */
package com.github.brarotia.actionsdispatcher.annotations

const val DEFAULT_PREFIX = "process"
const val DEFAULT_RECEIVER_NAME = "ActionReceiver"
const val DEFAULT_REDUCER_NAME = "ActionsReducer"
