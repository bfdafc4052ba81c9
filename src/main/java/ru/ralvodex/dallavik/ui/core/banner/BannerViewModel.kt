/*
 * Carries what BannerView shows; id keys the Epoxy item and is passed to both callbacks.
 */
package ru.ralvodex.dallavik.ui.core.banner

data class BannerViewModel(
    val id: Int,
    val header: String,
    val text: String,
    val textColor: String?,
    val imageUrl: String?,
    val showCloseButton: Boolean = true,
    val onClickListener: ((Int) -> Unit)? = null,
    val onCloseListener: ((Int) -> Unit)? = null
)
