/*
 * Describes one list item for the Epoxy RecyclerView library, backed by a banner view that is
 * built in code instead of inflated from a layout. The model holds an optional click listener plus
 * optional bind, unbind and visibility callbacks. Each setter calls onMutation before writing a
 * field and returns this so calls can chain. bind pushes the click listener onto the view, and
 * unbind clears it. The pre-bind and post-bind hooks check that the model's state has not changed
 * since it was added to a controller.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card.list.model;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import org.jetbrains.annotations.Nullable;

public class OnlineStoreBannerModelViewModel_ extends EpoxyModel<OnlineStoreBannerModelView> implements GeneratedModel<OnlineStoreBannerModelView>, OnlineStoreBannerModelViewModelBuilder {
  public OnModelBoundListener<OnlineStoreBannerModelViewModel_, OnlineStoreBannerModelView> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<OnlineStoreBannerModelViewModel_, OnlineStoreBannerModelView> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<OnlineStoreBannerModelViewModel_, OnlineStoreBannerModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<OnlineStoreBannerModelViewModel_, OnlineStoreBannerModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Null means the view gets no click listener. Both clickListener overloads write here, and bind
   * and unbind read it.
   */
  @Nullable
  public View.OnClickListener clickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time, so the later validateStateHasNotChangedSinceAdded
    // calls can detect changes made after this point.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof OnlineStoreBannerModelViewModel_)) return false;
    if (!super.equals(o)) return false;
    OnlineStoreBannerModelViewModel_ that = (OnlineStoreBannerModelViewModel_) o;
    // Listeners are compared only by whether they are set, never by instance. For example, two
    // models that each hold a different non-null click listener are equal, so a fresh lambda on
    // every build does not count as a change when Epoxy diffs.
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
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 0 or 1, which matches the nullness-only test in equals. For example, a
    // model with only the click listener set folds a 1 in at the last step and a 0 at each earlier
    // step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the click listener is printed; the base class's fields follow after the closing brace.
    return "OnlineStoreBannerModelViewModel_{"
        + "clickListener_OnClickListener=" + clickListener_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final OnlineStoreBannerModelView object, final int position) {
    // Runs before any binding, so a change made between add and bind is reported together with its
    // position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final OnlineStoreBannerModelView object, int position) {
    // The bound listener runs before the check below, so a listener that mutates this model during
    // bind is caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(OnlineStoreBannerModelView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears the listener so that a recycled view does not keep this model's callback.
    object.setClickListener(null);
  }

  @Override
  public void bind(final OnlineStoreBannerModelView object) {
    super.bind(object);
    object.setClickListener(clickListener_OnClickListener);
  }


  /**
   * A model-aware listener is wrapped in WrappedEpoxyModelClickListener so that it can be stored
   * in the same View.OnClickListener field as the other overload; null clears the field.
   */
  public OnlineStoreBannerModelViewModel_ clickListener(@Nullable OnModelClickListener<OnlineStoreBannerModelViewModel_, OnlineStoreBannerModelView> clickListener) {
    // Lets the base class reject or record the change before the field is overwritten; every
    // setter in this class does this first.
    onMutation();
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  public OnlineStoreBannerModelViewModel_ clickListener(@Nullable View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public void bind(OnlineStoreBannerModelView object, EpoxyModel previousModel) {
    // If the previous model is of another type, there is nothing to compare against, so a full
    // bind is done.
    if (!(previousModel instanceof OnlineStoreBannerModelViewModel_)) {
      bind(object);
      return;
    }
    OnlineStoreBannerModelViewModel_ that = (OnlineStoreBannerModelViewModel_) previousModel;
    super.bind(object);
    // The listener is only re-set when it flips between set and unset, for example from null to
    // non-null, which matches the nullness-only rule in equals.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view comes from buildView, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public OnlineStoreBannerModelViewModel_ spanSizeOverride(@androidx.annotation.Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
      // Always spans the whole row. For example, in a 3-column grid this returns 3 for every
      // position.
      return totalSpanCount;
  }
  @Override
  public OnlineStoreBannerModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OnlineStoreBannerModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OnlineStoreBannerModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OnlineStoreBannerModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public OnlineStoreBannerModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public OnlineStoreBannerModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OnlineStoreBannerModelViewModel_ layout(@LayoutRes int layoutRes) {
    // Any call fails, because this model only uses views created in buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public OnlineStoreBannerModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OnlineStoreBannerModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OnlineStoreBannerModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public OnlineStoreBannerModelViewModel_ onBind(OnModelBoundListener<OnlineStoreBannerModelViewModel_, OnlineStoreBannerModelView> listener) {
    // onBind, onUnbind and the two visibility setters below each replace the stored callback;
    // passing null turns that callback off.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OnlineStoreBannerModelViewModel_ onUnbind(OnModelUnboundListener<OnlineStoreBannerModelViewModel_, OnlineStoreBannerModelView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OnlineStoreBannerModelViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<OnlineStoreBannerModelViewModel_, OnlineStoreBannerModelView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OnlineStoreBannerModelViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<OnlineStoreBannerModelViewModel_, OnlineStoreBannerModelView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int state, OnlineStoreBannerModelView object) {
    // The stored callback runs first and the base class handling runs after it; a null callback is
    // skipped.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, state);
    }
    super.onVisibilityStateChanged(state, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OnlineStoreBannerModelView object) {
    // The visibility values are forwarded unchanged, first to the stored callback if one is set,
    // then to the base class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public OnlineStoreBannerModelViewModel_ reset() {
    // Every field this class adds is cleared before the base class resets its own state, so a
    // reset model is equal to a fresh one.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public int getViewType() {
    // Returning 0 leaves the view type for Epoxy to assign per model class, since there is no
    // layout resource to take it from.
    return 0;
  }

  @Override
  public OnlineStoreBannerModelView buildView(ViewGroup parent) {
    OnlineStoreBannerModelView view = new OnlineStoreBannerModelView(parent.getContext());
    // The banner fills the parent's width and takes its height from its content.
    // MarginLayoutParams allows margins to be set on it later.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }
}
