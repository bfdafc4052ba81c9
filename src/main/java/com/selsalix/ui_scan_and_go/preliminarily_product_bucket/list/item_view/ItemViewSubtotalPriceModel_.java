/*
 * Models a full-width subtotal row whose view is built in code rather than from a layout. It
 * creates an ItemViewSubtotalPrice view, writes the subtotal string into it on bind, and forwards
 * bind, unbind and visibility events to optional listeners. The subtotal is the only required
 * value: its setter marks bit 0 of requiredFlags, and addTo refuses a model whose bit is clear.
 * When Epoxy rebinds a position with the previous model, only a changed subtotal is written to the
 * view. reset clears the flag and every field so the instance can be reused.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;

/**
 * Generated file. Do not modify! */
public class ItemViewSubtotalPriceModel_ extends EpoxyModel<ItemViewSubtotalPrice> implements GeneratedModel<ItemViewSubtotalPrice>, ItemViewSubtotalPriceModelBuilder {
  public OnModelBoundListener<ItemViewSubtotalPriceModel_, ItemViewSubtotalPrice> boundListener;

  public OnModelUnboundListener<ItemViewSubtotalPriceModel_, ItemViewSubtotalPrice> unboundListener;

  public OnModelVisibilityStateChangedListener<ItemViewSubtotalPriceModel_, ItemViewSubtotalPrice> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<ItemViewSubtotalPriceModel_, ItemViewSubtotalPrice> visibilityChangedListener;

  /**
   * Holds one bit per required property. Bit 0 stands for subtotal: subtotal(...) sets it and
   * reset clears it.
   */
  public final BitSet requiredFlags = new BitSet(1);

  /**
   * Null only before subtotal(...) is first called or after reset, because the setter never stores
   * null.
   */
  public @NotNull String subtotal;

  public ItemViewSubtotalPriceModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The required-value check runs after the model has already been handed to the controller, so
    // a missing subtotal shows up as an IllegalStateException thrown by addTo itself.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!requiredFlags.get(0)) {
      throw new IllegalStateException("A value is required for setSubtotal");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemViewSubtotalPriceModel_)) return false;
    if (!super.equals(o)) return false;
    ItemViewSubtotalPriceModel_ that = (ItemViewSubtotalPriceModel_) o;
    // Listeners count only by presence, so replacing one non-null listener with another keeps the
    // models equal and does not force a rebind.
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
    if (subtotal != null ? !subtotal.equals(that.subtotal) : that.subtotal != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Follows equals: each listener adds 1 or 0, then the subtotal adds its hash or 0. The
    // add-time and bind-time checks compare this result.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (subtotal != null ? subtotal.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ItemViewSubtotalPriceModel_{" +
        "subtotal_String=" + subtotal +
        "}" + super.toString();
  }

  @Override
  public void bind(ItemViewSubtotalPrice object) {
    super.bind(object);
    // The full bind always writes the subtotal, even if the view already shows it.
    object.setSubtotal(subtotal);
  }

  @Override
  public void bind(ItemViewSubtotalPrice object, EpoxyModel previousModel) {
    // Falls back to the full bind when there is no comparable previous model, for example when the
    // previous model is of another class.
    if (!(previousModel instanceof ItemViewSubtotalPriceModel_)) {
      bind(object);
      return;
    }
    ItemViewSubtotalPriceModel_ that = (ItemViewSubtotalPriceModel_) previousModel;
    super.bind(object);
    // Example: a previous subtotal of "10.00" and a new one of "10.00" skips the setter, while a
    // new "12.50" writes it. A null on exactly one side also counts as a change.
    if (subtotal != null ? !subtotal.equals(that.subtotal) : that.subtotal != null) {
      object.setSubtotal(subtotal);
    }
  }

  @Override
  public void unbind(ItemViewSubtotalPrice object) {
    // The inherited unbind runs before the listener is told.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      ItemViewSubtotalPrice view) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ItemViewSubtotalPrice view) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public ItemViewSubtotalPriceModel_ subtotal(@NotNull String subtotal) {
    // Rejects null before touching any state, so a failed call neither sets the required flag nor
    // counts as a mutation.
    if (subtotal == null) {
      throw new IllegalArgumentException("subtotal cannot be null");
    }
    this.requiredFlags.set(0);
    onMutation();
    this.subtotal = subtotal;
    return this;
  }

  public @NotNull String subtotal() {
    return subtotal;
  }

  /**
   * Listener setters count as mutations like subtotal(...), so they belong before addTo.
   */
  @Override
  public ItemViewSubtotalPriceModel_ onBind(
      OnModelBoundListener<ItemViewSubtotalPriceModel_, ItemViewSubtotalPrice> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public ItemViewSubtotalPriceModel_ onUnbind(
      OnModelUnboundListener<ItemViewSubtotalPriceModel_, ItemViewSubtotalPrice> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public ItemViewSubtotalPriceModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemViewSubtotalPriceModel_, ItemViewSubtotalPrice> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public ItemViewSubtotalPriceModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemViewSubtotalPriceModel_, ItemViewSubtotalPrice> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public ItemViewSubtotalPriceModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemViewSubtotalPriceModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemViewSubtotalPriceModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ItemViewSubtotalPriceModel_ reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    // Clearing the bit means a reused model must get a new subtotal before its next addTo, or
    // addTo throws.
    this.requiredFlags.clear();
    subtotal = null;
    super.reset();
    return this;
  }

  @Override
  public ItemViewSubtotalPriceModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ItemViewSubtotalPriceModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemViewSubtotalPriceModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemViewSubtotalPriceModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemViewSubtotalPriceModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemViewSubtotalPriceModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ItemViewSubtotalPriceModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * The view comes from buildView, so both reading a layout id and setting one throw
   * UnsupportedOperationException.
   */
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ItemViewSubtotalPriceModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public int getViewType() {
    // Returns 0 instead of a layout id, since this model has no layout.
    return 0;
  }

  @Override
  public ItemViewSubtotalPrice buildView(ViewGroup parent) {
    // The view spans the parent's full width and wraps its content height.
    ItemViewSubtotalPrice view = new ItemViewSubtotalPrice(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span, so in a grid the subtotal fills its own row; with 3 spans per row it
    // returns 3 at any position.
    return totalSpanCount;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ItemViewSubtotalPrice object,
      final int position) {
    // Throws if the current hash differs from the one recorded in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ItemViewSubtotalPrice object, int position) {
    // The listener runs before the check, so a listener that changes this model causes a throw
    // once it returns.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
}
