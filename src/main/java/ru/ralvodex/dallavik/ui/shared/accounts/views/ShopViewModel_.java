/*
 * Backs a full-width ShopView in an Epoxy list with a nullable notification and a nullable relay
 * of (Integer, Object) pairs. Both are handed to the view on bind and cleared from it on unbind.
 * The builder setters call onMutation before writing, and the state recorded by
 * addWithDebugValidation is checked again in handlePreBind and after the onBind listener in
 * handlePostBind. equals compares the notification by value but the relay and listeners only by
 * presence, and a bind against a previous model uses the same tests to push only the fields that
 * changed.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.views;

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
import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.Pair;

import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.domain.entities.notifications.INotification;

public class ShopViewModel_ extends EpoxyModel<ShopView> implements GeneratedModel<ShopView>, ShopViewModelBuilder {
  /**
   * Each listener counts in equals and hashCode only as set or unset.
   */
  public OnModelBoundListener<ShopViewModel_, ShopView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<ShopViewModel_, ShopView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<ShopViewModel_, ShopView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<ShopViewModel_, ShopView> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * This relay is passed to ShopView.setCallbackRelay and compared only by whether it is null.
   */
  @Nullable
  public PublishRelay<Pair<Integer, Object>> callbackRelay_PublishRelay = null;
  /**
   * This notification is passed to ShopView.setModel. It is compared with its own equals, so its
   * class decides when two models match.
   */
  @Nullable
  public INotification model_INotification = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is registered before its state is recorded, so the bind checks compare against the
    // model as it was when added.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ShopViewModel_)) return false;
    if (!super.equals(o)) return false;
    ShopViewModel_ that = (ShopViewModel_) o;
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
    // Any two non-null relays count as the same here.
    if ((callbackRelay_PublishRelay == null) != (that.callbackRelay_PublishRelay == null)) {
      return false;
    }
    // Null on both sides matches; otherwise the notification's equals decides, so null against a
    // set notification returns false.
    if (model_INotification != null ? !model_INotification.equals(that.model_INotification) : that.model_INotification != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Follows equals: the relay by presence, the notification by its hash.
    result = 31 * result + (callbackRelay_PublishRelay != null ? 1 : 0);
    result = 31 * result + (model_INotification != null ? model_INotification.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The relay and the notification print through their own toString, and the listeners are left
    // out.
    return "ShopViewModel_{"
        + "callbackRelay_PublishRelay=" + callbackRelay_PublishRelay
        + ", model_INotification=" + model_INotification
        + "}"
        + super.toString();
  }

  @Override
  public ShopView buildView(ViewGroup parent) {
    // The view is built from the parent's context, filling the parent's width and wrapping its
    // content height.
    ShopView v = new ShopView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public ShopViewModel_ callbackRelay(
      @Nullable PublishRelay<Pair<Integer, Object>> callbackRelay) {
    // The mutation is marked first, so a change made after addTo is caught by the debug checks.
    onMutation();
    this.callbackRelay_PublishRelay = callbackRelay;
    return this;
  }

  @Override
  public void handlePostBind(final ShopView object, int position) {
    // The listener runs before the state check, so a setter called inside it is reported as a
    // change during bind.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, final ShopView object, int position) {
    // This catches setters called between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ShopViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // No layout resource backs ShopView, so both layout methods fail instead of returning an id.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ShopViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ShopViewModel_ model(@Nullable INotification model) {
    // A null notification is stored as it is and later passed to the view unchanged.
    onMutation();
    this.model_INotification = model;
    return this;
  }

  @Override
  public ShopViewModel_ onBind(OnModelBoundListener<ShopViewModel_, ShopView> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ShopViewModel_ onUnbind(OnModelUnboundListener<ShopViewModel_, ShopView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ShopViewModel_ reset() {
    // The fields return to their declared nulls before the superclass resets, and the model
    // returns itself for chaining.
    this.onBindListener_epoxyGeneratedModel = null;
    this.onUnbindListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    this.callbackRelay_PublishRelay = null;
    this.model_INotification = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(ShopView object) {
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // After the listener runs, the view's relay and notification are cleared, so a recycled
    // ShopView does not keep this item's data.
    object.setCallbackRelay(null);
    object.setModel(null);
  }

  @Override
  public void bind(ShopView object) {
    super.bind(object);
    // A full bind pushes both fields whatever the view currently holds.
    object.setCallbackRelay(callbackRelay_PublishRelay);
    object.setModel(model_INotification);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ShopView object) {
    // The listener hears of each change before the superclass processes it, and
    // onVisibilityStateChanged follows the same order.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ShopView object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ShopViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Nullable
  public PublishRelay<Pair<Integer, Object>> callbackRelay() {
    return callbackRelay_PublishRelay;
  }

  @Nullable
  public INotification model() {
    return model_INotification;
  }

  @Override
  public ShopViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ShopViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void bind(final ShopView object, EpoxyModel previousModel) {
    // A null or other-typed previous model leaves nothing to compare with, so the full bind runs.
    if (!(previousModel instanceof ShopViewModel_)) {
      bind(object);
      return;
    }
    ShopViewModel_ that = (ShopViewModel_) previousModel;
    super.bind(object);
    // A field is pushed only when it differs, as in equals: the relay between set and unset, the
    // notification by value.
    if ((this.callbackRelay_PublishRelay == null) != (that.callbackRelay_PublishRelay == null)) {
      object.setCallbackRelay(callbackRelay_PublishRelay);
    }
    if (this.model_INotification != null ? !this.model_INotification.equals(that.model_INotification) : that.model_INotification != null) {
      // A previous notification equal to the current one makes no call, while a current null
      // against a previous notification calls setModel(null).
      object.setModel(model_INotification);
    }
  }

  @Override
  public int getViewType() {
    // This model has no layout id, so it returns 0 here.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item spans the whole row; with 2 spans per row the result is 2 at any position.
    return totalSpanCount;
  }

  @Override
  public ShopViewModel_ id(@androidx.annotation.Nullable Number... _epoxyIdHashCodes) {
    // Each id overload forwards to the superclass and narrows the return type to ShopViewModel_.
    super.id(_epoxyIdHashCodes);
    return this;
  }

  @Override
  public ShopViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ShopViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ShopViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... _epoxyIdHashCodeSuffixes) {
    super.id(key, _epoxyIdHashCodeSuffixes);
    return this;
  }

  @Override
  public ShopViewModel_ id(@androidx.annotation.Nullable CharSequence key, long _epoxyIdHashCodeSuffix) {
    super.id(key, _epoxyIdHashCodeSuffix);
    return this;
  }

  @Override
  public ShopViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ShopViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ShopViewModel_, ShopView> listener) {
    // Passing null removes the listener, and onMutation marks the change just as the other setters
    // do.
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ShopViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ShopViewModel_, ShopView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }
}
