/*
 * Action carrying coupon-add progress: the content is the success text's argument, and the error
 * is the message.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class CouponAddState(
    val state: LceStateGeneric<String, String>
) : ScreenAction()
