/*
 * Scale shared by all slide progress bars, where 1000 means full.
 */
package story.pager

internal const val MAX_PROGRESS = 1000
