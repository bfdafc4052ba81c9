/*
 * Pairs a date with a sum, both kept as unparsed, non-null strings.
 */
package ru.ralvodex.dallavik.data.network.models.profile

data class NearestWriteOffNM(
    val date: String,
    val sum: String
)
