/*
 * A next page is reported exactly when nextCursor passes isNotNull; prevCursor is not consulted.
 */
@file:JvmName("PageableCursorKt")

package ru.ralvodex.dallavik.domain.entities.pagination

import ru.ralvodex.base.core.util.isNotNull

fun PageableCursor.hasNextPage(): Boolean = nextCursor.isNotNull()
