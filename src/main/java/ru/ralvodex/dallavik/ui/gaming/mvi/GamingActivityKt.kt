/*
 * Patterns GamingActivity uses to route PDF and share-link navigations.
 */
package ru.ralvodex.dallavik.ui.gaming.mvi

const val PDF_EXTENSION = ".pdf"

const val WORDLEKDSHARE = "https://share.example/?text"
