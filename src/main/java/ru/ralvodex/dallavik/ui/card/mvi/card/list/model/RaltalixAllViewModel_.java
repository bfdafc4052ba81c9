/*
 * Epoxy model that builds a RaltalixAllView in code, binds a required content string and an
 * optional click listener to it, and always spans the full row. Setters record values and call
 * onMutation, and addTo rejects the model if content was never set. Equality and hashing compare
 * content by value but listeners only by presence. Epoxy therefore treats two models with the same
 * text as equal even when their callbacks differ. Binding against a previous model pushes only
 * what changed, and unbinding clears the view's click listener.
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

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Epoxy model for a RaltalixAllView that is built in code rather than inflated from a layout. It
 * always fills the full row.
 */
public class RaltalixAllViewModel_ extends EpoxyModel<RaltalixAllView>
    implements GeneratedModel<RaltalixAllView>, RaltalixAllViewModelBuilder {
  /**
   * These four listeners are optional hooks run from unbind, handlePostBind and the visibility
   * callbacks below.
   */
  public OnModelBoundListener<RaltalixAllViewModel_, RaltalixAllView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<RaltalixAllViewModel_, RaltalixAllView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<RaltalixAllViewModel_, RaltalixAllView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<RaltalixAllViewModel_, RaltalixAllView> onVisibilityChangedListener_epoxyGeneratedModel;

  @NotNull
  public String content;

  @Nullable
  public View.OnClickListener clickListener;

  /**
   * Bit 0 is set once content(String) has been called; addTo checks it and reset clears it.
   */
  public final BitSet assignedFields = new BitSet(2);

  /**
   * Runs the library's add and debug checks first, then throws if content was never set, so a
   * model without text cannot be added.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    if (!assignedFields.get(0)) {
      throw new IllegalStateException("A value is required for setContent");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RaltalixAllViewModel_)) return false;
    if (!super.equals(o)) return false;
    RaltalixAllViewModel_ that = (RaltalixAllViewModel_) o;
    // Listener fields are compared only by whether each is null, not by identity. Two models with
    // the same content and different non-null click listeners are therefore equal.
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
    if (content != null ? !content.equals(that.content) : that.content != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0 by presence, and content adds its string hash.
    // Equal models get equal hashes.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (content != null ? content.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RaltalixAllViewModel_{"
        + "content_String=" + content
        + ", clickListener_OnClickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  public void bind(RaltalixAllView object) {
    super.bind(object);
    object.setContent(content);
    object.setClickListener(clickListener);
  }

  /**
   * Diff-aware bind: when the previous model is the same type, only changed parts are pushed to
   * the view. If content "a" is replaced by "a", setContent is skipped. A click listener is
   * re-applied only when it goes from null to non-null or back.
   */
  @Override
  public void bind(RaltalixAllView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof RaltalixAllViewModel_)) {
      bind(object);
      return;
    }
    RaltalixAllViewModel_ that = (RaltalixAllViewModel_) previousModel;
    super.bind(object);
    if (content != null ? !content.equals(that.content) : that.content != null) {
      object.setContent(content);
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view has no layout resource; buildView creates it instead.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Runs the unbind listener before clearing the view's click listener, so the listener still sees
   * the view as it was bound.
   */
  @Override
  public void unbind(RaltalixAllView object) {
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener(null);
  }

  @Override
  public RaltalixAllViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RaltalixAllViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RaltalixAllViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RaltalixAllViewModel_ id(@androidx.annotation.Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public RaltalixAllViewModel_ id(@androidx.annotation.Nullable CharSequence id, @androidx.annotation.Nullable CharSequence... otherIds) {
    super.id(id, otherIds);
    return this;
  }

  @Override
  public RaltalixAllViewModel_ id(@androidx.annotation.Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RaltalixAllViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * Rejects null with IllegalArgumentException before touching any state, so a failed call leaves
   * the required bit unset.
   */
  @Override
  public RaltalixAllViewModel_ content(@NotNull String content) {
    if (content == null) {
      throw new IllegalArgumentException("content cannot be null");
    }
    assignedFields.set(0);
    onMutation();
    this.content = content;
    return this;
  }

  @NotNull
  public String content() {
    return content;
  }

  @Override
  public RaltalixAllViewModel_ clickListener(@Nullable OnModelClickListener<RaltalixAllViewModel_, RaltalixAllView> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new com.airbnb.epoxy.WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public RaltalixAllViewModel_ clickListener(@Nullable android.view.View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Nullable
  public android.view.View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public RaltalixAllViewModel_ onBind(
      OnModelBoundListener<RaltalixAllViewModel_, RaltalixAllView> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RaltalixAllViewModel_ onUnbind(
      OnModelUnboundListener<RaltalixAllViewModel_, RaltalixAllView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RaltalixAllViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RaltalixAllViewModel_, RaltalixAllView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RaltalixAllViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RaltalixAllViewModel_, RaltalixAllView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Forwards the visibility numbers to the optional listener first, then to the base behaviour.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, RaltalixAllView view) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, RaltalixAllView view) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public RaltalixAllViewModel_ layout(@LayoutRes int layoutRes) {
    // This model only works with its built view, so any layout id is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public RaltalixAllViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public RaltalixAllViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RaltalixAllViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, RaltalixAllView view, final int position) {
    // Fails if any setter ran after the model was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final RaltalixAllView view, int position) {
    // The bind listener runs before the check, so a listener that mutates this model is caught by
    // it.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RaltalixAllViewModel_ reset() {
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedFields.clear();
    content = null;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public RaltalixAllView buildView(ViewGroup parent) {
    RaltalixAllView view = new RaltalixAllView(parent.getContext());
    view.setLayoutParams(
        new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full span count, so with 3 columns the item takes all 3 and fills the row.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }
}
