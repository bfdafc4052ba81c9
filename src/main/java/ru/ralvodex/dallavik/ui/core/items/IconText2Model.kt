/*
 * Holds the immutable state that IconText2.setModel applies; title, subtitle and action are typed
 * Any so each can carry either a string resource id (Int) or a CharSequence.
 */
package ru.ralvodex.dallavik.ui.core.items

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ru.ralvodex.dallavik.ui.core.R

/**
 * Data-class equality also compares both lambdas by reference, so a newly created lambda makes
 * otherwise equal models differ.
 */
data class IconText2Model (
    val title: Any? = null,
    val subtitle: Any? = null,
    val action: Any? = null,
    @DrawableRes val icon: Int? = null,
    val actionVisible: Boolean = false,
    val iconVisible: Boolean = true,
    @ColorRes val titleColor: Int = R.color.textColorPrimary,
    @ColorRes val subtitleTextColor: Int = R.color.textColorSecondary,
    @ColorRes val actionTextColor: Int = R.color.colorPrimary,
    val enabled: Boolean = true,
    val iconEnabled: Boolean = true,
    val titleEnabled: Boolean = true,
    val subtitleEnabled: Boolean = true,
    val actionEnabled: Boolean = true,
    val clickListener: ((() -> Unit)?) = null,
    val actionListener: ((() -> Unit)?) = null
)
