/*
 * The two fixed screen orientations a game model can declare, portrait or landscape.
 */
package ru.ralvodex.dallavik.domain.entities.tickets

enum class GameModelOrientation { PORTRAIT, LANDSCAPE }
