/*
 * Unchecked exception that carries only a message, with no cause attached.
 */
package ru.ralvodex.dallavik.repository.datamappers.exception

class DataMappingException(message: String) : RuntimeException(message)
