/*
 * Describes one list row that shows an order status. A caller sets the required status and any
 * bound, unbound or visibility listeners through chained setters, then adds the model to a
 * controller, which rejects it if no status was given. When the row is displayed, buildView
 * creates the view in code, bind copies the status into it, and the pre- and post-bind hooks check
 * that the model was not changed after being added. equals and hashCode look at the status and
 * only at whether each listener is present, and the two-argument bind uses the previous model to
 * skip an unchanged status.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.list.model;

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

import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.entity.OrderComponentUi;

/**
 * Only one property, status, reaches the view; the setters return this same instance so calls can
 * be chained through the builder interface.
 */
public class OrderStatusModelViewModel_ extends EpoxyModel<OrderStatusModelView> implements GeneratedModel<OrderStatusModelView>, OrderStatusModelViewModelBuilder {
  public OnModelBoundListener<OrderStatusModelViewModel_, OrderStatusModelView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<OrderStatusModelViewModel_, OrderStatusModelView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<OrderStatusModelViewModel_, OrderStatusModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<OrderStatusModelViewModel_, OrderStatusModelView> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 is set once status is assigned and cleared by reset; addTo reads it to require a status.
   */
  public final BitSet assignedFlags = new BitSet(1);
  @NotNull
  public OrderComponentUi.Status status;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Throws when status was never set since construction or the last reset, so calling
    // status(...) is a precondition for adding the model.
    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for setStatus");
    }
  }

  /**
   * Listeners count only by presence: two models whose onBind lambdas differ but are both non-null
   * still compare equal, so swapping one listener for another does not by itself make the models
   * unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof OrderStatusModelViewModel_)) return false;
    if (!super.equals(o)) return false;
    OrderStatusModelViewModel_ that = (OrderStatusModelViewModel_) o;
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe status comparison: equal when both are null or when status.equals agrees.
    if (status != null ? !status.equals(that.status) : that.status != null) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals so equal models hash alike, with each present listener adding 1 before the next
   * multiply by 31. With base hash h, only onBind set and status hash s, the result is h*31^5 +
   * 31^4 + s, that is h*31^5 + 923521 + s, wrapping as int arithmetic.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (status != null ? status.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the status followed by the base class's own string.
    return "OrderStatusModelViewModel_{" +
        "status_Status=" + status +
        "}" + super.toString();
  }

  /**
   * The view is built in code from the parent's context, with margin-capable params that fill the
   * parent's width and wrap the content's height.
   */
  @Override
  public OrderStatusModelView buildView(ViewGroup parent) {
    OrderStatusModelView v = new OrderStatusModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * The bound listener runs before the state check, so a listener that changes this model is
   * reported as a change made during bind.
   */
  @Override
  public void handlePostBind(final OrderStatusModelView object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Runs before bind to catch changes made between adding the model to the controller and binding
   * it.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final OrderStatusModelView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  @Override
  public OrderStatusModelViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Always throws, because the view comes from buildView and there is no layout resource to set.
   */
  @Override
  public OrderStatusModelViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  /**
   * Each listener setter calls onMutation before storing, so the base class can notice a change
   * made after the model was added; passing null clears the listener.
   */
  @Override
  public OrderStatusModelViewModel_ onBind(
      OnModelBoundListener<OrderStatusModelViewModel_, OrderStatusModelView> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OrderStatusModelViewModel_ onUnbind(
      OnModelUnboundListener<OrderStatusModelViewModel_, OrderStatusModelView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OrderStatusModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderStatusModelViewModel_, OrderStatusModelView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OrderStatusModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderStatusModelViewModel_, OrderStatusModelView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OrderStatusModelViewModel_ spanSizeOverride(
      @Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * Returns the model to its unset state, after which addTo throws again until a status is given.
   */
  @Override
  public OrderStatusModelViewModel_ reset() {
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedFlags.clear();
    status = null;
    super.reset();
    return this;
  }

  @Override
  public OrderStatusModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OrderStatusModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * The base unbind runs before the unbind listener, the reverse of the visibility callbacks
   * below, which notify their listener before the base class.
   */
  @Override
  public void unbind(OrderStatusModelView object) {
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(final OrderStatusModelView object) {
    super.bind(object);
    object.setStatus(status);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OrderStatusModelView object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OrderStatusModelView object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }


  /**
   * Sets the status on the view only when it differs from the previous model's.
   */
  @Override
  public void bind(final OrderStatusModelView object, EpoxyModel previousModel) {
    // With no previous model of this type there is nothing to compare, so a full bind sets the
    // status.
    if (!(previousModel instanceof OrderStatusModelViewModel_)) {
      bind(object);
      return;
    }
    OrderStatusModelViewModel_ that = (OrderStatusModelViewModel_) previousModel;
    super.bind(object);

    // If the previous status equals this one, setStatus is skipped and the view keeps the value it
    // already shows; any difference, including one side being null, sets it.
    if (status != null ? !status.equals(that.status) : that.status != null) {
      object.setStatus(status);
    }
  }

  /**
   * The row always takes the whole width: in a grid with 3 spans the result is 3 whatever the
   * position or item count.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  public OrderStatusModelViewModel_ status(@NotNull OrderComponentUi.Status status) {
    // Null is rejected at run time as well as by the annotation, so a set flag means a non-null
    // status until reset.
    if (status == null) {
      throw new IllegalArgumentException("status cannot be null");
    }
    assignedFlags.set(0);
    onMutation();
    this.status = status;
    return this;
  }

  /**
   * Returns the last stored status, which is null before the first set and after reset despite the
   * annotation.
   */
  public @NotNull OrderComponentUi.Status status() {
    return status;
  }

  /**
   * The id overloads pass straight to the base class and only narrow the return type to this class
   * for chaining.
   */
  @Override
  public OrderStatusModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OrderStatusModelViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OrderStatusModelViewModel_ id(long id, long idSuffix) {
    super.id(id, idSuffix);
    return this;
  }

  @Override
  public OrderStatusModelViewModel_ id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public OrderStatusModelViewModel_ id(@Nullable CharSequence id, @Nullable CharSequence... idSuffixes) {
    super.id(id, idSuffixes);
    return this;
  }

  @Override
  public OrderStatusModelViewModel_ id(@Nullable CharSequence id, long idSuffix) {
    super.id(id, idSuffix);
    return this;
  }

  /**
   * Throws for the same reason as layout, since the view never comes from a resource.
   */
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns a fixed 0 instead of deriving the type from a layout, because the layout methods here
   * throw.
   */
  @Override
  public int getViewType() {
    return 0;
  }
}
