/*
 * Describes a full-width shimmer row for Epoxy, whose only bound data is a nullable padding array
 * passed to the view's setPaddingList. A controller receives the model through addTo, builds the
 * view in code through buildView, and then calls the bind, post-bind, unbind and visibility hooks,
 * each of which first calls any listener that has been registered. Every setter calls onMutation
 * before it writes, so Epoxy can detect a change made after the model was added. The two-argument
 * bind compares the padding with the previous model so an unchanged array is not pushed to the
 * view again.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.operations.models;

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

import java.util.Arrays;

import org.jetbrains.annotations.Nullable;

/**
 * Model class for a {@link OperationShimmerModelView} view.
 */
public class OperationShimmerModelViewModel_ extends EpoxyModel<OperationShimmerModelView> implements GeneratedModel<OperationShimmerModelView>, OperationShimmerModelViewModelBuilder {
  /**
   * Listener fields take part in equals and hashCode only by whether they are null, so replacing
   * one non-null listener with another leaves the model equal.
   */
  public OnModelBoundListener<OperationShimmerModelViewModel_, OperationShimmerModelView> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<OperationShimmerModelViewModel_, OperationShimmerModelView> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<OperationShimmerModelViewModel_, OperationShimmerModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<OperationShimmerModelViewModel_, OperationShimmerModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * A null value is passed straight to the view's setPaddingList; reset also returns this field to
   * null.
   */
  @Nullable
  public int[] paddingList_IntArray = null ;

  @Override
  public void addTo(EpoxyController controller) {
    // The base registration runs before the debug check, so the check looks at the model as it was
    // added.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof OperationShimmerModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    OperationShimmerModelViewModel_ that = (OperationShimmerModelViewModel_) o;
    // Two models with different but non-null bound listeners pass this test, because only presence
    // is compared.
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
    // Arrays.equals compares contents, so {8, 8} and a separate {8, 8} array are equal, and two
    // null arrays are equal too.
    if (!Arrays.equals(paddingList_IntArray, that.paddingList_IntArray)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set and 0 when not, which matches equals comparing listeners only
    // by presence.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + Arrays.hashCode(paddingList_IntArray);
    return result;
  }

  @Override
  public String toString() {
    return "OperationShimmerModelViewModel_{" +
        "paddingList_IntArray=" + paddingList_IntArray +
        "}" + super.toString();
  }

  @Override
  public OperationShimmerModelView buildView(ViewGroup parent) {
    OperationShimmerModelView v = new OperationShimmerModelView(parent.getContext());
    // The width always matches the parent and the height wraps the content, and nothing here
    // changes that.
    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    v.setLayoutParams(params);
    return v;
  }

  @Override
  public void handlePostBind(final OperationShimmerModelView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs first, and the state check below then catches any change it made to the
      // model.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // setup on the view runs after the bound listener and the validation have finished.
    object.setup();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final OperationShimmerModelView object, final int position) {
    // If the model was changed between addTo and binding, this check reports it with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the row fill every column of a grid.
    return totalSpanCount;
  }

  @Override
  public OperationShimmerModelViewModel_ paddingList(@Nullable int[] paddingList) {
    // Called before the assignment so a change after the model was added to a controller is
    // reported.
    onMutation();
    this.paddingList_IntArray = paddingList;
    return this;
  }

  @Nullable
  public int[] paddingList() {
    return paddingList_IntArray;
  }

  @Override
  public OperationShimmerModelViewModel_ onBind(
      OnModelBoundListener<OperationShimmerModelViewModel_, OperationShimmerModelView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OperationShimmerModelViewModel_ onUnbind(
      OnModelUnboundListener<OperationShimmerModelViewModel_, OperationShimmerModelView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OperationShimmerModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OperationShimmerModelViewModel_, OperationShimmerModelView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OperationShimmerModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OperationShimmerModelViewModel_, OperationShimmerModelView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OperationShimmerModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OperationShimmerModelViewModel_ id(@androidx.annotation.Nullable Number... keys) {
    super.id(keys);
    return this;
  }

  @Override
  public OperationShimmerModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OperationShimmerModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OperationShimmerModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public OperationShimmerModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public OperationShimmerModelViewModel_ layout(@LayoutRes int layoutRes) {
    // Views are built in buildView rather than from a layout, so any layout call fails
    // immediately.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public OperationShimmerModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OperationShimmerModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OperationShimmerModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    // The value is 0 because no layout resource exists, and getDefaultLayout throws.
    return 0;
  }

  @Override
  public OperationShimmerModelViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.paddingList_IntArray = null;
    // The generated fields are cleared first, and then the base state is reset.
    super.reset();
    return this;
  }

  @Override
  public OperationShimmerModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OperationShimmerModelView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The listener gets the values before the base class handles them.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OperationShimmerModelView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void unbind(OperationShimmerModelView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // clear on the view runs after the base unbind and any unbound listener.
    object.clear();
  }

  @Override
  public void bind(OperationShimmerModelView object) {
    super.bind(object);
    // The padding is pushed every time, even when it is null.
    object.setPaddingList(paddingList_IntArray);
  }

  @Override
  public void bind(OperationShimmerModelView object, EpoxyModel previousModel) {
    // If the previous model has another type or is null, nothing can be compared, so the full bind
    // is done.
    if (!(previousModel instanceof OperationShimmerModelViewModel_)) {
      bind(object);
      return;
    }
    OperationShimmerModelViewModel_ that = (OperationShimmerModelViewModel_) previousModel;
    super.bind(object);
    // If the old and new arrays both hold {8, 8}, the call is skipped; a change from null to {8,
    // 8} sets it.
    if (!Arrays.equals(paddingList_IntArray, that.paddingList_IntArray)) {
      object.setPaddingList(paddingList_IntArray);
    }
  }
}
