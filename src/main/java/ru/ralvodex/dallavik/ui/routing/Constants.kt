/*
 * Holds the card scope's name as one shared constant.
 */
package ru.ralvodex.dallavik.ui.routing

const val CARD_SCOPE_NAME = "card_scope"
