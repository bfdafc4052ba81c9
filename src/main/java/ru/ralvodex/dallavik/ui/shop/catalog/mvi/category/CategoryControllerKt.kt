/*
 * Integer codes that tag the events CategoryController pushes into eventsRelay. Each on...()
 * stream filters by exactly one code, so the values must stay distinct.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.category

const val BACK_CLICK = 1006

const val SHOPPING_CART_CLICK = 1001

const val REFRESH_CONTENT_CLICK = 1003

const val NEWS_ERROR_SHOWN = 1004

const val VIEW_TYPE_CLICK = 1005

const val SEARCH_CLICK = 1007

const val AGE_VERIFICATION_POSITIVE_BUTTON_CLICKED = 1008

const val AGE_VERIFICATION_NEGATIVE_BUTTON_CLICKED = 1009

const val SECTION_UNAVAILABLE_POSITIVE_BUTTON_CLICKED = 1010

const val DIALOGS_DISMISSED = 1011

const val BARCODE_SEARCH_CLICK = 1012

const val CAMERA_PERMISSIONS_RESULT_GRANTED = 1013

const val CAMERA_PERMISSIONS_RESULT_DENIED = 1014

const val CAMERA_PERMISSION_DIALOG_DISMISSED = 1015
