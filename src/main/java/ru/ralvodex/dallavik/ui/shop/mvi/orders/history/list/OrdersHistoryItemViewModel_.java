/*
 * Describes one order row in an Epoxy list and binds it to an OrdersHistoryItemView. It holds an
 * OrderUi, four click listeners and optional bind, unbind and visibility callbacks. It builds its
 * view in code and copies its fields onto that view when bound. Every setter calls onMutation
 * before changing a field, so Epoxy can detect changes made after the model was added to a
 * controller, and addTo requires the OrderUi to have been set. Binding against a previous model
 * pushes only the fields that differ, and unbind clears the click listeners from the view.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orders.history.list;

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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedIdListener;
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.OrdersHistoryScreen;

/**
 * Generated
 * {@link com.airbnb.epoxy.EpoxyModel}
 * for {@link OrdersHistoryItemView}.
 */
public class OrdersHistoryItemViewModel_ extends EpoxyModel<OrdersHistoryItemView>
    implements GeneratedModel<OrdersHistoryItemView>, OrdersHistoryItemViewModelBuilder {
  /**
   * Records assigned attributes. Only bit 0, meaning the OrderUi was set, is written and read
   * here: model() sets it, addTo requires it and reset clears it.
   */
  public final BitSet assignedFlags = new BitSet(5);

  public OnModelBoundListener<OrdersHistoryItemViewModel_, OrdersHistoryItemView> onModelBoundListener_;
  public OnModelUnboundListener<OrdersHistoryItemViewModel_, OrdersHistoryItemView> onModelUnboundListener_;
  public OnModelVisibilityStateChangedListener<OrdersHistoryItemViewModel_, OrdersHistoryItemView> onModelVisibilityStateChangedListener_;
  public OnModelVisibilityChangedListener<OrdersHistoryItemViewModel_, OrdersHistoryItemView> onModelVisibilityChangedListener_;
  /**
   * Non-null once model() has accepted a value. It becomes null again after reset.
   */
  @NotNull
  public OrdersHistoryScreen.OrderUi model;
  @Nullable
  public KeyedIdListener cancelClickListener;
  @Nullable
  public KeyedIdListener payClickListener;
  @Nullable
  public KeyedClickListener itemClickListener;
  @Nullable
  public KeyedIdListener evaluateClickListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added to the controller before bit 0 is checked, so a row without an OrderUi
    // throws IllegalStateException after super.addTo has already run.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for setModel");
    }
  }

  /**
   * Each id overload delegates to EpoxyModel and returns this as the subclass type, so chained
   * calls can still reach the row setters.
   */
  @Override
  public OrdersHistoryItemViewModel_ id(Number... id) {
    super.id(id);
    return this;
  }

  @Override
  public OrdersHistoryItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OrdersHistoryItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OrdersHistoryItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public OrdersHistoryItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public OrdersHistoryItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OrdersHistoryItemView buildView(ViewGroup parent) {
    // The view is created in code at full width and wrap-content height, which is why
    // getDefaultLayout and layout throw.
    OrdersHistoryItemView view = new OrdersHistoryItemView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final OrdersHistoryItemView object,
      final int position) {
    // Before binding, checks that the model's state has not changed since it was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final OrdersHistoryItemView object, int position) {
    // The bound callback runs after the view is bound. The check that follows catches changes made
    // to this model during bind, including changes made by that callback.
    if (onModelBoundListener_ != null) {
      onModelBoundListener_.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(OrdersHistoryItemView object) {
    // The unbind callback runs before the view's four click listeners are cleared. The OrderUi is
    // left on the view.
    super.unbind(object);
    if (onModelUnboundListener_ != null) {
      onModelUnboundListener_.onModelUnbound(this, object);
    }
    object.setCancelClickListener(null);
    object.setItemClickListener(null);
    object.setPayClickListener(null);
    object.setEvaluateClickListener(null);
  }

  @Override
  public OrdersHistoryItemViewModel_ model(@NotNull OrdersHistoryScreen.OrderUi model) {
    // Rejects null at run time as well as through the annotation, so bit 0 only ever marks a real
    // value.
    if (model == null) {
      throw new IllegalArgumentException("model cannot be null");
    }
    // The flag is set and onMutation is called before the field is assigned.
    assignedFlags.set(0);
    onMutation();
    this.model = model;
    return this;
  }

  @NotNull
  public OrdersHistoryScreen.OrderUi model() {
    return model;
  }

  @Override
  public OrdersHistoryItemViewModel_ cancelClickListener(
      @Nullable KeyedIdListener cancelClickListener) {
    // Null is accepted and removes the listener from the view on the next bind.
    onMutation();
    this.cancelClickListener = cancelClickListener;
    return this;
  }

  @Nullable 
  public KeyedIdListener cancelClickListener() {
    return cancelClickListener;
  }

  @Override
  public OrdersHistoryItemViewModel_ payClickListener(@Nullable KeyedIdListener payClickListener) {
    onMutation();
    this.payClickListener = payClickListener;
    return this;
  }

  @Nullable 
  public KeyedIdListener payClickListener() {
    return payClickListener;
  }

  @Override
  public OrdersHistoryItemViewModel_ itemClickListener(
      @Nullable KeyedClickListener itemClickListener) {
    onMutation();
    this.itemClickListener = itemClickListener;
    return this;
  }

  @Nullable 
  public KeyedClickListener itemClickListener() {
    return itemClickListener;
  }

  @Override
  public OrdersHistoryItemViewModel_ evaluateClickListener(
      @Nullable KeyedIdListener evaluateClickListener) {
    onMutation();
    this.evaluateClickListener = evaluateClickListener;
    return this;
  }

  @Nullable 
  public KeyedIdListener evaluateClickListener() {
    return evaluateClickListener;
  }

  public OrdersHistoryItemViewModel_ onBind(
      OnModelBoundListener<OrdersHistoryItemViewModel_, OrdersHistoryItemView> listener) {
    onMutation();
    this.onModelBoundListener_ = listener;
    return this;
  }

  public OrdersHistoryItemViewModel_ onUnbind(
      OnModelUnboundListener<OrdersHistoryItemViewModel_, OrdersHistoryItemView> listener) {
    onMutation();
    this.onModelUnboundListener_ = listener;
    return this;
  }

  public OrdersHistoryItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrdersHistoryItemViewModel_, OrdersHistoryItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_ = listener;
    return this;
  }

  public OrdersHistoryItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OrdersHistoryItemViewModel_, OrdersHistoryItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_ = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OrdersHistoryItemView view) {
    // The visibility callback receives this model and the view first, then EpoxyModel's own
    // handling runs.
    if (onModelVisibilityChangedListener_ != null) {
      onModelVisibilityChangedListener_.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OrdersHistoryItemView view) {
    if (onModelVisibilityStateChangedListener_ != null) {
      onModelVisibilityStateChangedListener_.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public OrdersHistoryItemViewModel_ reset() {
    // Clears every attribute and bit 0, so model() must be called again before the next addTo.
    onModelBoundListener_ = null;
    onModelUnboundListener_ = null;
    onModelVisibilityStateChangedListener_ = null;
    onModelVisibilityChangedListener_ = null;
    assignedFlags.clear();
    model = null;
    cancelClickListener = null;
    itemClickListener = null;
    payClickListener = null;
    evaluateClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public void bind(OrdersHistoryItemView object) {
    // A full bind pushes all five values, even nulls, which clears any listener left over from an
    // earlier row.
    super.bind(object);
    object.setEvaluateClickListener(evaluateClickListener);
    object.setItemClickListener(itemClickListener);
    object.setModel(model);
    object.setCancelClickListener(cancelClickListener);
    object.setPayClickListener(payClickListener);
  }

  @Override
  public void bind(OrdersHistoryItemView object, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to compare, so every field is pushed.
    if (!(previousModel instanceof OrdersHistoryItemViewModel_)) {
      bind(object);
      return;
    }
    OrdersHistoryItemViewModel_ that = (OrdersHistoryItemViewModel_) previousModel;
    super.bind(object);
    // Each field is compared null-safely and pushed only if it changed. For example, if only
    // payClickListener differs, only setPayClickListener is called on the view.
    if (evaluateClickListener != null ? !evaluateClickListener.equals(that.evaluateClickListener) : that.evaluateClickListener != null) {
      object.setEvaluateClickListener(evaluateClickListener);
    }
    if (itemClickListener != null ? !itemClickListener.equals(that.itemClickListener) : that.itemClickListener != null) {
      object.setItemClickListener(itemClickListener);
    }
    // The OrderUi is pushed when exactly one side is null or when both are present and not equal.
    if ((model == null) != (that.model == null) || (model != null && !model().equals(that.model))) {
      object.setModel(model);
    }
    if (cancelClickListener != null ? !cancelClickListener.equals(that.cancelClickListener) : that.cancelClickListener != null) {
      object.setCancelClickListener(cancelClickListener);
    }
    if (payClickListener != null ? !payClickListener.equals(that.payClickListener) : that.payClickListener != null) {
      object.setPayClickListener(payClickListener);
    }
  }

  @Override
  public OrdersHistoryItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OrdersHistoryItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OrdersHistoryItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Always takes the whole row: with a spanCount of 3 this returns 3, whatever the position or
    // itemCount.
    return spanCount;
  }

  @Override
  public OrdersHistoryItemViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public OrdersHistoryItemViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The four callbacks add only 1 or 0 for present or absent, matching equals, which compares
    // them only by whether they are set.
    result = 31 * result + (onModelBoundListener_ != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_ != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_ != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_ != null ? 1 : 0);
    // The OrderUi and click listeners contribute their own hashCode, with 0 for null.
    result = 31 * result + (model != null ? model.hashCode() : 0);
    result = 31 * result + (cancelClickListener != null ? cancelClickListener.hashCode() : 0);
    result = 31 * result + (itemClickListener != null ? itemClickListener.hashCode() : 0);
    result = 31 * result + (payClickListener != null ? payClickListener.hashCode() : 0);
    result = 31 * result + (evaluateClickListener != null ? evaluateClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof OrdersHistoryItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    OrdersHistoryItemViewModel_ that = (OrdersHistoryItemViewModel_) o;
    // Two models with different callback instances but the same data and listeners compare equal,
    // as long as each callback is either set on both or on neither.
    if ((onModelBoundListener_ == null) != (that.onModelBoundListener_ == null)) {
      return false;
    }
    if ((onModelUnboundListener_ == null) != (that.onModelUnboundListener_ == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_ == null) != (that.onModelVisibilityStateChangedListener_ == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_ == null) != (that.onModelVisibilityChangedListener_ == null)) {
      return false;
    }
    if (model != null ? !model.equals(that.model) : that.model != null) {
      return false;
    }
    if (cancelClickListener != null ? !cancelClickListener.equals(that.cancelClickListener) : that.cancelClickListener != null) {
      return false;
    }
    if (itemClickListener != null ? !itemClickListener.equals(that.itemClickListener) : that.itemClickListener != null) {
      return false;
    }
    if (payClickListener != null ? !payClickListener.equals(that.payClickListener) : that.payClickListener != null) {
      return false;
    }
    return (evaluateClickListener != null ? evaluateClickListener.equals(that.evaluateClickListener) : that.evaluateClickListener == null);
  }

  @Override
  public String toString() {
    // Only the OrderUi and itemClickListener appear, followed by EpoxyModel's own string.
    return "OrdersHistoryItemViewModel_{" +
        "model_OrderUi=" + model +
        ", itemClickListener_KeyedClickListener=" + itemClickListener +
        "}" + super.toString();
  }
}
