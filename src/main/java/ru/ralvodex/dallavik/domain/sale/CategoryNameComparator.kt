/*
 * Orders categories ascending by name using compareValues, which ranks a null name before any
 * non-null one.
 */
package ru.ralvodex.dallavik.domain.sale

import ru.ralvodex.dallavik.domain.entities.sale.Category

class CategoryNameComparator<T : Category> : Comparator<Category> {
    override fun compare(o1: Category, o2: Category): Int {
        return compareValues(o1.name, o2.name)
    }
}
