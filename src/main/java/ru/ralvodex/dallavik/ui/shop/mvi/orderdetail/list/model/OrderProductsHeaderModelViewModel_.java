/*
 * Describes one full-width list row that shows a count, an expanded flag and a click callback, as
 * an Epoxy model whose view is built in code rather than inflated from a layout. Callers configure
 * it through chained setters (the property and listener setters each call onMutation first) and
 * then add it to an EpoxyController; Epoxy later calls buildView, one of the two bind methods, and
 * unbind. equals and hashCode decide when Epoxy treats the row as changed: the four lifecycle
 * listeners count only by being set or not, while count, expanded and clickListener are compared
 * by value.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.list.model;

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

import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;

public class OrderProductsHeaderModelViewModel_ extends EpoxyModel<OrderProductsHeaderModelView>
    implements GeneratedModel<OrderProductsHeaderModelView>, OrderProductsHeaderModelViewModelBuilder {
  /**
   * Called after each bind with the adapter position; like the three listener fields below, only
   * whether it is set takes part in equals and hashCode.
   */
  public OnModelBoundListener<OrderProductsHeaderModelViewModel_, OrderProductsHeaderModelView> boundListener;

  public OnModelUnboundListener<OrderProductsHeaderModelViewModel_, OrderProductsHeaderModelView> unboundListener;

  public OnModelVisibilityStateChangedListener<OrderProductsHeaderModelViewModel_, OrderProductsHeaderModelView> visibilityStateListener;

  public OnModelVisibilityChangedListener<OrderProductsHeaderModelViewModel_, OrderProductsHeaderModelView> visibilityListener;

  /**
   * Sent to the view through setCount; starts at 0, which reset restores.
   */
  public int count = 0;

  public boolean expanded = false;

  @Nullable
  public KeyedClickListener clickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // When the controller's debug validation is on, records this model's state at add time so
    // handlePreBind and handlePostBind can detect later changes.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof OrderProductsHeaderModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    OrderProductsHeaderModelViewModel_ that = (OrderProductsHeaderModelViewModel_) o;
    // Lifecycle listeners are compared by null-ness only, so swapping one non-null listener for
    // another, such as a fresh lambda on every build, neither makes the models unequal nor forces
    // a rebind.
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
    if (count != that.count) {
      return false;
    }
    if (expanded != that.expanded) {
      return false;
    }
    // The click listener, unlike the lifecycle listeners, is compared with its own equals; an
    // unequal new instance makes the models differ and the diffing bind then passes it to the
    // view.
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 when set and 0 when null, keeping hashCode consistent
    // with the null-only comparison; count then adds its raw value, so with result r so far and
    // count 5 the step gives 31*r+5.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + count;
    result = 31 * result + (expanded ? 1 : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderProductsHeaderModelViewModel_{"
        + "count_Int=" + count
        + ", expanded_Boolean=" + expanded
        + ", clickListener_KeyedClickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(OrderProductsHeaderModelView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    // Clears the click callback so a recycled view neither holds nor fires this model's listener.
    object.setClickListener(null);
  }

  @Override
  public OrderProductsHeaderModelView buildView(ViewGroup parent) {
    OrderProductsHeaderModelView v = new OrderProductsHeaderModelView(parent.getContext());
    // Fills the parent's width and wraps the content's height; MarginLayoutParams lets margins be
    // applied to the row.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(OrderProductsHeaderModelView object) {
    super.bind(object);
    // A full bind pushes all three properties every time; the two-argument bind at the end skips
    // the ones that did not change.
    object.setClickListener(clickListener);
    object.setExpanded(expanded);
    object.setCount(count);
  }

  @Override
  public void handlePostBind(final OrderProductsHeaderModelView object, int position) {
    if (boundListener != null) {
      // The bound listener runs before the check, so any state change made inside bind or the
      // listener shows up in the validation that follows.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final OrderProductsHeaderModelView object,
      final int position) {
    // Runs before binding to detect changes made between adding the model and binding it, against
    // the state recorded in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being "
        + "bound.", position);

  }

  @Override
  public int getViewType() {
    // Programmatic views have no layout id; Epoxy keys their view type by class instead.
    return 0;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view comes from buildView, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created "
        + "programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row spans the whole grid width: with 3 spans in total it returns 3, whatever the
    // position or item count.
    return totalSpanCount;
  }

  @Override
  public OrderProductsHeaderModelViewModel_ onBind(
      OnModelBoundListener<OrderProductsHeaderModelViewModel_, OrderProductsHeaderModelView> listener) {
    // onMutation runs before the write so Epoxy can flag a setter called after the model was added
    // to a controller; every property and listener setter below follows the same order.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public OrderProductsHeaderModelViewModel_ onUnbind(
      OnModelUnboundListener<OrderProductsHeaderModelViewModel_, OrderProductsHeaderModelView> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public OrderProductsHeaderModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderProductsHeaderModelViewModel_, OrderProductsHeaderModelView> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public OrderProductsHeaderModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderProductsHeaderModelViewModel_, OrderProductsHeaderModelView> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OrderProductsHeaderModelView object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The registered listener hears the change first, then the base model handles it.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OrderProductsHeaderModelView object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public OrderProductsHeaderModelViewModel_ count(int count) {
    onMutation();
    // Stored as given and reaches the view via setCount at the next bind.
    this.count = count;
    return this;
  }

  public int count() {
    return count;
  }

  @Override
  public OrderProductsHeaderModelViewModel_ expanded(boolean expanded) {
    onMutation();
    this.expanded = expanded;
    return this;
  }

  public boolean expanded() {
    return expanded;
  }

  @Override
  public OrderProductsHeaderModelViewModel_ clickListener(@Nullable KeyedClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Nullable
  public KeyedClickListener clickListener() {
    return clickListener;
  }

  @Override
  public OrderProductsHeaderModelViewModel_ id(long id) {
    // Each id overload delegates key handling to the base model and returns this type so it keeps
    // chaining with the property setters.
    super.id(id);
    return this;
  }

  @Override
  public OrderProductsHeaderModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OrderProductsHeaderModelViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public OrderProductsHeaderModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OrderProductsHeaderModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public OrderProductsHeaderModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public OrderProductsHeaderModelViewModel_ layout(@LayoutRes int layoutRes) {
    // Always throws, because the view is constructed in code instead of from a layout.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic "
        + "views.");
  }

  @Override
  public OrderProductsHeaderModelViewModel_ spanSizeOverride(@androidx.annotation.Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public OrderProductsHeaderModelViewModel_ reset() {
    // Returns every listener and property to its field default before the base reset, so a reused
    // model behaves like a new one.
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    count = 0;
    expanded = false;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public OrderProductsHeaderModelViewModel_ show() {
    // show and hide only re-type the base result so visibility can be chained with the other
    // setters.
    super.show();
    return this;
  }

  @Override
  public OrderProductsHeaderModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OrderProductsHeaderModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public void bind(OrderProductsHeaderModelView object, EpoxyModel previousModel) {
    // A previous model of another type offers no baseline to diff against, so the view gets a full
    // bind.
    if (!(previousModel instanceof OrderProductsHeaderModelViewModel_)) {
      bind(object);
      return;
    }
    OrderProductsHeaderModelViewModel_ that = (OrderProductsHeaderModelViewModel_) previousModel;
    super.bind(object);
    // Only properties that differ from the previous model are pushed; for example, going from
    // count 2 to count 3 with the same expanded flag and an equal listener calls only setCount(3).
    if ((clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null)) {
      object.setClickListener(clickListener);
    }
    if (expanded != that.expanded) {
      object.setExpanded(expanded);
    }
    if (count != that.count) {
      object.setCount(count);
    }
  }
}
