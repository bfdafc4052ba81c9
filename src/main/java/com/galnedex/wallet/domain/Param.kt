/*
 * Holds optional display fields and an optional click action. Every field defaults to null, so any
 * subset can be given.
 */
package com.galnedex.wallet.domain

data class Param(
    val name: String? = null,
    val type: String? = null,
    val value: String? = null,
    val currency: String? = null,
    val fontColor: String? = null,
    val textColor: String? = null,
    val backgroundColor: String? = null,
    val onClick: Action? = null,
) {
    /**
     * Both fields are nullable but have no defaults, so callers must pass each one.
     */
    data class Action(
        val type: String?,
        val value: String?,
    )
}
