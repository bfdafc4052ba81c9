/*
 * A stateless screen action for an evaluation banner click, handled by
 * processBannerEvaluationClicked.
 */
package ru.ralvodex.dallavik.ui.history.mvi.cheque

object BannerEvaluationClicked : ScreenAction()
