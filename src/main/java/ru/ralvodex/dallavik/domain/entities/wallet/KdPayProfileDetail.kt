/*
 * One labelled value with an integer id, used as an element of KdPayProfileDetails.
 */
package ru.ralvodex.dallavik.domain.entities.wallet

data class KdPayProfileDetail(
    val id: Int,
    val label: String,
    val value: String
)
