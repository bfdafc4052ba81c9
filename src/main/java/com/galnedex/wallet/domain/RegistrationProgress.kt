/*
 * Models registration progress as nested data: steps that may each carry a button with an action.
 */
package com.galnedex.wallet.domain

data class RegistrationProgress(
    val name: String?,
    val title: String?,
    val steps: List<Step>?,
) {

    /**
     * Only number and isFinished are non-null here.
     */
    data class Step(
        val number: Int,
        val isFinished: Boolean,
        val description: String?,
        val button: Button?,
    )

    data class Button(
        val text: String?,
        val action: Action?,
    )

    data class Action(
        val type: String?,
        val value: String?,
    )
}
