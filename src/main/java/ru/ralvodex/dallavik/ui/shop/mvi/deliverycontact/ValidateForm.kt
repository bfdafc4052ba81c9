/*
 * Payload-free object Action; each reference is the same instance.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact

object ValidateForm : Action()
