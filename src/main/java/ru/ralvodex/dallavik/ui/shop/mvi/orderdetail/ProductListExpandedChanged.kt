/*
 * A singleton Action with no fields, so no expanded flag is passed with it.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

object ProductListExpandedChanged: Action()
