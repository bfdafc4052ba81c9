/*
 * Describes one full-width row of an Epoxy list. The row is backed by an
 * OrderCreationCustomerInputModel view built in code, and the model carries three optional String
 * callbacks for phone, name and email text changes. Setters record a callback after an onMutation
 * check and return the model for chaining. bind copies the callbacks onto the view, and unbind
 * detaches them and calls clear. Equality, hashing and the two-argument bind look only at whether
 * each callback is set, and the layout-resource methods throw because the view is never inflated.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public class OrderCreationCustomerInputModelModel_ extends EpoxyModel<OrderCreationCustomerInputModel>
    implements GeneratedModel<OrderCreationCustomerInputModel>,
        OrderCreationCustomerInputModelModelBuilder {
  /**
   * Optional lifecycle callbacks. Each is invoked only when non-null, by handlePostBind, unbind,
   * onVisibilityStateChanged and onVisibilityChanged respectively, and reset sets them all back to
   * null.
   */
  public OnModelBoundListener<OrderCreationCustomerInputModelModel_, OrderCreationCustomerInputModel> boundListener;

  public OnModelUnboundListener<OrderCreationCustomerInputModelModel_, OrderCreationCustomerInputModel> unboundListener;

  public OnModelVisibilityStateChangedListener<OrderCreationCustomerInputModelModel_, OrderCreationCustomerInputModel> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<OrderCreationCustomerInputModelModel_, OrderCreationCustomerInputModel> visibilityChangedListener;

  /**
   * Receives the new phone text. bind passes it to the view and unbind replaces it on the view
   * with null; the name and email fields below follow the same pattern.
   */
  @Nullable
  public Function1<? super String, Unit> phoneTextChangedListener = null;

  @Nullable
  public Function1<? super String, Unit> nameTextChangedListener = null;

  @Nullable
  public Function1<? super String, Unit> emailTextChangedListener = null;

  @Override
  public void addTo(EpoxyController epoxyController) {
    // The base addTo runs first. addWithDebugValidation then lets the controller check, in
    // handlePreBind and handlePostBind, that no setter was called after the model was added.
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof OrderCreationCustomerInputModelModel_)) return false;
    // Base state such as the id must match before the listener checks run.
    if (!super.equals(o)) return false;
    OrderCreationCustomerInputModelModel_ that = (OrderCreationCustomerInputModelModel_) o;
    // Listeners are compared only as set or unset, never by identity. Two models holding different
    // non-null callbacks therefore count as equal, and a rebuilt lambda alone does not mark the
    // row as changed.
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
    if ((phoneTextChangedListener == null) != (that.phoneTextChangedListener == null)) {
      return false;
    }
    if ((nameTextChangedListener == null) != (that.nameTextChangedListener == null)) {
      return false;
    }
    if ((emailTextChangedListener == null) != (that.emailTextChangedListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0 at its position. With base hash h and only the
    // email callback set, the result is h*31^7 + 1; with nothing set it is h*31^7.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (phoneTextChangedListener != null ? 1 : 0);
    result = 31 * result + (nameTextChangedListener != null ? 1 : 0);
    result = 31 * result + (emailTextChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // No own properties are printed between the braces; the base model's text follows.
    return "OrderCreationCustomerInputModelModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public int getViewType() {
    // Returns 0 because there is no layout id to serve as the view type; getDefaultLayout and
    // layout both reject layout resources.
    return 0;
  }

  @Override
  public OrderCreationCustomerInputModel buildView(ViewGroup parent) {
    // The view takes the parent's context, fills the parent's width and wraps its content in
    // height.
    OrderCreationCustomerInputModel v = new OrderCreationCustomerInputModel(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public OrderCreationCustomerInputModelModel_ emailTextChangedListener(
      @Nullable Function1<? super String, Unit> emailTextChangedListener) {
    // onMutation runs before the assignment so Epoxy can reject a change to a model already added
    // to a controller. The phone and name setters do the same.
    onMutation();
    this.emailTextChangedListener = emailTextChangedListener;
    return this;
  }

  @Override
  public void handlePostBind(final OrderCreationCustomerInputModel object, int position) {
    // The bound listener runs before the check, so a listener that mutates this model makes the
    // validation fail for this position.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final OrderCreationCustomerInputModel object, final int position) {
    // Fails if a setter ran between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public OrderCreationCustomerInputModelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view is only ever built in buildView, so there is no layout to report.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public OrderCreationCustomerInputModelModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public OrderCreationCustomerInputModelModel_ nameTextChangedListener(
      @Nullable Function1<? super String, Unit> nameTextChangedListener) {
    onMutation();
    this.nameTextChangedListener = nameTextChangedListener;
    return this;
  }

  @Override
  public OrderCreationCustomerInputModelModel_ onBind(
      OnModelBoundListener<OrderCreationCustomerInputModelModel_, OrderCreationCustomerInputModel> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public OrderCreationCustomerInputModelModel_ onUnbind(
      OnModelUnboundListener<OrderCreationCustomerInputModelModel_, OrderCreationCustomerInputModel> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public OrderCreationCustomerInputModelModel_ phoneTextChangedListener(
      @Nullable Function1<? super String, Unit> phoneTextChangedListener) {
    onMutation();
    this.phoneTextChangedListener = phoneTextChangedListener;
    return this;
  }

  @Override
  public OrderCreationCustomerInputModelModel_ reset() {
    // Clears every listener before the base reset, leaving the model as if freshly created.
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateChangedListener = null;
    this.visibilityChangedListener = null;
    this.phoneTextChangedListener = null;
    this.nameTextChangedListener = null;
    this.emailTextChangedListener = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(OrderCreationCustomerInputModel object) {
    // The unbound listener runs after the base unbind, while the view still holds the text
    // callbacks. Those callbacks are then set to null and clear is called, so a recycled view
    // keeps no callback from this row.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    object.setPhoneTextChangedListener(null);
    object.setNameTextChangedListener(null);
    object.setEmailTextChangedListener(null);
    object.clear();
  }

  @Override
  public void bind(final OrderCreationCustomerInputModel object) {
    super.bind(object);
    // Assigns all three callbacks unconditionally, nulls included, so a view previously bound to
    // another row is fully overwritten.
    object.setPhoneTextChangedListener(phoneTextChangedListener);
    object.setEmailTextChangedListener(emailTextChangedListener);
    object.setNameTextChangedListener(nameTextChangedListener);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OrderCreationCustomerInputModel object) {
    // The user listener sees the event before the base implementation does.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OrderCreationCustomerInputModel object) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // The row always takes the full width: with a span count of 3 it occupies all 3 columns,
    // whatever the position or item count.
    return spanCount;
  }

  @Override
  public OrderCreationCustomerInputModelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OrderCreationCustomerInputModelModel_ spanSizeOverride(
      @androidx.annotation.Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * Plain getters for the callbacks set through the builder methods.
   */
  @Nullable
  public Function1<? super String, Unit> emailTextChangedListener() {
    return emailTextChangedListener;
  }

  @Nullable
  public Function1<? super String, Unit> nameTextChangedListener() {
    return nameTextChangedListener;
  }

  @Nullable
  public Function1<? super String, Unit> phoneTextChangedListener() {
    return phoneTextChangedListener;
  }

  @Override
  public void bind(final OrderCreationCustomerInputModel object, EpoxyModel previousModel) {
    // A previous model of another type gives no baseline to compare against, so a full bind is
    // done.
    if (!(previousModel instanceof OrderCreationCustomerInputModelModel_)) {
      bind(object);
      return;
    }
    super.bind(object);
    OrderCreationCustomerInputModelModel_ that = (OrderCreationCustomerInputModelModel_) previousModel;
    // A callback is reassigned only when its set/unset state differs from the previous model.
    // Example: if the previous phone callback was null and the current one is non-null, the view
    // receives the new one. If both are non-null, the view keeps the callback it already holds.
    if ((this.phoneTextChangedListener == null) != (that.phoneTextChangedListener == null)) {
      object.setPhoneTextChangedListener(phoneTextChangedListener);
    }
    if ((this.emailTextChangedListener == null) != (that.emailTextChangedListener == null)) {
      object.setEmailTextChangedListener(emailTextChangedListener);
    }
    if ((this.nameTextChangedListener == null) != (that.nameTextChangedListener == null)) {
      object.setNameTextChangedListener(nameTextChangedListener);
    }
  }

  @Override
  public OrderCreationCustomerInputModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OrderCreationCustomerInputModelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderCreationCustomerInputModelModel_, OrderCreationCustomerInputModel> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public OrderCreationCustomerInputModelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderCreationCustomerInputModelModel_, OrderCreationCustomerInputModel> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public OrderCreationCustomerInputModelModel_ id(long id) {
    // Each id overload delegates to the base model and returns this, typed as the subclass, so
    // calls can be chained.
    super.id(id);
    return this;
  }

  @Override
  public OrderCreationCustomerInputModelModel_ id(@androidx.annotation.Nullable Number... _epoxyIdHashCodeSeed) {
    super.id(_epoxyIdHashCodeSeed);
    return this;
  }

  @Override
  public OrderCreationCustomerInputModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OrderCreationCustomerInputModelModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OrderCreationCustomerInputModelModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public OrderCreationCustomerInputModelModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
