/*
 * A payload-free singleton Action that marks the promotion backdrop as dismissed.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.preferred

object PromotionBackdropDismissed : Action()
