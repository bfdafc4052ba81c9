/*
 * Wraps a list of ErrorGroup tags; the getters test membership.
 */
package unnamed

class ErrorGroups(val list: List<ErrorGroup> = emptyList()) {
    /**
     * Calling with no groups gives an empty list.
     */
    constructor(vararg group: ErrorGroup) : this(group.asList())

    val isDisplay: Boolean
        get() = list.contains(ErrorGroup.Display)

    val isGeneral: Boolean
        get() = list.contains(ErrorGroup.General)
}
