/*
 * Wraps a single non-null emission id string in its own type.
 */
package ru.ralvodex.dallavik.data.network.models.middleware

data class MiddlewareSetEmissionId(val emissionId: String)
