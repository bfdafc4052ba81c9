/*
 * Public event code for service selections on the controller's relay.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace

const val EVENT_SERVICE_SELECTED = 1003
