/*
 * Copies a customer's full name, phone and email between the domain Customer, the network
 * CustomerNM and the database CustomerDB, with no defaults or checks. The positional constructors
 * in toDB and toNetworkModel rely on the field order of their target types.
 */
package ru.ralvodex.dallavik.repository.datamappers.shoppingcart

import models.shoppingcart.CustomerNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.CustomerListNM
import ru.ralvodex.dallavik.data.storage.db.shop.model.shoppingcart.CustomerDB
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer

fun Customer.toDB(): CustomerDB {
    return CustomerDB(
        fullName,
        phone,
        email
    )
}

fun CustomerNM.toDomainModel(): Customer {
    return Customer(
        fullName = this.fullName,
        phone = this.phone,
        email = this.email
    )
}

fun Customer.toNetworkModel(): CustomerNM {
    return CustomerNM(
        this.fullName,
        this.phone,
        this.email
    )
}

fun CustomerDB.toDomainModel(): Customer {
    return Customer(
        fullName = this.fullName,
        phone = this.phone,
        email = this.email
    )
}

/**
 * Each list item is converted in order; an empty list gives an empty list.
 */
internal fun CustomerListNM.toDomainModel(): List<Customer> =
    items.map { it.toDomainModel() }
