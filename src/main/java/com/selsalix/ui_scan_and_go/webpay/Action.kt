/*
 * Root of the closed action set that ActionsReducer matches exhaustively.
 */
package com.selsalix.ui_scan_and_go.webpay

sealed class Action
