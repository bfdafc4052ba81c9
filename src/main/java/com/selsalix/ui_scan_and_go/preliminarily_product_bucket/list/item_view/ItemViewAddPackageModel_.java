/*
 * Describes one row of an Epoxy list: a view of type ItemViewAddPackage showing a price and a
 * switch, with a listener for adding a package. Fluent setters record a price (required), a
 * nullable switch state and the listener, plus optional lifecycle and visibility listeners. Each
 * setter calls onMutation and returns the model so calls can be chained. addTo checks that a price
 * was given, bind copies the values onto the view, and the two-argument bind copies only values
 * that differ from the previous model. equals and hashCode let Epoxy's diffing decide when a row
 * must be rebound.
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
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.listeners.KeyedAddPackageListener;

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ItemViewAddPackageModel_ extends EpoxyModel<ItemViewAddPackage> implements GeneratedModel<ItemViewAddPackage>, ItemViewAddPackageModelBuilder {
  /**
   * Called from handlePostBind once the view is bound. equals and hashCode only check whether it
   * is null, not which listener it is.
   */
  public OnModelBoundListener<ItemViewAddPackageModel_, ItemViewAddPackage> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<ItemViewAddPackageModel_, ItemViewAddPackage> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<ItemViewAddPackageModel_, ItemViewAddPackage> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<ItemViewAddPackageModel_, ItemViewAddPackage> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Records which attributes were set explicitly. Only bit 1 is ever set, by price(String), and it
   * is the only bit addTo checks; reset clears the bits.
   */
  public final BitSet assignedFields = new BitSet(3);

  @Nullable
  public KeyedAddPackageListener addPackageListener = null;

  /**
   * Marked non-null but stays null until price(String) is called; addTo rejects a model whose
   * price was never assigned.
   */
  @NotNull
  public String price;

  /**
   * Null is allowed and is passed to the view as is in both bind methods.
   */
  @Nullable
  public Boolean switchState = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The price check comes after the model has been handed to the controller, so a missing price
    // shows up as an exception from the controller's model building.
    addWithDebugValidation(controller);

    // Bit 1 stands for price. For example, a model built with only switchState(true) and an id
    // fails here.
    if (!assignedFields.get(1)) {
      throw new IllegalStateException("A value is required for setPrice");
    }
  }

  @Override
  public ItemViewAddPackage buildView(ViewGroup parent) {
    // The view is created in code from the parent's context rather than inflated, which is why
    // getDefaultLayout and layout throw.
    ItemViewAddPackage v = new ItemViewAddPackage(parent.getContext());
    // Full width, height fitting the content, with margin-aware layout params.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public void handlePreBind(final EpoxyViewHolder holder, final ItemViewAddPackage object,
      final int position) {
    // Fails when a setter ran between addTo and binding, because models must not change once they
    // are added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @SuppressWarnings({ "unchecked" })
  @Override
  public void handlePostBind(final ItemViewAddPackage object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Runs after bind has pushed all values, so the listener sees a fully populated view.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // A second check catches a bound listener that mutated the model during binding.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ItemViewAddPackage object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      // The unbind listener runs before clear, so it still sees the view in its bound state.
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Resets the view so a recycled view keeps no price, switch state or listener from this row.
    object.clear();
  }

  /**
   Register a listener that will be called when this model is bound to a view.

   @param listener May be null to remove the current listener.
   */
  public ItemViewAddPackageModel_ onBind(
      OnModelBoundListener<ItemViewAddPackageModel_, ItemViewAddPackage> listener) {
    // onMutation comes before the assignment so Epoxy can flag changes to a model already added to
    // a controller; the same pattern is used in every setter.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   Register a listener that will be called when this model is unbound from a view.
   <p>

   @param listener May be null to remove the current listener.
   */
  public ItemViewAddPackageModel_ onUnbind(
      OnModelUnboundListener<ItemViewAddPackageModel_, ItemViewAddPackage> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   Register a listener that will be called when the visibility of this model's view has changed.
   <p>

   @param listener May be null to remove the current listener.
   */
  public ItemViewAddPackageModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemViewAddPackageModel_, ItemViewAddPackage> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   Register a listener that will be called when this model visibility state has changed.
   <p>

   @param listener May be null to remove the current listener.
   */
  public ItemViewAddPackageModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemViewAddPackageModel_, ItemViewAddPackage> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ItemViewAddPackage object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The registered listener is notified first, then the base class handles the event.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public void onVisibilityStateChanged(int visibilityState, ItemViewAddPackage object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // Same order as onVisibilityChanged: model listener first, then super.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * The listener is compared with equals, so a listener that is not equal to the previous model's
   * makes the models differ, and the diff bind sets it on the view again.
   */
  public ItemViewAddPackageModel_ addPackageListener(@Nullable KeyedAddPackageListener addPackageListener) {
    onMutation();
    this.addPackageListener = addPackageListener;
    return this;
  }

  @Nullable
  public KeyedAddPackageListener addPackageListener() {
    return addPackageListener;
  }

  public ItemViewAddPackageModel_ price(@NotNull String price) {
    // The null check comes before setting bit 1, so a rejected call leaves both the bit and the
    // field unchanged.
    if (price == null) {
      throw new IllegalArgumentException("price cannot be null");
    }
    assignedFields.set(1);
    onMutation();
    this.price = price;
    return this;
  }

  @NotNull
  public String price() {
    return price;
  }

  /**
   * Does not touch assignedFields; the switch state is optional and null is a valid value.
   */
  public ItemViewAddPackageModel_ switchState(@Nullable Boolean switchState) {
    onMutation();
    this.switchState = switchState;
    return this;
  }

  @Nullable
  public Boolean switchState() {
    return switchState;
  }

  @Override
  public void bind(ItemViewAddPackage object) {
    super.bind(object);
    // Sets switch state, price and listener in that order, with no null checks; nulls reach the
    // view setters directly.
    object.setSwitchState(switchState);

    object.setPrice(price);

    object.setAddPackageListener(addPackageListener);

  }

  @Override
  public void bind(final ItemViewAddPackage object, EpoxyModel previousModel) {
    // If the previous model is of another type there is nothing to compare, so everything is
    // bound.
    if (!(previousModel instanceof ItemViewAddPackageModel_)) {
      bind(object);
      return;
    }
    ItemViewAddPackageModel_ that = (ItemViewAddPackageModel_) previousModel;
    super.bind(object);
    // Calls the setter only when nullness differs or the values are not equal. For example,
    // previous true and new null takes the first branch; previous true and new true makes no call.
    if ((switchState == null) != (that.switchState == null)) {
      object.setSwitchState(switchState);
    } else if (switchState != null && !switchState.equals(that.switchState)) {
        object.setSwitchState(switchState);
    }
    // Same rule for price: "9.99" to "9.99" skips setPrice, "9.99" to "10.49" calls it.
    if ((price == null) != (that.price == null)) {
      object.setPrice(price);
    } else if (price != null && !price.equals(that.price)) {
        object.setPrice(price);
    }
    // Listeners go through equals here too, so a listener equal to the previous one is not set
    // again.
    if ((addPackageListener == null) != (that.addPackageListener == null)) {
      object.setAddPackageListener(addPackageListener);
    } else if (addPackageListener != null && !addPackageListener.equals(that.addPackageListener)) {
        object.setAddPackageListener(addPackageListener);
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public ItemViewAddPackageModel_ id(long id) {
    // Every id overload passes to EpoxyModel and returns this model type so chaining keeps the
    // concrete type.
    super.id(id);
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public ItemViewAddPackageModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public ItemViewAddPackageModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public ItemViewAddPackageModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public ItemViewAddPackageModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public ItemViewAddPackageModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // No layout resource exists for this row, so asking for one always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row; in a grid with 3 spans this returns 3.
    return totalSpanCount;
  }

  @SuppressWarnings("unchecked")
  @Override
  public ItemViewAddPackageModel_ layout(@LayoutRes int layoutRes) {
    // Setting a layout resource is rejected for the same reason getDefaultLayout throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @SuppressWarnings("unchecked")
  @Override
  public ItemViewAddPackageModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // The override callback is stored by the base class; returning this keeps chaining typed.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public ItemViewAddPackageModel_ show(boolean show) {
      // show, show() and hide only change visibility through the base class and return this.
      super.show(show);
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public ItemViewAddPackageModel_ show() {
      super.show();
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public ItemViewAddPackageModel_ hide() {
      super.hide();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ItemViewAddPackageModel_)) return false;
    if (!super.equals(o)) return false;
    ItemViewAddPackageModel_ that = (ItemViewAddPackageModel_) o;
    // The four lifecycle listeners count only by presence, so two models with different non-null
    // bound listeners still compare equal on that field.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Data fields are compared with equals, treating two nulls as equal.
    if (addPackageListener != null ? !addPackageListener.equals(that.addPackageListener) : that.addPackageListener != null) {
      return false;
    }
    if (price != null ? !price.equals(that.price) : that.price != null) {
      return false;
    }
    if (switchState != null ? !switchState.equals(that.switchState) : that.switchState != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each lifecycle listener adds 1 or 0, and the data fields add their own hash
    // codes, so equal models hash alike.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (addPackageListener != null ? addPackageListener.hashCode() : 0);
    result = 31 * result + (price != null ? price.hashCode() : 0);
    result = 31 * result + (switchState != null ? switchState.hashCode() : 0);
    return result;
  }

  @Override
  public int getViewType() {
    // A fixed 0, so the view type never depends on a layout id, which this model does not have.
    return 0;
  }

  @Override
  public String toString() {
    // Lists only the three data fields, followed by the base class text; lifecycle listeners are
    // left out.
    return "ItemViewAddPackageModel_{" +
        "addPackageListener_KeyedAddPackageListener=" + addPackageListener +
        ", price_String=" + price +
        ", switchState_Boolean=" + switchState +
        "}" + super.toString();
  }

  @Override
  public ItemViewAddPackageModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Clearing the bits means price(String) must be called again before the next addTo, or it
    // throws.
    assignedFields.clear();
    addPackageListener = null;
    price = null;
    switchState = null;
    // Fields are cleared first, then the base class resets its own state, such as id and
    // visibility.
    super.reset();
    return this;
  }
}
