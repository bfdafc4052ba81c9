/*
 * Integer event ids that key the (id, payload) pairs in the shared-cart events relay. Each id must
 * be unique, since the filtering in the on* methods matches on this number alone.
 */
@file:JvmName("SharedCartControllerKt")

package ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart

const val EVENT_CLOSE_BUTTON = 1001

const val EVENT_AGE_RESTRICTION_DIALOG_POSITIVE_BUTTON = 1002

const val EVENT_AGE_RESTRICTION_DIALOG_NEGATIVE_BUTTON = 1003

const val EVENT_AGE_RESTRICTION_DIALOG_DISMISSED = 1004

const val EVENT_DELIVERY_RESTRICTION_DIALOG_POSITIVE_BUTTON = 1005

const val EVENT_DELIVERY_RESTRICTION_DIALOG_NEGATIVE_BUTTON = 1006

const val EVENT_SHARED_CART_OPTION_DIALOG_POSITIVE_BUTTON = 1007

const val EVENT_SHARED_CART_OPTION_DIALOG_NEGATIVE_BUTTON = 1008

/**
 * Both kinds of information dialog send this one id when dismissed.
 */
const val EVENT_INFORMATION_DIALOG_DISMISSED = 1009

const val EVENT_CONFIRM_BUTTON = 1010

const val EVENT_SELECT_ALL_CHECKBOX = 1011

/**
 * This id is sent by the list rows, not by the controller's own views.
 */
const val EVENT_PRODUCT_CHECKBOX = 1012
