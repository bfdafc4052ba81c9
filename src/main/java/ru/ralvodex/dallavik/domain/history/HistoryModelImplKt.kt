/*
 * Evaluation bounds: the full scale 1..5 and its low part 1..3.
 */
package ru.ralvodex.dallavik.domain.history

val LOW_EVALUATION_RANGE = 1..3

val EVALUATION_RANGE = 1..5
