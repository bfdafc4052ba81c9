package ru.ralvodex.dallavik.domain.entities.sale

data class Sales(override val list: List<ISale> = mutableListOf()) :
    ISales {

    /**
     * Mutates in place and returns this. The list must be a MutableList at runtime, as the default
     * one is.
     */
    fun addSales(sales: List<Sale>): Sales {
        (list as MutableList<ISale>).addAll(sales)
        return this
    }

    fun addSets(sets: List<SalesSet>): Sales {
        (list as MutableList<ISale>).addAll(sets)
        return this
    }

    /**
     * Categories of the sales shown on their own (not those shown only in a set), without blank
     * names, each once, sorted by name; sets add none.
     */
    val categories: List<Category>
        get() = getOnlySales()
            .filter { !it.showBySetOnly }
            .flatMap { it.categories }
            .filter { !it.name.isBlank() }
            .distinct()
            .sortedBy { it.name }

    fun getGlobalSales(): List<Sale> {
        return getOnlySales().filter { !it.isPersonal }
    }

    /**
     * Получить все общие акции и все наборы акций
     */
    fun getNonPersonal(): List<ISale> {
        return list.filter { it.isSet || (it.isSale && !it.sale!!.isPersonal) }
    }

    fun getOnlyFavourites(): List<Sale> {
        return getOnlySales().filter { it.isFavourite }
    }

    /**
     * Получить все акции без наборов
     */
    fun getOnlySales(): List<Sale> {
        return list.filter { it.isSale }.map { it.sale!! }
    }

    fun getPersonalSales(): List<Sale> {
        return getOnlySales().filter { it.isPersonal }
    }

    fun inSet(id: String): List<Sale> {
        val sales = getOnlySales()
        val saleSet = (list
            .find { it.isSet && it.set!!.id == id }
            ?: return emptyList()).set!!
        // Keeps the set's campaign order. Ids that match no sale are dropped, and an unknown set
        // id gives an empty list.
        return saleSet.campaigns.mapNotNull { stringSaleId ->
            sales.find { sale ->
                sale.id.toString() == stringSaleId
            }
        }
    }

    fun sort(): Sales {
        (list as MutableList<ISale>).sort()
        return this
    }

}
