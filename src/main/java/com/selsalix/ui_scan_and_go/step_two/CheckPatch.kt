package com.selsalix.ui_scan_and_go.step_two

/**
 * Action carrying one Boolean flag, which ActionsReducer passes on to processCheckPatch.
 */
data class CheckPatch(
    val isBonusesValid: Boolean
) : Action()
