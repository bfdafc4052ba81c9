/*
 * Flag bound by the shops modules: true in the delivery module, false in the plain one.
 */
package ru.ralvodex.dallavik.domain.shops.di

data class SettingsShopsValue(val isDelivery: Boolean)
