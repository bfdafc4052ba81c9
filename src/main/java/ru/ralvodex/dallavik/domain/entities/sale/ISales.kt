package ru.ralvodex.dallavik.domain.entities.sale

/**
 * The sales and sets of sales shown together in the sales list.
 */
interface ISales {
    val list: List<ISale>
}
