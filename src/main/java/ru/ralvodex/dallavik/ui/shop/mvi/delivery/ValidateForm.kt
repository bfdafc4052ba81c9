/*
 * Payload-free singleton Action requesting form validation, with one shared instance.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.delivery

object ValidateForm : Action()
