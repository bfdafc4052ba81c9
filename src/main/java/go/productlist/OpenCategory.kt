/*
 * Screen action carrying one SimpleCategory as plain, immutable data.
 */
package go.productlist

import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory

data class OpenCategory(val category: SimpleCategory) : ScreenAction()
