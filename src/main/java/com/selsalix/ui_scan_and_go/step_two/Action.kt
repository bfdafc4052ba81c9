package com.selsalix.ui_scan_and_go.step_two

/**
 * Root of all second-step actions; being sealed, its subclasses must live in this package and
 * module.
 */
sealed class Action // seal class for actions
