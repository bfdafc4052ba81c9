/*
 * Builds a full-width DeleteAccountInfoModelView in code and feeds it one required text value,
 * info, through the Epoxy model lifecycle. Callers chain id, info and listener setters, each of
 * which returns this model, then add the model to an EpoxyController, where addTo rejects it if
 * info was never set. On bind the text is pushed to the view. When the previous model is of this
 * same type, the text is pushed only if it changed. The requiredFlags bit, the four listener
 * fields and info form the model's state and are all cleared by reset. equals and hashCode compare
 * whether listeners are present, not which listener objects they are.
 */
package ru.ralvodex.dallavik.ui.core.items;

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

/**
 * Epoxy model for a programmatically built {@link DeleteAccountInfoModelView}.
 * <p>
 * The {@code info} attribute is required before the model is added to a controller.
 */
public class DeleteAccountInfoModelViewModel_ extends EpoxyModel<DeleteAccountInfoModelView> implements GeneratedModel<DeleteAccountInfoModelView>, DeleteAccountInfoModelViewModelBuilder {
  public OnModelBoundListener<DeleteAccountInfoModelViewModel_, DeleteAccountInfoModelView> boundListener;

  public OnModelVisibilityStateChangedListener<DeleteAccountInfoModelViewModel_, DeleteAccountInfoModelView> visibilityStateListener;

  public OnModelVisibilityChangedListener<DeleteAccountInfoModelViewModel_, DeleteAccountInfoModelView> visibilityListener;

  public OnModelUnboundListener<DeleteAccountInfoModelViewModel_, DeleteAccountInfoModelView> unboundListener;

  /**
   * Bit 0 records whether info has been given a value: the info setter sets it, reset clears it,
   * and addTo throws while it is clear.
   */
  public final BitSet requiredFlags = new BitSet(1);

  /**
   * Kept non-null only through the info setter; reset puts it back to null, and because the field
   * is public a direct write bypasses both the null check and the required flag.
   */
  @NotNull
  public CharSequence info;

  @Override
  public DeleteAccountInfoModelView buildView(ViewGroup parent) {
    // The view is created in code from the parent's context, filling the parent's width and
    // wrapping its content height, with margin-capable layout params.
    DeleteAccountInfoModelView view = new DeleteAccountInfoModelView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // There is no layout resource, since buildView creates the view itself, so this always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void bind(DeleteAccountInfoModelView view) {
    super.bind(view);
    // Pushes info unconditionally, so a first bind, or a bind after a model of another type,
    // always shows the current text.
    view.setInfo(info);
  }

  @Override
  public void bind(final DeleteAccountInfoModelView view, final EpoxyModel previousModel) {
    // A previous model of another type, or null, gives no basis for a diff, so this falls back to
    // the full bind.
    if (!(previousModel instanceof DeleteAccountInfoModelViewModel_)) {
      bind(view);
      return;
    }
    DeleteAccountInfoModelViewModel_ that = (DeleteAccountInfoModelViewModel_) previousModel;
    super.bind(view);
    // Null-safe comparison, so setInfo runs only when the text differs: "A" after "A" skips it,
    // while "A" after "B" or after null calls it.
    if ((this.info != null ? !this.info.equals(that.info) : that.info != null)) {
      view.setInfo(info);
    }
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row, for example 3 of 3 spans in a three-column grid.
    return totalSpanCount;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The required-attribute check runs after the model has been handed to the controller; a
    // missing info ends in IllegalStateException.
    if (!requiredFlags.get(0)) {
      throw new IllegalStateException("A value is required for setInfo");
    }
  }

  @Override
  public DeleteAccountInfoModelViewModel_ onBind(
      OnModelBoundListener<DeleteAccountInfoModelViewModel_, DeleteAccountInfoModelView> listener) {
    // onMutation comes before the assignment so the Epoxy base class can flag a change made after
    // the model was added; the info setter and all four listener setters keep this order.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public DeleteAccountInfoModelViewModel_ onUnbind(
      OnModelUnboundListener<DeleteAccountInfoModelViewModel_, DeleteAccountInfoModelView> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public DeleteAccountInfoModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DeleteAccountInfoModelViewModel_, DeleteAccountInfoModelView> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public DeleteAccountInfoModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DeleteAccountInfoModelViewModel_, DeleteAccountInfoModelView> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DeleteAccountInfoModelView object) {
    // The listener, if one is set, is told before the base class handler runs.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DeleteAccountInfoModelView object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DeleteAccountInfoModelViewModel_ info(@NotNull CharSequence info) {
    // Null is rejected before the flag is set, so a failed call leaves the model unchanged.
    if (info == null) {
      throw new IllegalArgumentException("info cannot be null");
    }
    this.requiredFlags.set(0);
    onMutation();
    this.info = info;
    return this;
  }

  @NotNull
  public CharSequence info() {
    return info;
  }

  @Override
  public DeleteAccountInfoModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DeleteAccountInfoModelViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DeleteAccountInfoModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DeleteAccountInfoModelViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DeleteAccountInfoModelViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DeleteAccountInfoModelViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DeleteAccountInfoModelViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public DeleteAccountInfoModelViewModel_ reset() {
    // Because the flag is cleared too, a reset model needs a new info value before addTo will
    // accept it again.
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    requiredFlags.clear();
    this.info = null;
    super.reset();
    return this;
  }

  @Override
  public DeleteAccountInfoModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public DeleteAccountInfoModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DeleteAccountInfoModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DeleteAccountInfoModelViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public void unbind(DeleteAccountInfoModelView object) {
    super.unbind(object);
    // The unbound listener runs only after the base unbind has finished.
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DeleteAccountInfoModelView view,
      final int position) {
    // Fails when the model was altered in the window between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DeleteAccountInfoModelView object, int position) {
    // The bound listener runs before the check, so any change it makes to the model is caught by
    // the validation that follows.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public String toString() {
    return "DeleteAccountInfoModelViewModel_{"
        + "info_CharSequence=" + info
        + "}"
        + super.toString();
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds only 1 or 0, so models holding different listener objects hash alike. For
    // example, with only boundListener set, the extra amount is 31^4 = 923521, wrapping on int
    // overflow.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (info != null ? info.hashCode() : 0);
    return result;
  }

  @Override
  public int getViewType() {
    // Returns a fixed type shared by every instance, since there is no layout resource to derive
    // one from.
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DeleteAccountInfoModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DeleteAccountInfoModelViewModel_ that = (DeleteAccountInfoModelViewModel_) o;
    // Listeners are compared only by whether they are set, matching hashCode, so swapping one
    // listener for another does not make two models unequal.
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
    if ((info != null ? !info.equals(that.info) : that.info != null)) {
      return false;
    }
    return true;
  }
}
