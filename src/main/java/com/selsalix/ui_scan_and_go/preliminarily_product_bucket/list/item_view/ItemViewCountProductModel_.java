/*
 * Describes one full-width product row for a RecyclerView list built with the Epoxy library. It
 * holds nullable display values (name, quantity, prices, discount, swipe-menu state), a
 * back-button flag and a product listener, and copies them onto an ItemViewCountProduct view that
 * it builds in code. Callers fill it through chained setters, each of which calls onMutation
 * before storing its value, and then add it to an EpoxyController with addTo. When the row is
 * shown, bind copies every value to the view, or, when given the previous model of the same class,
 * only the values that differ. equals and hashCode cover every value bind sends to the view, and
 * handlePreBind and handlePostBind check that the model was not changed after it was added.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.listeners.KeyedProductListener;

import org.jetbrains.annotations.Nullable;

/**
 * Implementing the builder interface makes every setter return this concrete type, so calls chain.
 * GeneratedModel supplies the handlePreBind and handlePostBind hooks that the library calls around
 * bind.
 */
public class ItemViewCountProductModel_ extends EpoxyModel<ItemViewCountProduct> implements GeneratedModel<ItemViewCountProduct>, ItemViewCountProductModelBuilder {
  /**
   * Four lifecycle listeners follow. equals and hashCode only check whether each one is null, so
   * replacing one non-null listener with another does not count as a model change.
   */
  public OnModelBoundListener<ItemViewCountProductModel_, ItemViewCountProduct> boundListener;

  public OnModelUnboundListener<ItemViewCountProductModel_, ItemViewCountProduct> unboundListener;

  public OnModelVisibilityStateChangedListener<ItemViewCountProductModel_, ItemViewCountProduct> visibilityStateListener;

  public OnModelVisibilityChangedListener<ItemViewCountProductModel_, ItemViewCountProduct> visibilityListener;

  @Nullable
  public SwipeMenuVisible swipeMenuVisible_SwipeMenuVisible = null;

  @Nullable
  public String quantity_String = null;

  @Nullable
  public String name_String = null;

  @Nullable
  public String finalItemPrice_String = null;

  @Nullable
  public String finalItemPriceWithoutDiscount_String = null;

  /**
   * Kept as a boxed Integer so that null, meaning no discount value was set, stays distinct from
   * 0. It is passed to setDiscount as it is.
   */
  @Nullable
  public Integer discount_Integer = null;

  @Nullable
  public String oneCountPrice_String = null;

  /**
   * Unlike the lifecycle listeners, this one is compared with equals. A new listener object on
   * every rebuild therefore makes the model differ, unless KeyedProductListener defines equality.
   */
  @Nullable
  public KeyedProductListener listener_KeyedProductListener = null;

  /**
   * Primitive flag that defaults to false; reset restores false as well.
   */
  public boolean backButtonVisible_Boolean = false;

  @Override
  public void addTo(EpoxyController controller) {
    // The base class registers the model with the controller first. The debug validation then runs
    // on the model as it was added.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    // Identity and type checks come first, then the base class's own comparison, before any field
    // of this class is read.
    if (o == this) return true;
    if (!(o instanceof ItemViewCountProductModel_)) return false;
    if (!super.equals(o)) return false;
    ItemViewCountProductModel_ that = (ItemViewCountProductModel_) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // Null-safe pattern used for each nullable value: two nulls are equal, a null and a non-null
    // differ, and otherwise equals decides.
    if (swipeMenuVisible_SwipeMenuVisible != null ? !swipeMenuVisible_SwipeMenuVisible.equals(that.swipeMenuVisible_SwipeMenuVisible) : that.swipeMenuVisible_SwipeMenuVisible != null) {
      return false;
    }
    if (quantity_String != null ? !quantity_String.equals(that.quantity_String) : that.quantity_String != null) {
      return false;
    }
    if (name_String != null ? !name_String.equals(that.name_String) : that.name_String != null) {
      return false;
    }
    if (finalItemPrice_String != null ? !finalItemPrice_String.equals(that.finalItemPrice_String) : that.finalItemPrice_String != null) {
      return false;
    }
    if (finalItemPriceWithoutDiscount_String != null ? !finalItemPriceWithoutDiscount_String.equals(that.finalItemPriceWithoutDiscount_String) : that.finalItemPriceWithoutDiscount_String != null) {
      return false;
    }
    if (discount_Integer != null ? !discount_Integer.equals(that.discount_Integer) : that.discount_Integer != null) {
      return false;
    }
    if (oneCountPrice_String != null ? !oneCountPrice_String.equals(that.oneCountPrice_String) : that.oneCountPrice_String != null) {
      return false;
    }
    if (listener_KeyedProductListener != null ? !listener_KeyedProductListener.equals(that.listener_KeyedProductListener) : that.listener_KeyedProductListener != null) {
      return false;
    }
    // The flag is the last value compared, so two models are equal only when every value above
    // matches as well.
    return backButtonVisible_Boolean == that.backButtonVisible_Boolean;
  }

  @Override
  public int hashCode() {
    // Folds each value in with the factor 31, in the same order as equals. For example, a base
    // hash h and a set boundListener give 31*h+1, while a null one gives 31*h. This keeps the hash
    // consistent with the null-only listener checks in equals.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (swipeMenuVisible_SwipeMenuVisible != null ? swipeMenuVisible_SwipeMenuVisible.hashCode() : 0);
    result = 31 * result + (quantity_String != null ? quantity_String.hashCode() : 0);
    result = 31 * result + (name_String != null ? name_String.hashCode() : 0);
    result = 31 * result + (finalItemPrice_String != null ? finalItemPrice_String.hashCode() : 0);
    result = 31 * result + (finalItemPriceWithoutDiscount_String != null ? finalItemPriceWithoutDiscount_String.hashCode() : 0);
    result = 31 * result + (discount_Integer != null ? discount_Integer.hashCode() : 0);
    result = 31 * result + (oneCountPrice_String != null ? oneCountPrice_String.hashCode() : 0);
    result = 31 * result + (listener_KeyedProductListener != null ? listener_KeyedProductListener.hashCode() : 0);
    result = 31 * result + (backButtonVisible_Boolean ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the display values and the product listener, then appends the base class's text. The
    // four lifecycle listeners are left out.
    return "ItemViewCountProductModel_{"
        + "swipeMenuVisible_SwipeMenuVisible=" + swipeMenuVisible_SwipeMenuVisible
        + ", quantity_String=" + quantity_String
        + ", name_String=" + name_String
        + ", finalItemPrice_String=" + finalItemPrice_String
        + ", finalItemPriceWithoutDiscount_String=" + finalItemPriceWithoutDiscount_String
        + ", discount_Integer=" + discount_Integer
        + ", oneCountPrice_String=" + oneCountPrice_String
        + ", listener_KeyedProductListener=" + listener_KeyedProductListener
        + ", backButtonVisible_Boolean=" + backButtonVisible_Boolean
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(ItemViewCountProduct object, int position) {
    // The bound listener runs only after bind has finished. It receives this model, the view and
    // its adapter position.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Runs after the listener, so a listener that changes this model during the bind call is
    // reported with this message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, ItemViewCountProduct object,
      final int position) {
    // Checks before any view update that nothing was changed between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(ItemViewCountProduct object) {
    // The base unbind runs before the unbound listener. The visibility callbacks below use the
    // opposite order: listener first, then base.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      ItemViewCountProduct object) {
    // The listener receives the raw visibility state before the base class handles it.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ItemViewCountProduct object) {
    if (visibilityListener != null) {
      // Forwards all four measurements to the listener in the order it expects: height percent,
      // width percent, height and width.
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole row. In a grid of 3 spans the row takes all 3, whatever its position
    // or the item count.
    return totalSpanCount;
  }

  @Override
  public ItemViewCountProductModel_ swipeMenuVisible(@Nullable SwipeMenuVisible swipeMenuVisible) {
    // onMutation is the library's hook for noticing changes to a model that was already added to a
    // controller. It runs before the value is stored, and every setter below does the same.
    onMutation();
    this.swipeMenuVisible_SwipeMenuVisible = swipeMenuVisible;
    return this;
  }

  @Nullable
  public SwipeMenuVisible swipeMenuVisible() {
    return this.swipeMenuVisible_SwipeMenuVisible;
  }

  @Override
  public ItemViewCountProductModel_ quantity(@Nullable String quantity) {
    onMutation();
    this.quantity_String = quantity;
    return this;
  }

  @Nullable
  public String quantity() {
    return this.quantity_String;
  }

  @Override
  public ItemViewCountProductModel_ name(@Nullable String name) {
    onMutation();
    this.name_String = name;
    return this;
  }

  @Nullable
  public String name() {
    return this.name_String;
  }

  @Override
  public ItemViewCountProductModel_ finalItemPrice(@Nullable String finalItemPrice) {
    onMutation();
    this.finalItemPrice_String = finalItemPrice;
    return this;
  }

  @Nullable
  public String finalItemPrice() {
    return this.finalItemPrice_String;
  }

  @Override
  public ItemViewCountProductModel_ finalItemPriceWithoutDiscount(@Nullable String finalItemPriceWithoutDiscount) {
    onMutation();
    this.finalItemPriceWithoutDiscount_String = finalItemPriceWithoutDiscount;
    return this;
  }

  @Nullable
  public String finalItemPriceWithoutDiscount() {
    return this.finalItemPriceWithoutDiscount_String;
  }

  @Override
  public ItemViewCountProductModel_ discount(@Nullable Integer discount) {
    onMutation();
    this.discount_Integer = discount;
    return this;
  }

  @Nullable
  public Integer discount() {
    return this.discount_Integer;
  }

  @Override
  public ItemViewCountProductModel_ oneCountPrice(@Nullable String oneCountPrice) {
    onMutation();
    this.oneCountPrice_String = oneCountPrice;
    return this;
  }

  @Nullable
  public String oneCountPrice() {
    return this.oneCountPrice_String;
  }

  @Override
  public ItemViewCountProductModel_ listener(@Nullable KeyedProductListener listener) {
    onMutation();
    this.listener_KeyedProductListener = listener;
    return this;
  }

  @Nullable
  public KeyedProductListener listener() {
    return this.listener_KeyedProductListener;
  }

  @Override
  public ItemViewCountProductModel_ backButtonVisible(boolean backButtonVisible) {
    onMutation();
    this.backButtonVisible_Boolean = backButtonVisible;
    return this;
  }

  public boolean backButtonVisible() {
    return this.backButtonVisible_Boolean;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view comes from buildView and not from a layout resource, so asking for a layout throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ItemViewCountProductModel_ layout(@LayoutRes int layoutRes) {
    // Setting a layout throws for the same reason. Any builder chain that calls layout fails at
    // that call.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ItemViewCountProductModel_ onBind(
      OnModelBoundListener<ItemViewCountProductModel_, ItemViewCountProduct> listener) {
    // The lifecycle listener setters also go through onMutation, since equals and hashCode look at
    // whether these listeners are set.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public ItemViewCountProductModel_ onUnbind(
      OnModelUnboundListener<ItemViewCountProductModel_, ItemViewCountProduct> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public ItemViewCountProductModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemViewCountProductModel_, ItemViewCountProduct> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public ItemViewCountProductModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemViewCountProductModel_, ItemViewCountProduct> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public ItemViewCountProduct buildView(ViewGroup parent) {
    // Creates the row view from the parent's context, which gives it the parent's theme and
    // resources.
    ItemViewCountProduct view = new ItemViewCountProduct(parent.getContext());
    // Margin-aware layout params let the row take the full parent width and only the height its
    // content needs.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public int getViewType() {
    // Returns zero because no layout resource backs this view.
    return 0;
  }

  @Override
  public void bind(ItemViewCountProduct object) {
    // Full bind: every value, null included, is pushed to the view, so anything left from a
    // previous row is overwritten.
    super.bind(object);
    object.setName(name_String);
    object.setSwipeMenuVisible(swipeMenuVisible_SwipeMenuVisible);
    object.setFinalItemPrice(finalItemPrice_String);
    object.setQuantity(quantity_String);
    object.setDiscount(discount_Integer);
    object.setListener(listener_KeyedProductListener);
    object.setBackButtonVisible(backButtonVisible_Boolean);
    object.setFinalItemPriceWithoutDiscount(finalItemPriceWithoutDiscount_String);
    object.setOneCountPrice(oneCountPrice_String);
  }

  @Override
  public void bind(ItemViewCountProduct object, EpoxyModel previousModel) {
    // With no previous model, or one of another class, there is nothing to compare against, so the
    // full bind is used.
    if (!(previousModel instanceof ItemViewCountProductModel_)) {
      bind(object);
      return;
    }
    ItemViewCountProductModel_ that = (ItemViewCountProductModel_) previousModel;
    super.bind(object);
    // Partial bind calls only the setters whose values differ from the previous model's. For
    // example, if only quantity changed from "2" to "3", setQuantity alone is called and the view
    // keeps all its other values.
    if (name_String != null ? !name_String.equals(that.name_String) : that.name_String != null) {
      object.setName(name_String);
    }
    if (swipeMenuVisible_SwipeMenuVisible != null ? !swipeMenuVisible_SwipeMenuVisible.equals(that.swipeMenuVisible_SwipeMenuVisible) : that.swipeMenuVisible_SwipeMenuVisible != null) {
      object.setSwipeMenuVisible(swipeMenuVisible_SwipeMenuVisible);
    }
    if (finalItemPrice_String != null ? !finalItemPrice_String.equals(that.finalItemPrice_String) : that.finalItemPrice_String != null) {
      object.setFinalItemPrice(finalItemPrice_String);
    }
    if (quantity_String != null ? !quantity_String.equals(that.quantity_String) : that.quantity_String != null) {
      object.setQuantity(quantity_String);
    }
    if (discount_Integer != null ? !discount_Integer.equals(that.discount_Integer) : that.discount_Integer != null) {
      object.setDiscount(discount_Integer);
    }
    if (listener_KeyedProductListener != null ? !listener_KeyedProductListener.equals(that.listener_KeyedProductListener) : that.listener_KeyedProductListener != null) {
      object.setListener(listener_KeyedProductListener);
    }
    // The primitive flag is compared with != because it cannot be null.
    if (backButtonVisible_Boolean != that.backButtonVisible_Boolean) {
      object.setBackButtonVisible(backButtonVisible_Boolean);
    }
    if (finalItemPriceWithoutDiscount_String != null ? !finalItemPriceWithoutDiscount_String.equals(that.finalItemPriceWithoutDiscount_String) : that.finalItemPriceWithoutDiscount_String != null) {
      object.setFinalItemPriceWithoutDiscount(finalItemPriceWithoutDiscount_String);
    }
    if (oneCountPrice_String != null ? !oneCountPrice_String.equals(that.oneCountPrice_String) : that.oneCountPrice_String != null) {
      object.setOneCountPrice(oneCountPrice_String);
    }
  }

  @Override
  public ItemViewCountProductModel_ reset() {
    // Restores every field to its declaration default (null, or false for the flag), then lets the
    // base class reset its own state.
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    swipeMenuVisible_SwipeMenuVisible = null;
    quantity_String = null;
    name_String = null;
    finalItemPrice_String = null;
    finalItemPriceWithoutDiscount_String = null;
    discount_Integer = null;
    oneCountPrice_String = null;
    listener_KeyedProductListener = null;
    backButtonVisible_Boolean = false;
    super.reset();
    return this;
  }

  @Override
  public ItemViewCountProductModel_ hide() {
    // hide, show and spanSizeOverride pass straight to the base class and only narrow the return
    // type so the builder chain can continue.
    super.hide();
    return this;
  }

  @Override
  public ItemViewCountProductModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemViewCountProductModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemViewCountProductModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * Each id overload hands the id inputs to the base class unchanged and returns this model for
   * chaining.
   */
  @Override
  public ItemViewCountProductModel_ id(@androidx.annotation.Nullable Number... _epoxyIdHashCodeInputs) {
    super.id(_epoxyIdHashCodeInputs);
    return this;
  }

  @Override
  public ItemViewCountProductModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemViewCountProductModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemViewCountProductModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemViewCountProductModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... _epoxyIdHashCodeInputs) {
    super.id(key, _epoxyIdHashCodeInputs);
    return this;
  }

  @Override
  public ItemViewCountProductModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
