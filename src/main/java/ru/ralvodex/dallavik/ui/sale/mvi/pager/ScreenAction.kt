/*
 * Root type of every action the pager presenter reduces.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.pager

sealed class ScreenAction
