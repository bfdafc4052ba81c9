/*
 * Sealed base type of every action the step-one reducer dispatches.
 */
package com.selsalix.ui_scan_and_go.step_one

sealed class Action
