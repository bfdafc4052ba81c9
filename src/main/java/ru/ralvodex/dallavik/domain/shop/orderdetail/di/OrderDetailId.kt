/*
 * Qualifier naming the order id binding for order detail.
 */
package ru.ralvodex.dallavik.domain.shop.orderdetail.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class OrderDetailId
