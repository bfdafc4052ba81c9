package story.pager

/**
 * Long value, so callers taking a Long interval use it without conversion.
 */
const val TIMER_INTERVAL = 300L
