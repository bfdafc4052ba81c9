/*
 * Text value paired with a color, where the subclass picks the font weight (regular, medium or
 * bold) used to render it.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity

sealed class ProgressStyledText {

    abstract val value: String
    abstract val color: String

    data class Regular(override val value: String, override val color: String) : ProgressStyledText()

    data class Medium(override val value: String, override val color: String) : ProgressStyledText()

    data class Bold(override val value: String, override val color: String) : ProgressStyledText()
}
