/*
 * Plain latitude and longitude pair of Doubles with data-class equality.
 */
package ru.ralvodex.dallavik.domain.entities.shoppingcart

data class Location(val latitude: Double, val longitude: Double)
