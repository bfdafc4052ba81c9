/*
 * Wraps the order id as its own injectable type.
 */
package ru.ralvodex.dallavik.domain.shop.orderdetail.di

data class OrderId(val id: Int)
