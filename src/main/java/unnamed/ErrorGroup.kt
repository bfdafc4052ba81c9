/*
 * Categories an error can carry, checked through ErrorGroups.
 */
package unnamed

enum class ErrorGroup {
    Display,
    General,
    Temporary
}
