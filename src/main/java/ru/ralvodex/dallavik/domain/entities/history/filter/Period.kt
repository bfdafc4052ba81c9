/*
 * A closed set of time windows, each with a fixed string id. Filter.isInPeriod uses an exhaustive
 * when over them, so adding an object requires a new branch there or the code will not compile.
 */
package ru.ralvodex.dallavik.domain.entities.history.filter

sealed class Period {
    abstract fun id(): String

    object Nothing : Period() {
        override fun id(): String = "nothing"
    }

    object ThisWeek : Period() {
        override fun id(): String = "thisWeek"
    }

    object ThisMonth : Period() {
        override fun id(): String = "thisMonth"
    }

    object LastWeek : Period() {
        override fun id(): String = "lastWeek"
    }

    object LastMonth : Period() {
        override fun id(): String = "lastMonth"
    }

    object Concrete : Period() {
        override fun id(): String = "concretePeriod"
    }
}
