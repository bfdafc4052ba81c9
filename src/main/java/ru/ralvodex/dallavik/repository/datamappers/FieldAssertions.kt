/*
 * Unwraps a nullable mapped field, throwing DataMappingException that names the field when it is
 * absent.
 */
package ru.ralvodex.dallavik.repository.datamappers

import ru.ralvodex.dallavik.repository.datamappers.exception.DataMappingException

fun <T> T?.requireField(name: String): T {
  return this ?: throw DataMappingException("$name is required")
}
