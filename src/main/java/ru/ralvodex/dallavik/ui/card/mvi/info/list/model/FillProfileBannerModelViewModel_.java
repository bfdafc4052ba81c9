/*
 * Describes a FillProfileBannerModelView for an Epoxy list: buildView creates the view in code,
 * bind and unbind push and clear its two click listeners, and optional callbacks report bind,
 * unbind and visibility events. Every setter calls onMutation before changing a field, and
 * handlePreBind and handlePostBind check that the model's state has not changed since addTo
 * registered it with the controller. equals and hashCode look only at whether each listener is
 * set, not at which listener it is. The diffing bind uses the same rule, so a listener is
 * re-applied to the view only when it goes from set to unset or back.
 */
package ru.ralvodex.dallavik.ui.card.mvi.info.list.model;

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

/**
 * Model for the {@link FillProfileBannerModelView} view
 */
public class FillProfileBannerModelViewModel_ extends EpoxyModel<FillProfileBannerModelView>
    implements GeneratedModel<FillProfileBannerModelView>, FillProfileBannerModelViewModelBuilder {
  /**
   * The four callback fields are public and nullable; each is invoked only when non-null, and
   * equals and hashCode compare them by presence alone.
   */
  public OnModelBoundListener<FillProfileBannerModelViewModel_, FillProfileBannerModelView> boundListener;
  public OnModelUnboundListener<FillProfileBannerModelViewModel_, FillProfileBannerModelView> unboundListener;
  public OnModelVisibilityStateChangedListener<FillProfileBannerModelViewModel_, FillProfileBannerModelView> visibilityStateChangedListener;
  public OnModelVisibilityChangedListener<FillProfileBannerModelViewModel_, FillProfileBannerModelView> visibilityChangedListener;
  /**
   * Holds either a plain View.OnClickListener or a WrappedEpoxyModelClickListener around an
   * OnModelClickListener; bind copies it onto the view and unbind sets the view's listener back to
   * null.
   */
  @Nullable
  public View.OnClickListener boundClickListener = null;
  @Nullable
  public View.OnClickListener boundCloseButtonClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the state recorded here is what the later
    // validateStateHasNotChangedSinceAdded calls compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FillProfileBannerModelViewModel_)) return false;
    // The base model's own state has to match before any listener is looked at.
    if (!super.equals(o)) return false;
    FillProfileBannerModelViewModel_ that = (FillProfileBannerModelViewModel_) o;
    // Only null versus non-null counts: two models holding different non-null listeners compare
    // equal, so a listener recreated on every build does not by itself make the model look
    // changed.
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
    if ((boundClickListener == null) != (that.boundClickListener == null)) {
      return false;
    }
    if ((boundCloseButtonClickListener == null) != (that.boundCloseButtonClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 to match equals, so models that equals treats as the same hash the
    // same. For example, with only boundClickListener set, the six steps add 0, 0, 0, 0, 1, 0.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (boundClickListener != null ? 1 : 0);
    result = 31 * result + (boundCloseButtonClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FillProfileBannerModelViewModel_{"
        + "clickListener_OnClickListener=" + boundClickListener
        + ", closeButtonClickListener_OnClickListener=" + boundCloseButtonClickListener + "}"
        + super.toString();
  }

  @Override
  public FillProfileBannerModelView buildView(ViewGroup parent) {
    // The view is created from the parent's context instead of a layout resource, filling the
    // parent's width and wrapping its content's height.
    FillProfileBannerModelView v = new FillProfileBannerModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(final FillProfileBannerModelView object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Checked after the bound listener has run, so a listener that changes this model during bind
    // is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FillProfileBannerModelView object,
      final int position) {
    // Catches any change made after addTo but before the view is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public FillProfileBannerModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Since buildView creates the view in code, asking for a layout resource, or setting one
    // through layout below, always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public FillProfileBannerModelViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public FillProfileBannerModelViewModel_ onBind(
      OnModelBoundListener<FillProfileBannerModelViewModel_, FillProfileBannerModelView> listener) {
    // onMutation is called before the field changes, so the base class sees the change while the
    // old state is still in place.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public FillProfileBannerModelViewModel_ onUnbind(
      OnModelUnboundListener<FillProfileBannerModelViewModel_, FillProfileBannerModelView> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public FillProfileBannerModelViewModel_ reset() {
    // All six listeners are cleared before super.reset, leaving the model with no callbacks and no
    // click handlers.
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    boundClickListener = null;
    boundCloseButtonClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(FillProfileBannerModelView object) {
    super.unbind(object);
    // The unbound callback runs after super.unbind and before the view's listeners are cleared, so
    // it still sees the view as it was bound.
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    // Clearing both listeners keeps a reused view from firing handlers that belong to this model.
    object.setClickListener(null);
    object.setCloseButtonClickListener(null);
  }

  @Override
  public void bind(FillProfileBannerModelView object) {
    super.bind(object);
    object.setClickListener(boundClickListener);
    object.setCloseButtonClickListener(boundCloseButtonClickListener);
  }

  @Override
  public FillProfileBannerModelViewModel_ clickListener(
      @Nullable OnModelClickListener<FillProfileBannerModelViewModel_, FillProfileBannerModelView> listener) {
    onMutation();
    // A null argument clears the handler. Any other value is wrapped so that a click reaches the
    // OnModelClickListener together with this model and its view.
    if (listener == null) {
      this.boundClickListener = null;
    } else {
      this.boundClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public FillProfileBannerModelViewModel_ closeButtonClickListener(
      @Nullable OnModelClickListener<FillProfileBannerModelViewModel_, FillProfileBannerModelView> listener) {
    onMutation();
    if (listener == null) {
      this.boundCloseButtonClickListener = null;
    } else {
      this.boundCloseButtonClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleWidth, int visibleHeight, FillProfileBannerModelView view) {
    // The model-level callback gets the visibility numbers before the base class handles them.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, FillProfileBannerModelView view) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always returns the full span count, so in a grid the banner takes the whole row.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public FillProfileBannerModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FillProfileBannerModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FillProfileBannerModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void bind(FillProfileBannerModelView object, EpoxyModel previousModel) {
    // With no earlier model of this type to compare against, all fields are pushed to the view.
    if (!(previousModel instanceof FillProfileBannerModelViewModel_)) {
      bind(object);
      return;
    }
    FillProfileBannerModelViewModel_ that = (FillProfileBannerModelViewModel_) previousModel;
    super.bind(object);
    // As in equals, a listener is set on the view only when it switches between null and non-null.
    // Replacing one non-null listener with another leaves whatever listener the view already
    // holds.
    if ((boundClickListener == null) != (that.boundClickListener == null)) {
      object.setClickListener(boundClickListener);
    }
    if ((boundCloseButtonClickListener == null) != (that.boundCloseButtonClickListener == null)) {
      object.setCloseButtonClickListener(boundCloseButtonClickListener);
    }
  }

  @Override
  public FillProfileBannerModelViewModel_ clickListener(
      @Nullable View.OnClickListener clickListener) {
    onMutation();
    // Unlike the OnModelClickListener overload, the listener is stored exactly as given, with no
    // wrapper.
    this.boundClickListener = clickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener clickListener() {
    // Returns the stored listener, which may be a wrapper created by the OnModelClickListener
    // overload.
    return boundClickListener;
  }

  @Override
  public FillProfileBannerModelViewModel_ closeButtonClickListener(
      @Nullable View.OnClickListener closeButtonClickListener) {
    onMutation();
    this.boundCloseButtonClickListener = closeButtonClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener closeButtonClickListener() {
    // Returns the stored close-button listener, which may be a wrapper created by the
    // OnModelClickListener overload.
    return boundCloseButtonClickListener;
  }

  @Override
  public FillProfileBannerModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FillProfileBannerModelViewModel_, FillProfileBannerModelView> visibilityChangedListener) {
    onMutation();
    this.visibilityChangedListener = visibilityChangedListener;
    return this;
  }

  @Override
  public FillProfileBannerModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FillProfileBannerModelViewModel_, FillProfileBannerModelView> visibilityStateChangedListener) {
    onMutation();
    this.visibilityStateChangedListener = visibilityStateChangedListener;
    return this;
  }

  @Override
  public FillProfileBannerModelViewModel_ id(long id) {
    // Each id overload hands its arguments to the base class and returns this so the calls can be
    // chained.
    super.id(id);
    return this;
  }

  @Override
  public FillProfileBannerModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FillProfileBannerModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FillProfileBannerModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FillProfileBannerModelViewModel_ id(
      @androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public FillProfileBannerModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      long id) {
    super.id(key, id);
    return this;
  }
}
