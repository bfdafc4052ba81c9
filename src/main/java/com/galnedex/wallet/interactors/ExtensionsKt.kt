/*
 * Splits a string on exactly ", ", so "a,b" stays one item.
 */
package com.galnedex.wallet.interactors

fun String.toListExperiments() = this.split(", ").toList()
