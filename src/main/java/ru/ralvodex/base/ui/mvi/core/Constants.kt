/*
 * Compile-time length limits: 320 for state contents and 80 for action names.
 */
package ru.ralvodex.base.ui.mvi.core

const val DEBUG_STATE_CONTENTS_MAX_LENGTH = 320

const val DEBUG_ACTION_NAME_MAX_LENGTH = 80
