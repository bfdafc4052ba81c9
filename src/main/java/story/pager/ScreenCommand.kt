package story.pager

/**
 * What a reducer step hands back besides the new state: run after the state is rendered, it may
 * yield the next action.
 */
typealias ScreenCommand = () -> ScreenActions?
