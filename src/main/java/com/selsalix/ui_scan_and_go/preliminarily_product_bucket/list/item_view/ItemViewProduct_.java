/*
 * Describes one product row for an Epoxy list. It adds four lifecycle listener slots and chainable
 * setters on top of ItemViewProduct, whose fields hold the row's texts, prices, discount, two
 * flags and a KeyedProductListener. A controller configures the model through the setters and
 * calls addTo. Epoxy then creates a Holder and runs handlePreBind, the inherited bind and
 * handlePostBind. equals and hashCode cover every field, so diffing can tell when a row must be
 * rebound, and the same hash backs the checks that the model was not changed after it was added.
 * reset returns all state to null or false so the instance can be reused.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view;

import android.view.ViewParent;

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
 * Generated file. Do not modify! */
public class ItemViewProduct_ extends ItemViewProduct
    implements GeneratedModel<ItemViewProduct.Holder>, ItemViewProductBuilder {
  /**
   * Called from handlePostBind after each bind, with the row's adapter position, and set through
   * onBind. equals and hashCode look only at whether it is null, so swapping one non-null listener
   * for another leaves the model equal.
   */
  public OnModelBoundListener<ItemViewProduct_, ItemViewProduct.Holder> boundListener;

  public OnModelUnboundListener<ItemViewProduct_, ItemViewProduct.Holder> unboundListener;

  /**
   * Notified in onVisibilityStateChanged before the inherited handling runs; like the other three
   * listener fields, only its presence counts in equals and hashCode.
   */
  public OnModelVisibilityStateChangedListener<ItemViewProduct_, ItemViewProduct.Holder> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<ItemViewProduct_, ItemViewProduct.Holder> visibilityChangedListener;

  public ItemViewProduct_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo hands the model to the controller first, and addWithDebugValidation then lets
    // the base model record its hash for the later validateStateHasNotChangedSinceAdded checks,
    // which is why every field read in hashCode matters.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    // Checks run from cheapest to costliest: identity, then type, then the base model's fields,
    // then listener presence, then each row value.
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemViewProduct_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemViewProduct_ that = (ItemViewProduct_) o;
    // Example: model A with bound listener L1 and model B with L2 pass this check, while a model B
    // with no bound listener fails it.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // Nullable values match when both are null or when equals holds; a null on only one side makes
    // the models differ.
    if (getSwipeMenuVisible() != null ? !getSwipeMenuVisible().equals(that.getSwipeMenuVisible()) : that.getSwipeMenuVisible() != null) {
      return false;
    }
    if (getQuantity() != null ? !getQuantity().equals(that.getQuantity()) : that.getQuantity() != null) {
      return false;
    }
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
      return false;
    }
    if (getItemPriceWithoutDiscount() != null ? !getItemPriceWithoutDiscount().equals(that.getItemPriceWithoutDiscount()) : that.getItemPriceWithoutDiscount() != null) {
      return false;
    }
    if (getActualItemPrice() != null ? !getActualItemPrice().equals(that.getActualItemPrice()) : that.getActualItemPrice() != null) {
      return false;
    }
    if (getFinalItemPrice() != null ? !getFinalItemPrice().equals(that.getFinalItemPrice()) : that.getFinalItemPrice() != null) {
      return false;
    }
    if (getDiscount() != null ? !getDiscount().equals(that.getDiscount()) : that.getDiscount() != null) {
      return false;
    }
    if (getWeightVisible() != that.getWeightVisible()) {
      return false;
    }
    if (getBackButtonVisible() != that.getBackButtonVisible()) {
      return false;
    }
    // Unlike the four listener fields, the KeyedProductListener is compared with its own equals,
    // so two listener instances that are not equal make otherwise identical rows differ and cause
    // a rebind.
    if (getKeyedProductListener() != null ? !getKeyedProductListener().equals(that.getKeyedProductListener()) : that.getKeyedProductListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field, so equal models hash alike; each listener and each boolean
    // adds 1 or 0. Example: with a base hash of 0 and only boundListener set, the first step gives
    // 31*0+1 = 1 and the next gives 31*1+0 = 31.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getSwipeMenuVisible() != null ? getSwipeMenuVisible().hashCode() : 0);
    result = 31 * result + (getQuantity() != null ? getQuantity().hashCode() : 0);
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getItemPriceWithoutDiscount() != null ? getItemPriceWithoutDiscount().hashCode() : 0);
    result = 31 * result + (getActualItemPrice() != null ? getActualItemPrice().hashCode() : 0);
    result = 31 * result + (getFinalItemPrice() != null ? getFinalItemPrice().hashCode() : 0);
    result = 31 * result + (getDiscount() != null ? getDiscount().hashCode() : 0);
    result = 31 * result + (getWeightVisible() ? 1 : 0);
    result = 31 * result + (getBackButtonVisible() ? 1 : 0);
    result = 31 * result + (getKeyedProductListener() != null ? getKeyedProductListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the row values but not the four listener fields, then appends the base model's text.
    return "ItemViewProduct_{" +
        "swipeMenuVisible=" + getSwipeMenuVisible() +
        ", quantity=" + getQuantity() +
        ", name=" + getName() +
        ", itemPriceWithoutDiscount=" + getItemPriceWithoutDiscount() +
        ", actualItemPrice=" + getActualItemPrice() +
        ", finalItemPrice=" + getFinalItemPrice() +
        ", discount=" + getDiscount() +
        ", weightVisible=" + getWeightVisible() +
        ", backButtonVisible=" + getBackButtonVisible() +
        ", keyedProductListener=" + getKeyedProductListener() +
        "}" + super.toString();
  }

  @Override
  public void unbind(ItemViewProduct.Holder holder) {
    // The inherited unbind finishes before the unbound listener is told, so the listener sees the
    // holder after that step.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ItemViewProduct.Holder object,
      final int position) {
    // Runs before binding and throws if the model's hash no longer matches the one recorded in
    // addTo, which catches setter calls made after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ItemViewProduct.Holder view) {
    // The listener hears first and the inherited handling runs after it, the reverse of the order
    // in unbind.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ItemViewProduct.Holder view) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public ItemViewProduct_ swipeMenuVisible(@Nullable SwipeMenuVisible swipeMenuVisible) {
    // Each value setter calls onMutation before writing, so the Epoxy base can flag a change to a
    // model already added. It then stores the value through the ItemViewProduct setter and returns
    // this for chaining.
    onMutation();
    super.setSwipeMenuVisible(swipeMenuVisible);
    return this;
  }

  /**
   * Getters like this one read the stored value back and, unlike the setters, do not call
   * onMutation.
   */
  @Nullable
  public SwipeMenuVisible swipeMenuVisible() {
    return super.getSwipeMenuVisible();
  }

  @Override
  public ItemViewProduct_ quantity(@Nullable String quantity) {
    onMutation();
    super.setQuantity(quantity);
    return this;
  }

  @Nullable
  public String quantity() {
    return super.getQuantity();
  }

  @Override
  public ItemViewProduct_ name(@Nullable String name) {
    onMutation();
    super.setName(name);
    return this;
  }

  @Nullable
  public String name() {
    return super.getName();
  }

  @Override
  public ItemViewProduct_ itemPriceWithoutDiscount(@Nullable String itemPriceWithoutDiscount) {
    onMutation();
    super.setItemPriceWithoutDiscount(itemPriceWithoutDiscount);
    return this;
  }

  @Nullable
  public String itemPriceWithoutDiscount() {
    return super.getItemPriceWithoutDiscount();
  }

  @Override
  public ItemViewProduct_ actualItemPrice(@Nullable String actualItemPrice) {
    onMutation();
    super.setActualItemPrice(actualItemPrice);
    return this;
  }

  @Nullable
  public String actualItemPrice() {
    return super.getActualItemPrice();
  }

  @Override
  public ItemViewProduct_ finalItemPrice(@Nullable String finalItemPrice) {
    onMutation();
    super.setFinalItemPrice(finalItemPrice);
    return this;
  }

  @Nullable
  public String finalItemPrice() {
    return super.getFinalItemPrice();
  }

  @Override
  public ItemViewProduct_ discount(@Nullable Integer discount) {
    onMutation();
    super.setDiscount(discount);
    return this;
  }

  @Nullable
  public Integer discount() {
    return super.getDiscount();
  }

  @Override
  public ItemViewProduct_ weightVisible(boolean weightVisible) {
    onMutation();
    super.setWeightVisible(weightVisible);
    return this;
  }

  public boolean weightVisible() {
    return super.getWeightVisible();
  }

  @Override
  public ItemViewProduct_ backButtonVisible(boolean backButtonVisible) {
    onMutation();
    super.setBackButtonVisible(backButtonVisible);
    return this;
  }

  public boolean backButtonVisible() {
    return super.getBackButtonVisible();
  }

  @Override
  public ItemViewProduct_ keyedProductListener(@Nullable KeyedProductListener keyedProductListener) {
    onMutation();
    super.setKeyedProductListener(keyedProductListener);
    return this;
  }

  @Nullable
  public KeyedProductListener keyedProductListener() {
    return super.getKeyedProductListener();
  }

  /**
   * Listener setters count as mutations just like the value setters, so they belong before addTo.
   */
  @Override
  public ItemViewProduct_ onBind(
      OnModelBoundListener<ItemViewProduct_, ItemViewProduct.Holder> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public ItemViewProduct_ onUnbind(
      OnModelUnboundListener<ItemViewProduct_, ItemViewProduct.Holder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public ItemViewProduct_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemViewProduct_, ItemViewProduct.Holder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public ItemViewProduct_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemViewProduct_, ItemViewProduct.Holder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public ItemViewProduct_ show() {
    // show, hide, id, spanSizeOverride and layout only delegate to the base and narrow the return
    // type, so chained calls keep the concrete model type.
    super.show();
    return this;
  }

  @Override
  public ItemViewProduct_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemViewProduct_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ItemViewProduct_ reset() {
    // Clears the four listeners, nulls every nullable field and sets both flags to false before
    // the base reset, so a reused instance carries no value from its last use.
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    super.setSwipeMenuVisible(null);
    super.setQuantity(null);
    super.setName(null);
    super.setItemPriceWithoutDiscount(null);
    super.setActualItemPrice(null);
    super.setFinalItemPrice(null);
    super.setDiscount(null);
    super.setWeightVisible(false);
    super.setBackButtonVisible(false);
    super.setKeyedProductListener(null);
    super.reset();
    return this;
  }

  @Override
  public ItemViewProduct_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ItemViewProduct_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemViewProduct_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemViewProduct_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemViewProduct_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemViewProduct_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ItemViewProduct_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemViewProduct_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemViewProduct.Holder createNewHolder(ViewParent parent) {
    // A fresh, empty Holder is made for each view holder; the parent argument is not used.
    return new ItemViewProduct.Holder();
  }

  @Override
  public void handlePostBind(final ItemViewProduct.Holder object, int position) {
    // The bound listener runs before the hash check, so a listener that calls a setter on this
    // model makes the check throw with the "during the bind call" message.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
}
