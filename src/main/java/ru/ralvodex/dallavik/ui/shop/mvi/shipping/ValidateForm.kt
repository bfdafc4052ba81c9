/*
 * Action that recomputes isValidForm; it follows date, time, history address and cart changes.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

object ValidateForm : Action()
