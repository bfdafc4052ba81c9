/*
 * Defines the top-level string constant DUMMY_ITEM_ID with the value "-1".
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.specialoffers.dialog.entities

const val DUMMY_ITEM_ID = "-1"
