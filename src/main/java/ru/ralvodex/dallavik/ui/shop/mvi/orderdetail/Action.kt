/*
 * Root of the closed set of actions that the reducer dispatches on.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

sealed class Action
