/*
 * An immutable value holding a single parent scope name.
 */
package entities

data class Params(val parentScopeName: String)
