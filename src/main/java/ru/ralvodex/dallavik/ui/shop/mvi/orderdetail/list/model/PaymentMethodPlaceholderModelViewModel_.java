/*
 * Defines an Epoxy list item that builds a PaymentMethodPlaceholderModelView in code and hands it
 * an optional KeyedClickListener. It can also carry optional bound, unbound and visibility
 * callbacks. Setters call onMutation before changing a field and return the model for chaining.
 * bind pushes the click listener onto the view and unbind clears it, so a recycled view never
 * keeps a stale handler. handlePreBind and handlePostBind check that the model's state has not
 * changed since addTo registered it with the controller. equals and hashCode compare the click
 * listener by value but the four lifecycle callbacks only by whether they are set, and Epoxy uses
 * these when diffing models.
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
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedListener;

public class PaymentMethodPlaceholderModelViewModel_ extends EpoxyModel<PaymentMethodPlaceholderModelView> implements GeneratedModel<PaymentMethodPlaceholderModelView>, PaymentMethodPlaceholderModelViewModelBuilder {
  /**
   * The four lifecycle callbacks start as null and are set only through onBind, onUnbind,
   * onVisibilityChanged and onVisibilityStateChanged. reset sets all of them back to null.
   */
  public OnModelBoundListener<PaymentMethodPlaceholderModelViewModel_, PaymentMethodPlaceholderModelView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<PaymentMethodPlaceholderModelViewModel_, PaymentMethodPlaceholderModelView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<PaymentMethodPlaceholderModelViewModel_, PaymentMethodPlaceholderModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<PaymentMethodPlaceholderModelViewModel_, PaymentMethodPlaceholderModelView> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * This is the only field whose value affects equals, hashCode and the partial bind. A null value
   * leaves the view with a null click listener.
   */
  @Nullable
  public KeyedClickListener clickListener_KeyedClickListener = null;

  public PaymentMethodPlaceholderModelViewModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo runs first so that addWithDebugValidation can arm the check that
    // handlePreBind and handlePostBind later run through validateStateHasNotChangedSinceAdded.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PaymentMethodPlaceholderModelViewModel_)) return false;
    if (!super.equals(o)) return false;
    PaymentMethodPlaceholderModelViewModel_ that = (PaymentMethodPlaceholderModelViewModel_) o;
    // The callbacks are compared only by whether they are set. Two models holding different
    // non-null onBind listeners still count as equal, so swapping one listener for another does
    // not by itself mark the item as changed.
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
    // The click listener is compared with its own equals. A null listener matches only another
    // null listener.
    if (clickListener_KeyedClickListener != null ? !clickListener_KeyedClickListener.equals(that.clickListener_KeyedClickListener) : that.clickListener_KeyedClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each callback adds 1 or 0 so that hashCode agrees with the presence-only check in equals.
    // With only onBind set and no click listener, the result is (((((s*31+1)*31)*31)*31)*31),
    // where s is super.hashCode().
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener_KeyedClickListener != null ? clickListener_KeyedClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the click listener is printed here, followed by the base model's own text.
    return "PaymentMethodPlaceholderModelViewModel_{" +
        "clickListener_KeyedClickListener=" + clickListener_KeyedClickListener +
        "}" + super.toString();
  }

  @Override
  public PaymentMethodPlaceholderModelView buildView(ViewGroup parent) {
    PaymentMethodPlaceholderModelView v = new PaymentMethodPlaceholderModelView(parent.getContext());
    // The view spans the full width of the list and is as tall as its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public PaymentMethodPlaceholderModelViewModel_ clickListener(
      @org.jetbrains.annotations.Nullable KeyedClickListener clickListener) {
    // onMutation runs before the field changes, so a model that is already added to a controller
    // is caught by Epoxy's validation instead of being changed silently.
    onMutation();
    this.clickListener_KeyedClickListener = clickListener;
    return this;
  }

  @Override
  public void handlePostBind(final PaymentMethodPlaceholderModelView object, int position) {
    // The bound callback runs after the view is bound. The validation that follows it catches any
    // change the callback makes to this model.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PaymentMethodPlaceholderModelView object,
      final int position) {
    // This check catches changes made after addTo but before the view is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PaymentMethodPlaceholderModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PaymentMethodPlaceholderModelViewModel_ layout(@LayoutRes int layoutRes) {
    // No layout resource exists, because buildView creates the view directly, so any call to this
    // method throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PaymentMethodPlaceholderModelViewModel_ onBind(
      OnModelBoundListener<PaymentMethodPlaceholderModelViewModel_, PaymentMethodPlaceholderModelView> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PaymentMethodPlaceholderModelViewModel_ onUnbind(
      OnModelUnboundListener<PaymentMethodPlaceholderModelViewModel_, PaymentMethodPlaceholderModelView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PaymentMethodPlaceholderModelViewModel_ reset() {
    // Every field is cleared before super.reset(), which leaves the model as if newly constructed
    // apart from the base class state.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    clickListener_KeyedClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(PaymentMethodPlaceholderModelView object) {
    super.unbind(object);
    // The unbound callback runs after the base unbind and before the listener is cleared, so it
    // still sees the view with its click listener attached.
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the listener keeps a recycled view from firing this model's click handler for a
    // different item.
    object.setClickListener(null);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // This throws for the same reason as layout: the view comes from buildView, not from an
    // inflated layout.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always takes every span, so in a grid it fills a whole row.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public void bind(PaymentMethodPlaceholderModelView object) {
    super.bind(object);
    // Setting the listener on every full bind keeps the view in step even if the listener is null.
    object.setClickListener(clickListener_KeyedClickListener);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PaymentMethodPlaceholderModelView view) {
    // The model's own callback runs before the base class handling, and the same order is used for
    // the visibility state change below.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PaymentMethodPlaceholderModelView view) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public PaymentMethodPlaceholderModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PaymentMethodPlaceholderModelViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * This returns the stored listener unchanged, and the value may be null.
   */
  @org.jetbrains.annotations.Nullable
  public KeyedClickListener clickListener() {
    return clickListener_KeyedClickListener;
  }

  @Override
  public PaymentMethodPlaceholderModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void bind(final PaymentMethodPlaceholderModelView object, EpoxyModel previousModel) {
    // If the previous model is of a different type, the view cannot be updated partially, so a
    // full bind is done instead.
    if (!(previousModel instanceof PaymentMethodPlaceholderModelViewModel_)) {
      bind(object);
      return;
    }
    PaymentMethodPlaceholderModelViewModel_ that = (PaymentMethodPlaceholderModelViewModel_) previousModel;
    super.bind(object);
    // The view's listener is replaced only when it differs from the previous model's. If the new
    // listener equals the old one, the view keeps the listener it already has.
    if (clickListener_KeyedClickListener != null ? !clickListener_KeyedClickListener.equals(that.clickListener_KeyedClickListener) : that.clickListener_KeyedClickListener != null) {
      object.setClickListener(clickListener_KeyedClickListener);
    }
  }

  @Override
  public PaymentMethodPlaceholderModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PaymentMethodPlaceholderModelViewModel_, PaymentMethodPlaceholderModelView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PaymentMethodPlaceholderModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PaymentMethodPlaceholderModelViewModel_, PaymentMethodPlaceholderModelView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PaymentMethodPlaceholderModelViewModel_ id(long id) {
    // Each id overload passes its arguments to the base id method and returns this model, so the
    // calls can be chained with the setters.
    super.id(id);
    return this;
  }

  @Override
  public PaymentMethodPlaceholderModelViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PaymentMethodPlaceholderModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PaymentMethodPlaceholderModelViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PaymentMethodPlaceholderModelViewModel_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public PaymentMethodPlaceholderModelViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
