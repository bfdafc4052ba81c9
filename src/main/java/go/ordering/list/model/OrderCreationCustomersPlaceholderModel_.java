/*
 * Describes a full-width Epoxy row backed by an OrderCreationCustomersPlaceholder view built in
 * code, with no data of its own beyond what the base model holds. Its only state is four optional
 * lifecycle listeners, set through chainable methods guarded by onMutation. The bind, unbind and
 * visibility hooks invoke these listeners, and equals and hashCode compare them only by whether
 * they are set. Binding adds nothing beyond the base bind, and the layout-resource methods throw
 * because the view is never inflated.
 */
package go.ordering.list.model;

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

public class OrderCreationCustomersPlaceholderModel_ extends EpoxyModel<OrderCreationCustomersPlaceholder>
    implements GeneratedModel<OrderCreationCustomersPlaceholder>,
        OrderCreationCustomersPlaceholderModelBuilder {
  /**
   * Each listener is optional and called only when non-null; reset clears all four.
   */
  public OnModelBoundListener<OrderCreationCustomersPlaceholderModel_, OrderCreationCustomersPlaceholder> boundListener;

  public OnModelUnboundListener<OrderCreationCustomersPlaceholderModel_, OrderCreationCustomersPlaceholder> unboundListener;

  public OnModelVisibilityStateChangedListener<OrderCreationCustomersPlaceholderModel_, OrderCreationCustomersPlaceholder> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<OrderCreationCustomersPlaceholderModel_, OrderCreationCustomersPlaceholder> visibilityChangedListener;

  @Override
  public void addTo(EpoxyController epoxyController) {
    // Registration with the controller happens first. addWithDebugValidation then enables the
    // checks that handlePreBind and handlePostBind make later.
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof OrderCreationCustomersPlaceholderModel_)) return false;
    if (!super.equals(o)) return false;
    OrderCreationCustomersPlaceholderModel_ that = (OrderCreationCustomersPlaceholderModel_) o;
    // Only set versus unset is compared, so two placeholders that differ only in which non-null
    // listener they hold are equal.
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
    return true;
  }

  @Override
  public int hashCode() {
    // With base hash h and only boundListener set, the result is (h*31 + 1)*31^3 = h*31^4 + 29791;
    // with no listener set it is h*31^4.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderCreationCustomersPlaceholderModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public int getViewType() {
    // Returns 0 because no layout id exists to serve as the view type.
    return 0;
  }

  @Override
  public OrderCreationCustomersPlaceholder buildView(ViewGroup parent) {
    // Built from the parent's context, with full width and content height.
    OrderCreationCustomersPlaceholder v = new OrderCreationCustomersPlaceholder(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(final OrderCreationCustomersPlaceholder object, int position) {
    // The listener runs first and the check second, so a listener that changes this model is
    // reported for this position.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final OrderCreationCustomersPlaceholder object, final int position) {
    // Fails if the model changed after addTo but before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public OrderCreationCustomersPlaceholderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Layouts can be neither read nor set; buildView is the only way the view is made.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public OrderCreationCustomersPlaceholderModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public OrderCreationCustomersPlaceholderModel_ onBind(
      OnModelBoundListener<OrderCreationCustomersPlaceholderModel_, OrderCreationCustomersPlaceholder> listener) {
    // onMutation lets Epoxy refuse the change once the model is in a controller. Every listener
    // setter in this model does the same.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public OrderCreationCustomersPlaceholderModel_ onUnbind(
      OnModelUnboundListener<OrderCreationCustomersPlaceholderModel_, OrderCreationCustomersPlaceholder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public OrderCreationCustomersPlaceholderModel_ reset() {
    // Nulls the four listeners before the base reset.
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateChangedListener = null;
    this.visibilityChangedListener = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(OrderCreationCustomersPlaceholder object) {
    super.unbind(object);
    // Only the unbound listener is notified; this model has put no state on the view that would
    // need clearing.
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(final OrderCreationCustomersPlaceholder object) {
    // There are no properties to copy, so only the base bind runs.
    super.bind(object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OrderCreationCustomersPlaceholder object) {
    // The user listener receives the event before the base handling.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      OrderCreationCustomersPlaceholder object) {
    if (visibilityStateChangedListener != null) {
      // As with onVisibilityChanged, the listener is called before the base implementation.
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // The row spans the whole width: with 4 columns it occupies all 4.
    return spanCount;
  }

  @Override
  public OrderCreationCustomersPlaceholderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OrderCreationCustomersPlaceholderModel_ spanSizeOverride(
      @Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void bind(final OrderCreationCustomersPlaceholder object, EpoxyModel previousModel) {
    // A previous model of another type triggers the single-argument bind. Otherwise only the base
    // bind runs, since there are no properties to compare.
    if (!(previousModel instanceof OrderCreationCustomersPlaceholderModel_)) {
      bind(object);
      return;
    }
    super.bind(object);
    OrderCreationCustomersPlaceholderModel_ that = (OrderCreationCustomersPlaceholderModel_) previousModel;
  }

  @Override
  public OrderCreationCustomersPlaceholderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OrderCreationCustomersPlaceholderModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderCreationCustomersPlaceholderModel_, OrderCreationCustomersPlaceholder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public OrderCreationCustomersPlaceholderModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderCreationCustomersPlaceholderModel_, OrderCreationCustomersPlaceholder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public OrderCreationCustomersPlaceholderModel_ id(long id) {
    // The id overloads delegate to the base and return this, which keeps chaining through the
    // builder interface.
    super.id(id);
    return this;
  }

  @Override
  public OrderCreationCustomersPlaceholderModel_ id(@Nullable Number... _epoxyIdHashCodeSeed) {
    super.id(_epoxyIdHashCodeSeed);
    return this;
  }

  @Override
  public OrderCreationCustomersPlaceholderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OrderCreationCustomersPlaceholderModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OrderCreationCustomersPlaceholderModel_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public OrderCreationCustomersPlaceholderModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
