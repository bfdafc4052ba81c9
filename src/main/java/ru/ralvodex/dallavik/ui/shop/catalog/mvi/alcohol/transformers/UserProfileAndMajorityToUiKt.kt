/*
 * Sets 18 as the age from which the transformer treats a user as adult.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers

const val PERSON_ADULT_AGE = 18
