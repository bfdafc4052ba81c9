/*
 * Holds one top-level integer constant, reachable from Java by this name.
 */
@file:JvmName("ShoppingCartDetailDomainModelImplKt")

package ru.ralvodex.dallavik.domain.shop.orderdetail

const val STATUS_CREATE_ORDER = 1001
