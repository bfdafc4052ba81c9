/*
 * Holds the state of one weighed-product row for an Epoxy list and reports when Epoxy binds,
 * unbinds or changes the row's visibility. It adds chainable setters over ItemViewWeightProduct's
 * properties, and each one calls onMutation before storing its value. Epoxy's bind, unbind and
 * visibility callbacks pass through here to optional listeners. equals and hashCode cover every
 * displayed property but record only whether each of the four Epoxy listeners is set, and that
 * decides whether a changed model counts as different. reset returns all of it to defaults before
 * the base reset runs.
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
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.listeners.KeyedWeightProductListener;

import java.math.BigDecimal;

import org.jetbrains.annotations.Nullable;

/**
 * Every setter returns this as ItemViewWeightProduct_ rather than the base type, so calls chain
 * without casts.
 */
public class ItemViewWeightProduct_ extends ItemViewWeightProduct
    implements GeneratedModel<ItemViewWeightProduct.Holder>, ItemViewWeightProductBuilder {
  /**
   * This and the three listener fields below are set only through onBind, onUnbind and the two
   * onVisibility overloads. equals and hashCode compare them only by whether they are null.
   */
  public OnModelBoundListener<ItemViewWeightProduct_, ItemViewWeightProduct.Holder> modelBoundListener;

  public OnModelUnboundListener<ItemViewWeightProduct_, ItemViewWeightProduct.Holder> modelUnboundListener;

  public OnModelVisibilityStateChangedListener<ItemViewWeightProduct_, ItemViewWeightProduct.Holder> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<ItemViewWeightProduct_, ItemViewWeightProduct.Holder> visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo so the model is already in the controller when its state is
    // recorded for the later validate calls in handlePreBind and handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemViewWeightProduct_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemViewWeightProduct_ that = (ItemViewWeightProduct_) o;
    // Only the presence of each listener counts. Two models with different but non-null bound
    // listeners are equal, so replacing a listener alone does not make a row differ.
    if ((modelBoundListener == null) != (that.modelBoundListener == null)) {
      return false;
    }
    if ((modelUnboundListener == null) != (that.modelUnboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // Each object property uses the same null-safe pattern. Both null counts as equal, and one
    // null with one set counts as unequal.
    if (getSwipeMenuVisible() != null ? !getSwipeMenuVisible().equals(that.getSwipeMenuVisible()) : that.getSwipeMenuVisible() != null) {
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
    if (getTotalWithDiscount() != null ? !getTotalWithDiscount().equals(that.getTotalWithDiscount()) : that.getTotalWithDiscount() != null) {
      return false;
    }
    if (getDiscount() != null ? !getDiscount().equals(that.getDiscount()) : that.getDiscount() != null) {
      return false;
    }
    if (getWeightPrice() != null ? !getWeightPrice().equals(that.getWeightPrice()) : that.getWeightPrice() != null) {
      return false;
    }
    // weightVisible is a primitive boolean, so it is compared directly with no null check.
    if (getWeightVisible() != that.getWeightVisible()) {
      return false;
    }
    if (getWeight() != null ? !getWeight().equals(that.getWeight()) : that.getWeight() != null) {
      return false;
    }
    // Unlike the four Epoxy listeners, keyedProductListener is compared with its own equals. A new
    // listener instance whose class does not override equals makes the models unequal.
    if (getKeyedProductListener() != null ? !getKeyedProductListener().equals(that.getKeyedProductListener()) : that.getKeyedProductListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listener presence adds 1 or 0, matching the null-only comparison in equals. Equal models
    // therefore always hash equally.
    result = 31 * result + (modelBoundListener != null ? 1 : 0);
    result = 31 * result + (modelUnboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getSwipeMenuVisible() != null ? getSwipeMenuVisible().hashCode() : 0);
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getItemPriceWithoutDiscount() != null ? getItemPriceWithoutDiscount().hashCode() : 0);
    result = 31 * result + (getActualItemPrice() != null ? getActualItemPrice().hashCode() : 0);
    result = 31 * result + (getFinalItemPrice() != null ? getFinalItemPrice().hashCode() : 0);
    result = 31 * result + (getTotalWithDiscount() != null ? getTotalWithDiscount().hashCode() : 0);
    result = 31 * result + (getDiscount() != null ? getDiscount().hashCode() : 0);
    result = 31 * result + (getWeightPrice() != null ? getWeightPrice().hashCode() : 0);
    // The boolean contributes 1 for true and 0 for false, mixed in with the same multiply-by-31
    // step as the other fields.
    result = 31 * result + (getWeightVisible() ? 1 : 0);
    result = 31 * result + (getWeight() != null ? getWeight().hashCode() : 0);
    result = 31 * result + (getKeyedProductListener() != null ? getKeyedProductListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the displayed properties and leaves out all listeners. The base class's text is
    // appended after the closing brace.
    return "ItemViewWeightProduct_{"
        + "swipeMenuVisible=" + getSwipeMenuVisible()
        + ", name=" + getName()
        + ", itemPriceWithoutDiscount=" + getItemPriceWithoutDiscount()
        + ", actualItemPrice=" + getActualItemPrice()
        + ", finalItemPrice=" + getFinalItemPrice()
        + ", totalWithDiscount=" + getTotalWithDiscount()
        + ", discount=" + getDiscount()
        + ", weightPrice=" + getWeightPrice()
        + ", weightVisible=" + getWeightVisible()
        + ", weight=" + getWeight()
        + ", keyedProductListener=" + getKeyedProductListener()
        + "}"
        + super.toString();
  }

  @Override
  public ItemViewWeightProduct_ actualItemPrice(@Nullable String actualItemPrice) {
    // onMutation runs before the value is stored, so a change made after the model was added to a
    // controller is caught before it takes effect. The other property setters follow the same
    // order.
    onMutation();
    super.setActualItemPrice(actualItemPrice);
    return this;
  }

  @Override
  public ItemViewWeightProduct.Holder createNewHolder(ViewParent parent) {
    // parent is not used. The Holder starts empty, with no view passed in.
    return new ItemViewWeightProduct.Holder();
  }

  @Override
  public ItemViewWeightProduct_ discount(@Nullable Integer discount) {
    onMutation();
    super.setDiscount(discount);
    return this;
  }

  @Override
  public ItemViewWeightProduct_ finalItemPrice(@Nullable String finalItemPrice) {
    onMutation();
    super.setFinalItemPrice(finalItemPrice);
    return this;
  }

  @Override
  public void handlePostBind(final ItemViewWeightProduct.Holder object, int position) {
    // The bound listener runs before the check below. If the listener changes the model, that
    // change is reported with the position being bound.
    if (modelBoundListener != null) {
      modelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ItemViewWeightProduct.Holder object,
      final int position) {
    // This check runs before any binding. It catches changes made between addTo and this bind, and
    // the message names that window.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ItemViewWeightProduct_ hide() {
    // Only delegates and narrows the return type. Unlike the property setters, it does not call
    // onMutation here.
    super.hide();
    return this;
  }

  @Override
  public ItemViewWeightProduct_ itemPriceWithoutDiscount(
      @Nullable String itemPriceWithoutDiscount) {
    onMutation();
    super.setItemPriceWithoutDiscount(itemPriceWithoutDiscount);
    return this;
  }

  @Override
  public ItemViewWeightProduct_ keyedProductListener(
      @Nullable KeyedWeightProductListener keyedProductListener) {
    // The listener is stored like any other property and takes part in equals and hashCode.
    onMutation();
    super.setKeyedProductListener(keyedProductListener);
    return this;
  }

  @Override
  public ItemViewWeightProduct_ name(@Nullable String name) {
    onMutation();
    super.setName(name);
    return this;
  }

  @Override
  public ItemViewWeightProduct_ onBind(
      OnModelBoundListener<ItemViewWeightProduct_, ItemViewWeightProduct.Holder> listener) {
    // Setting a bound listener counts as a mutation. Going from null to non-null, or back, also
    // changes equality and the hash.
    onMutation();
    this.modelBoundListener = listener;
    return this;
  }

  @Override
  public ItemViewWeightProduct_ onUnbind(
      OnModelUnboundListener<ItemViewWeightProduct_, ItemViewWeightProduct.Holder> listener) {
    onMutation();
    this.modelUnboundListener = listener;
    return this;
  }

  @Override
  public ItemViewWeightProduct_ reset() {
    // Clears every listener and property. weightVisible goes back to false because a primitive
    // cannot be null, and the base reset runs last.
    modelBoundListener = null;
    modelUnboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    super.setSwipeMenuVisible(null);
    super.setName(null);
    super.setItemPriceWithoutDiscount(null);
    super.setActualItemPrice(null);
    super.setFinalItemPrice(null);
    super.setTotalWithDiscount(null);
    super.setDiscount(null);
    super.setWeightPrice(null);
    // The base setter is called directly, bypassing the chainable weightVisible and its onMutation
    // call.
    super.setWeightVisible(false);
    super.setWeight(null);
    super.setKeyedProductListener(null);
    super.reset();
    return this;
  }

  @Override
  public ItemViewWeightProduct_ swipeMenuVisible(
      @Nullable SwipeMenuVisible swipeMenuVisible) {
    onMutation();
    super.setSwipeMenuVisible(swipeMenuVisible);
    return this;
  }

  @Override
  public ItemViewWeightProduct_ totalWithDiscount(@Nullable String totalWithDiscount) {
    onMutation();
    super.setTotalWithDiscount(totalWithDiscount);
    return this;
  }

  @Override
  public ItemViewWeightProduct_ weight(@Nullable BigDecimal weight) {
    onMutation();
    super.setWeight(weight);
    return this;
  }

  @Override
  public ItemViewWeightProduct_ weightPrice(@Nullable String weightPrice) {
    onMutation();
    super.setWeightPrice(weightPrice);
    return this;
  }

  @Override
  public ItemViewWeightProduct_ weightVisible(boolean weightVisible) {
    onMutation();
    super.setWeightVisible(weightVisible);
    return this;
  }

  @Override
  public ItemViewWeightProduct_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemViewWeightProduct_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemViewWeightProduct_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Delegates to the base class and returns this so the call can stay in a chain.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(ItemViewWeightProduct.Holder object) {
    // The base unbind runs before the listener is told, so the listener sees the holder after the
    // base class has finished with it.
    super.unbind(object);
    if (modelUnboundListener != null) {
      modelUnboundListener.onModelUnbound(this, object);
    }
  }

  /**
   * Plain accessor with the same name as the setter but no argument. It reads the base value
   * without calling onMutation.
   */
  @Nullable
  public String actualItemPrice() {
    return super.getActualItemPrice();
  }

  @Nullable
  public Integer discount() {
    return super.getDiscount();
  }

  @Nullable
  public String finalItemPrice() {
    return super.getFinalItemPrice();
  }

  @Nullable
  public String itemPriceWithoutDiscount() {
    return super.getItemPriceWithoutDiscount();
  }

  @Nullable
  public KeyedWeightProductListener keyedProductListener() {
    return super.getKeyedProductListener();
  }

  @Nullable
  public String name() {
    return super.getName();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ItemViewWeightProduct.Holder holder) {
    // The listener gets the raw percentages and pixel sizes before the base class handles the same
    // call.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ItemViewWeightProduct.Holder holder) {
    // The listener is notified first, then the state is passed on to the base class unchanged.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public ItemViewWeightProduct_ show(boolean show) {
    // Passes show straight to the base class; if show is false the row is treated as hidden, as
    // with hide.
    super.show(show);
    return this;
  }

  @Nullable
  public SwipeMenuVisible swipeMenuVisible() {
    return super.getSwipeMenuVisible();
  }

  @Nullable
  public String totalWithDiscount() {
    return super.getTotalWithDiscount();
  }

  @Nullable
  public BigDecimal weight() {
    return super.getWeight();
  }

  @Nullable
  public String weightPrice() {
    return super.getWeightPrice();
  }

  /**
   * Returns a primitive, so after reset it reads false rather than null.
   */
  public boolean weightVisible() {
    return super.getWeightVisible();
  }

  @Override
  public ItemViewWeightProduct_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemViewWeightProduct_, ItemViewWeightProduct.Holder> listener) {
    // Like the other listener setters, this marks a mutation and changes the presence-based
    // equality.
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public ItemViewWeightProduct_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemViewWeightProduct_, ItemViewWeightProduct.Holder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public ItemViewWeightProduct_ id(long id) {
    // Delegates to the base id handling and returns the subtype for chaining. The other id
    // overloads below do the same with other key forms.
    super.id(id);
    return this;
  }

  @Override
  public ItemViewWeightProduct_ id(@androidx.annotation.Nullable Number... ids) {
    // The varargs array is passed through unchanged, so the base class decides how null or empty
    // input is handled.
    super.id(ids);
    return this;
  }

  @Override
  public ItemViewWeightProduct_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ItemViewWeightProduct_ id(@androidx.annotation.Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemViewWeightProduct_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys) {
    // The first key and the rest are passed through as given; this class does not combine them.
    super.id(key1, keys);
    return this;
  }

  @Override
  public ItemViewWeightProduct_ id(@androidx.annotation.Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }
}
