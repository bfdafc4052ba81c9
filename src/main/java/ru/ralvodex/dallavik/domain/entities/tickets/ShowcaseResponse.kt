/*
 * Pairs one page of Showcase items with its Pageable data.
 */
package ru.ralvodex.dallavik.domain.entities.tickets

import ru.ralvodex.dallavik.domain.entities.pagination.Pageable

data class ShowcaseResponse(
    val items: List<Showcase>,
    val pageable: Pageable
)
