/*
 * One progress bar item: fill amount plus its two display titles.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity

data class ProgressUi(
    val progress: Int,
    val progressTitle: String,
    val percentTitle: String
)
