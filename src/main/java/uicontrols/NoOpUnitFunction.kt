/*
 * A shared stateless callback that does nothing when invoked.
 */
package uicontrols

object NoOpUnitFunction : Function0<Unit> {

    override fun invoke() {
    }
}
