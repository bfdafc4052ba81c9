/*
 * Fixed latitude and longitude of a Kaliningrad map position.
 */
package ru.ralvodex.dallavik.ui.shops.mvi

const val KALININGRAD_POSITION_LATITUDE = 54.719849
const val KALININGRAD_POSITION_LONGITUDE = 20.501273
