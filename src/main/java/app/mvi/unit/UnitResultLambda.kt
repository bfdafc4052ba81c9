/*
 * Holds one shared no-argument function object that does nothing and returns Unit.
 */
package app.mvi.unit

object UnitResultLambda : () -> Unit {
    override fun invoke() = Unit
}
