/*
 * Describes one full-width list row with a button, as an Epoxy model whose view is built in code;
 * it carries a progress flag, an enabled flag and a nullable button callback. Callers set these
 * through chained setters that each call onMutation first, add the model to an EpoxyController,
 * and Epoxy then builds, binds, diff-binds and unbinds the view. equals and hashCode compare the
 * three properties by value but the four lifecycle listeners only by whether they are set, which
 * is what decides whether Epoxy rebinds the row.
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

public class OrderRepeatModelViewModel_ extends EpoxyModel<OrderRepeatModelView>
    implements GeneratedModel<OrderRepeatModelView>, OrderRepeatModelViewModelBuilder {
  /**
   * Invoked after each bind with the position; this and the other three listener fields matter to
   * equality only through being null or not.
   */
  public OnModelBoundListener<OrderRepeatModelViewModel_, OrderRepeatModelView> boundListener;

  public OnModelUnboundListener<OrderRepeatModelViewModel_, OrderRepeatModelView> unboundListener;

  public OnModelVisibilityStateChangedListener<OrderRepeatModelViewModel_, OrderRepeatModelView> visibilityStateListener;

  public OnModelVisibilityChangedListener<OrderRepeatModelViewModel_, OrderRepeatModelView> visibilityListener;

  /**
   * Both flags start false, and reset returns them to false.
   */
  public boolean showProgress = false;

  public boolean buttonEnabled = false;

  @Nullable
  public KeyedClickListener buttonClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // With debug validation on, stores the model's state at add time so the pre- and post-bind
    // checks can compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof OrderRepeatModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    OrderRepeatModelViewModel_ that = (OrderRepeatModelViewModel_) o;
    // Replacing a set listener with a different non-null one leaves the models equal, so
    // rebuilding with new lambdas does not trigger a rebind.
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
    if (showProgress != that.showProgress) {
      return false;
    }
    if (buttonEnabled != that.buttonEnabled) {
      return false;
    }
    // The button callback is compared with its own equals, so an unequal new listener makes the
    // models differ and is pushed to the view by the diffing bind.
    if (buttonClickListener != null ? !buttonClickListener.equals(that.buttonClickListener) : that.buttonClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listeners contribute only 1 or 0 to match the null-only comparison in equals; for example,
    // with just the bound listener set and both flags true, the listener steps add 1,0,0,0 and the
    // flag steps add 1 and 1.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (showProgress ? 1 : 0);
    result = 31 * result + (buttonEnabled ? 1 : 0);
    result = 31 * result + (buttonClickListener != null ? buttonClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderRepeatModelViewModel_{"
        + "showProgress_Boolean=" + showProgress
        + ", buttonEnabled_Boolean=" + buttonEnabled
        + ", buttonClickListener_KeyedClickListener=" + buttonClickListener
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(OrderRepeatModelView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    // Drops the button callback so a recycled view cannot fire this model's listener.
    object.setButtonClickListener(null);
  }

  @Override
  public OrderRepeatModelView buildView(ViewGroup parent) {
    OrderRepeatModelView v = new OrderRepeatModelView(parent.getContext());
    // Width matches the parent and height wraps the content, set here because the view is not
    // inflated from a layout.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(OrderRepeatModelView object) {
    super.bind(object);
    // A full bind sets all three properties; the diffing bind at the end sets only the changed
    // ones.
    object.setButtonEnabled(buttonEnabled);
    object.setShowProgress(showProgress);
    object.setButtonClickListener(buttonClickListener);
  }

  @Override
  public void handlePostBind(final OrderRepeatModelView object, int position) {
    if (boundListener != null) {
      // The listener runs before validation, so state changes made during bind or inside the
      // listener are caught by the check after it.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final OrderRepeatModelView object,
      final int position) {
    // Checks for changes made after the model was added but before it is bound, using the state
    // stored in addTo.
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
    // There is no layout resource; the view is always created by buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created "
        + "programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Occupies the full row of a grid: with 4 spans in total it returns 4, for any position or
    // item count.
    return totalSpanCount;
  }

  @Override
  public OrderRepeatModelViewModel_ onBind(
      OnModelBoundListener<OrderRepeatModelViewModel_, OrderRepeatModelView> listener) {
    // Calling onMutation before the assignment lets Epoxy catch a change made after the model
    // joined a controller; each setter below repeats this order.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public OrderRepeatModelViewModel_ onUnbind(
      OnModelUnboundListener<OrderRepeatModelViewModel_, OrderRepeatModelView> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public OrderRepeatModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderRepeatModelViewModel_, OrderRepeatModelView> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public OrderRepeatModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderRepeatModelViewModel_, OrderRepeatModelView> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OrderRepeatModelView object) {
    // The registered listener is notified before the base model processes the new visibility
    // state.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OrderRepeatModelView object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public OrderRepeatModelViewModel_ showProgress(boolean showProgress) {
    // Stored as given and applied through setShowProgress at the next bind.
    onMutation();
    this.showProgress = showProgress;
    return this;
  }

  public boolean showProgress() {
    return showProgress;
  }

  @Override
  public OrderRepeatModelViewModel_ buttonEnabled(boolean buttonEnabled) {
    onMutation();
    this.buttonEnabled = buttonEnabled;
    return this;
  }

  public boolean buttonEnabled() {
    return buttonEnabled;
  }

  @Override
  public OrderRepeatModelViewModel_ buttonClickListener(@Nullable KeyedClickListener buttonClickListener) {
    onMutation();
    this.buttonClickListener = buttonClickListener;
    return this;
  }

  @Nullable
  public KeyedClickListener buttonClickListener() {
    return buttonClickListener;
  }

  @Override
  public OrderRepeatModelViewModel_ id(long id) {
    // The id overloads pass keys to the base model and return this type so calls keep chaining.
    super.id(id);
    return this;
  }

  @Override
  public OrderRepeatModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OrderRepeatModelViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public OrderRepeatModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OrderRepeatModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public OrderRepeatModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public OrderRepeatModelViewModel_ layout(@LayoutRes int layoutRes) {
    // Always throws, since the row's view is created in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic "
        + "views.");
  }

  @Override
  public OrderRepeatModelViewModel_ spanSizeOverride(@androidx.annotation.Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public OrderRepeatModelViewModel_ reset() {
    // Clears every listener and restores both flags to false and the callback to null before the
    // base reset, so a reused model starts from defaults.
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    showProgress = false;
    buttonEnabled = false;
    buttonClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public OrderRepeatModelViewModel_ show() {
    // show, show(boolean) and hide just narrow the base return type for chaining.
    super.show();
    return this;
  }

  @Override
  public OrderRepeatModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OrderRepeatModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public void bind(OrderRepeatModelView object, EpoxyModel previousModel) {
    // With no previous model of this type there is nothing to diff against, so every property is
    // bound.
    if (!(previousModel instanceof OrderRepeatModelViewModel_)) {
      bind(object);
      return;
    }
    OrderRepeatModelViewModel_ that = (OrderRepeatModelViewModel_) previousModel;
    super.bind(object);
    // Only values that changed are pushed; for example, going from showProgress false to true with
    // buttonEnabled unchanged and an equal callback calls only setShowProgress(true).
    if (buttonEnabled != that.buttonEnabled) {
      object.setButtonEnabled(buttonEnabled);
    }
    if (showProgress != that.showProgress) {
      object.setShowProgress(showProgress);
    }
    if ((buttonClickListener != null ? !buttonClickListener.equals(that.buttonClickListener) : that.buttonClickListener != null)) {
      object.setButtonClickListener(buttonClickListener);
    }
  }
}
