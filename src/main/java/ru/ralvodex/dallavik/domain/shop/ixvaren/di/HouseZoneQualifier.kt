/*
 * Marks the HouseZone that AddressSuggestModule binds; runtime retention lets reflection read it.
 */
package ru.ralvodex.dallavik.domain.shop.ixvaren.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class HouseZoneQualifier
