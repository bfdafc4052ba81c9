package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

/**
 * A payload-free singleton action, so dispatching it twice is indistinguishable.
 */
internal object NewsErrorClear: Action()
