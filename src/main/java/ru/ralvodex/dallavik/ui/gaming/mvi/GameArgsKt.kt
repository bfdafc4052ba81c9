/*
 * Orientation codes for GameArgs; GamingActivity locks portrait only for PORTRAIT.
 */
package ru.ralvodex.dallavik.ui.gaming.mvi

const val LANDSCAPE = 1
const val PORTRAIT = 0
