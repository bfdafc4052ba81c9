/*
 * Describes one row of an Epoxy list: the street address, flat, entrance and floor strings, a
 * loading flag and a three-string callback, all shown by an OrderCreationAddressModelView that the
 * model builds in code. Each setter calls onMutation before it changes state, and handlePreBind
 * and handlePostBind check that nothing changed after the model was added to a controller. addTo
 * requires address() to have been called. equals and hashCode compare values, but they compare
 * listeners only by presence. The two-argument bind pushes only the fields that differ from the
 * previous model onto the reused view.
 */
package go.ordering.list.model;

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

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OrderCreationAddressModelViewModel_ extends EpoxyModel<OrderCreationAddressModelView> implements GeneratedModel<OrderCreationAddressModelView>, OrderCreationAddressModelViewModelBuilder {
  public OnModelBoundListener<OrderCreationAddressModelViewModel_, OrderCreationAddressModelView> bindListener;

  public OnModelUnboundListener<OrderCreationAddressModelViewModel_, OrderCreationAddressModelView> unbindListener;

  public OnModelVisibilityStateChangedListener<OrderCreationAddressModelViewModel_, OrderCreationAddressModelView> visibilityStateListener;

  public OnModelVisibilityChangedListener<OrderCreationAddressModelViewModel_, OrderCreationAddressModelView> visibilityListener;

  /**
   * Only bit 1 is ever set, by address(); addTo reads it and reset clears it. The 6 is just the
   * initial capacity.
   */
  public final BitSet setFlags = new BitSet(6);

  public boolean loading = false;

  @NotNull
  public String address;

  @Nullable
  public String flat = null;

  @Nullable
  public String entrance = null;

  @Nullable
  public String floor = null;

  @Nullable
  public Function3<? super String, ? super String, ? super String, Unit> listener = null;

  /**
   * Bit 1 is set only by address(), so a model whose address was never supplied throws
   * IllegalStateException here, after super.addTo has already handed it to the controller.
   */
  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
    if (!setFlags.get(1)) {
      throw new IllegalStateException("A value is required for setAddress");
    }
  }

  /**
   * Strings are compared by value, but the four lifecycle listeners and the callback are compared
   * only by whether they are null. A model that swaps one non-null lambda for another therefore
   * still counts as equal.
   */
  @SuppressWarnings({"unchecked", "UnnecessaryInstanceOfIndicator", "EqualsWhichDoesntCheckParameterClass"})
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof OrderCreationAddressModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    OrderCreationAddressModelViewModel_ that = (OrderCreationAddressModelViewModel_) o;
    if ((bindListener == null) != (that.bindListener == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if (loading != that.loading) {
      return false;
    }
    if (address != null ? !address.equals(that.address) : that.address != null) {
      return false;
    }
    if (flat != null ? !flat.equals(that.flat) : that.flat != null) {
      return false;
    }
    if (entrance != null ? !entrance.equals(that.entrance) : that.entrance != null) {
      return false;
    }
    if (floor != null ? !floor.equals(that.floor) : that.floor != null) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals: each listener adds 1 or 0, so two models with the same address and different
   * non-null callbacks hash alike.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (loading ? 1 : 0);
    result = 31 * result + (address != null ? address.hashCode() : 0);
    result = 31 * result + (flat != null ? flat.hashCode() : 0);
    result = 31 * result + (entrance != null ? entrance.hashCode() : 0);
    result = 31 * result + (floor != null ? floor.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderCreationAddressModelViewModel_{" +
        "loading_Boolean=" + loading +
        ", address_String=" + address +
        ", flat_String=" + flat +
        ", entrance_String=" + entrance +
        ", floor_String=" + floor +
        "}" + super.toString();
  }

  /**
   * Views come from buildView, so there is no layout resource to return.
   */
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * The row always fills the whole grid row, for example 3 of 3 spans.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public OrderCreationAddressModelViewModel_ address(@NotNull String address) {
    if (address == null) {
      throw new IllegalArgumentException("address cannot be null");
    }
    this.setFlags.set(1);
    // onMutation lets the base class detect a change made after the model was added to a
    // controller; it runs before the assignment.
    onMutation();
    this.address = address;
    return this;
  }

  @Override
  public OrderCreationAddressModelView buildView(ViewGroup parent) {
    // The view is sized to the parent's width and to its own content's height.
    OrderCreationAddressModelView v = new OrderCreationAddressModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public OrderCreationAddressModelViewModel_ entrance(@Nullable String entrance) {
    onMutation();
    this.entrance = entrance;
    return this;
  }

  @Override
  public OrderCreationAddressModelViewModel_ flat(@Nullable String flat) {
    onMutation();
    this.flat = flat;
    return this;
  }

  @Override
  public OrderCreationAddressModelViewModel_ floor(@Nullable String floor) {
    onMutation();
    this.floor = floor;
    return this;
  }

  @Override
  public void handlePostBind(final OrderCreationAddressModelView object, int position) {
    if (bindListener != null) {
      bindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.setup();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final OrderCreationAddressModelView object,
      final int position) {
    // Fails if a setter ran between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public OrderCreationAddressModelViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * The view is created in code, so a layout id cannot be used.
   */
  @Override
  public OrderCreationAddressModelViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public OrderCreationAddressModelViewModel_ listener(
      @Nullable Function3<? super String, ? super String, ? super String, Unit> listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public OrderCreationAddressModelViewModel_ loading(boolean loading) {
    onMutation();
    this.loading = loading;
    return this;
  }

  @Override
  public OrderCreationAddressModelViewModel_ onBind(
      OnModelBoundListener<OrderCreationAddressModelViewModel_, OrderCreationAddressModelView> listener) {
    onMutation();
    this.bindListener = listener;
    return this;
  }

  @Override
  public OrderCreationAddressModelViewModel_ onUnbind(
      OnModelUnboundListener<OrderCreationAddressModelViewModel_, OrderCreationAddressModelView> listener) {
    onMutation();
    this.unbindListener = listener;
    return this;
  }

  @Override
  public OrderCreationAddressModelViewModel_ reset() {
    bindListener = null;
    unbindListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    setFlags.clear();
    loading = false;
    this.address = null;
    flat = null;
    entrance = null;
    floor = null;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(OrderCreationAddressModelView object) {
    // Dropping the view's callback means a recycled view cannot call the listener of a model it no
    // longer shows.
    super.unbind(object);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, object);
    }
    object.setListener(null);
  }

  @Override
  public void bind(final OrderCreationAddressModelView object) {
    super.bind(object);
    object.setFlat(flat);
    object.setFloor(floor);
    object.setAddress(address);
    object.setLoading(loading);
    object.setEntrance(entrance);
    object.setListener(listener);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OrderCreationAddressModelView object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OrderCreationAddressModelView object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public OrderCreationAddressModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OrderCreationAddressModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OrderCreationAddressModelViewModel_ spanSizeOverride(@androidx.annotation.Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Nullable
  public String entrance() {
    return entrance;
  }

  @Nullable
  public String flat() {
    return flat;
  }

  @Nullable
  public String floor() {
    return floor;
  }

  @Nullable
  public Function3<? super String, ? super String, ? super String, Unit> listener() {
    return listener;
  }

  public boolean loading() {
    return loading;
  }

  @NotNull
  public String address() {
    return address;
  }

  @Override
  public OrderCreationAddressModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderCreationAddressModelViewModel_, OrderCreationAddressModelView> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public OrderCreationAddressModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderCreationAddressModelViewModel_, OrderCreationAddressModelView> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public void bind(OrderCreationAddressModelView object, EpoxyModel previousModel) {
    // A previous model of another type cannot be compared field by field, so a full bind is done
    // instead.
    if (!(previousModel instanceof OrderCreationAddressModelViewModel_)) {
      bind(object);
      return;
    }
    OrderCreationAddressModelViewModel_ that = (OrderCreationAddressModelViewModel_) previousModel;
    super.bind(object);
    if (flat != null ? !flat.equals(that.flat) : that.flat != null) {
      object.setFlat(flat);
    }
    if (floor != null ? !floor.equals(that.floor) : that.floor != null) {
      object.setFloor(floor);
    }
    if (address != null ? !address.equals(that.address) : that.address != null) {
      object.setAddress(address);
    }
    if (loading != that.loading) {
      object.setLoading(loading);
    }
    if (entrance != null ? !entrance.equals(that.entrance) : that.entrance != null) {
      object.setEntrance(entrance);
    }
    if ((listener == null) != (that.listener == null)) {
      object.setListener(listener);
    }
  }

  /**
   * Each id overload passes its arguments to the base class and returns this, so calls can be
   * chained.
   */
  @Override
  public OrderCreationAddressModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OrderCreationAddressModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OrderCreationAddressModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OrderCreationAddressModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OrderCreationAddressModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... others) {
    super.id(key1, others);
    return this;
  }

  @Override
  public OrderCreationAddressModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
