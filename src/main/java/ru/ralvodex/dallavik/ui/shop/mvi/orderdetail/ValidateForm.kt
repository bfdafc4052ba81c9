/*
 * Singleton Action with no fields, so every dispatch is one instance.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

object ValidateForm : Action()
