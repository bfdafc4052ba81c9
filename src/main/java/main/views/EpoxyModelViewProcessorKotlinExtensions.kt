package main.views

import com.airbnb.epoxy.ModelCollector

/** A builder that syntactically builds a {@link PurchaseHiddenHeaderItem} */
fun ModelCollector.purchaseHiddenHeaderItem(modelInitializer: PurchaseHiddenHeaderItemModelBuilder.() -> Unit) {
  val model_ = PurchaseHiddenHeaderItemModel_()
  // Props are set before add, because Epoxy treats a model as fixed once it has been added to the
  // collector.
  model_.modelInitializer()
  add(model_)
}

/** A builder that syntactically builds a {@link PurchaseItem} */
fun ModelCollector.purchaseItem(modelInitializer: PurchaseItemModelBuilder.() -> Unit) {
  val model_ = PurchaseItemModel_()
  model_.modelInitializer()
  add(model_)
}

/** A builder that syntactically builds a {@link SearchHeader} */
fun ModelCollector.searchHeader(modelInitializer: SearchHeaderModelBuilder.() -> Unit) {
  val model_ = SearchHeaderModel_()
  model_.modelInitializer()
  add(model_)
}

/** A builder that syntactically builds a {@link SearchItem} */
fun ModelCollector.searchItem(modelInitializer: SearchItemModelBuilder.() -> Unit) {
  val model_ = SearchItemModel_()
  model_.modelInitializer()
  add(model_)
}
