/*
 * Sealed base class that both UpdateCoupon and UpdateCouponInfo extend.
 */
package ru.ralvodex.dallavik.ui.card.mvi.coupon

sealed class ScreenAction
