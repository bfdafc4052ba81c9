package ru.ralvodex.dallavik.ui.history.mvi.cheque.items

import com.airbnb.epoxy.ModelCollector

/* ktlint-disable */
/* This class (and the entire file) was generated with epoxy-processor */

/* ChequeFooterItemModel_ is the generated class from the ChequeFooterItem class */
inline fun ModelCollector.chequeFooterItem(modelInitializer: ChequeFooterItemModelBuilder.() -> Unit) {
  // apply runs the initializer on the new model before add, so its properties are set when
  // collected.
  add(ChequeFooterItemModel_().apply(modelInitializer))
}

/* ChequeHeaderItemModel_ is the generated class from the ChequeHeaderItem class */
inline fun ModelCollector.chequeHeaderItem(modelInitializer: ChequeHeaderItemModelBuilder.() -> Unit) {
  // One header model is added per call.
  add(ChequeHeaderItemModel_().apply(modelInitializer))
}

/* ChequeItemModel_ is the generated class from the ChequeItem class */
inline fun ModelCollector.chequeItem(modelInitializer: ChequeItemModelBuilder.() -> Unit) {
  add(ChequeItemModel_().apply(modelInitializer))
}
