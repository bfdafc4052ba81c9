/*
 * Qualifier retained at runtime, so Toothpick can match the named SettingsShopsValue binding.
 */
package ru.ralvodex.dallavik.domain.shops.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SettingsShops
