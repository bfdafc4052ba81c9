/*
 * Event ids tagging controller clicks so filterEvents can separate them.
 */
@file:JvmName("AccountBindingPromoControllerKt")

package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.promo

const val EVENT_CLOSE_BUTTON = 1001

const val EVENT_NEXT_BUTTON = 1002
