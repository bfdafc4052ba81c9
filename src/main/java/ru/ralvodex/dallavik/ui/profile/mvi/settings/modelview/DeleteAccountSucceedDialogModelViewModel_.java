/*
 * Epoxy model that adds one full-width DeleteAccountSucceedDialogModelView to a controller's list
 * and keeps its description, button text and cancel click listener. Callers fill it with chained
 * builder calls, each returning this. addTo then requires that description and button were both
 * set. bind pushes the stored values onto the view. The two-argument bind compares with the
 * previous model and calls only the setters whose values changed. equals and hashCode look only at
 * whether each listener is present, not at its identity, so they agree with the partial bind on
 * what counts as a change.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings.modelview;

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

public class DeleteAccountSucceedDialogModelViewModel_ extends EpoxyModel<DeleteAccountSucceedDialogModelView> implements GeneratedModel<DeleteAccountSucceedDialogModelView>, DeleteAccountSucceedDialogModelViewModelBuilder {
  public OnModelBoundListener<DeleteAccountSucceedDialogModelViewModel_, DeleteAccountSucceedDialogModelView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<DeleteAccountSucceedDialogModelViewModel_, DeleteAccountSucceedDialogModelView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<DeleteAccountSucceedDialogModelViewModel_, DeleteAccountSucceedDialogModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<DeleteAccountSucceedDialogModelViewModel_, DeleteAccountSucceedDialogModelView> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that description was set and bit 1 that button was set; addTo reads both bits,
   * so a model built without either setter is rejected.
   */
  public final BitSet setFlags = new BitSet(3);
  @Nullable
  public View.OnClickListener onCancelClicked_OnClickListener = null;
  @NotNull
  public CharSequence description_CharSequence;
  @NotNull
  public CharSequence button_CharSequence;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The button check runs first, so a model missing both values fails with the setButton
    // message.
    if (!setFlags.get(1)) {
      throw new IllegalStateException("A value is required for setButton");
    }
    if (!setFlags.get(0)) {
      throw new IllegalStateException("A value is required for setDescription");
    }
  }

  @Override
  public DeleteAccountSucceedDialogModelView buildView(ViewGroup parent) {
    DeleteAccountSucceedDialogModelView v = new DeleteAccountSucceedDialogModelView(parent.getContext());
    // Width is MATCH_PARENT and height is WRAP_CONTENT, so the view fills the row and grows with
    // its text; getSpanSize keeps it full-width in grids too.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(DeleteAccountSucceedDialogModelView object) {
    super.bind(object);
    // The full bind always calls all three setters, including setOnCancelClicked with null when no
    // listener is stored.
    object.setOnCancelClicked(onCancelClicked_OnClickListener);
    object.setButton(button_CharSequence);
    object.setDescription(description_CharSequence);
  }

  @Override
  public void bind(DeleteAccountSucceedDialogModelView object, EpoxyModel previousModel) {
    // A diff is only possible against the same model type; otherwise every property is rebound.
    if (!(previousModel instanceof DeleteAccountSucceedDialogModelViewModel_)) {
      bind(object);
      return;
    }
    DeleteAccountSucceedDialogModelViewModel_ that = (DeleteAccountSucceedDialogModelViewModel_) previousModel;
    super.bind(object);
    // Listeners are compared by presence only, matching equals: old null with new non-null
    // triggers the setter, but two non-null listeners leave the view's current listener in place.
    if ((onCancelClicked_OnClickListener == null) != (that.onCancelClicked_OnClickListener == null)) {
      object.setOnCancelClicked(onCancelClicked_OnClickListener);
    }
    // Null-safe content comparison: previous "OK" and new "OK" skip setButton, while "OK" to
    // "Close" calls it.
    if((button_CharSequence != null ? !button_CharSequence.equals(that.button_CharSequence) : that.button_CharSequence != null)) {
      object.setButton(button_CharSequence);
    }
    if((description_CharSequence != null ? !description_CharSequence.equals(that.description_CharSequence) : that.description_CharSequence != null)) {
      object.setDescription(description_CharSequence);
    }
  }

  @Override
  public void unbind(DeleteAccountSucceedDialogModelView object) {
    super.unbind(object);
    // The unbind listener runs before the click listener is cleared, so it still sees the view as
    // it was bound.
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the listener stops the recycled view from holding this model's click handler.
    object.setOnCancelClicked(null);
  }

  @Override
  public DeleteAccountSucceedDialogModelViewModel_ onBind(OnModelBoundListener<DeleteAccountSucceedDialogModelViewModel_, DeleteAccountSucceedDialogModelView> listener) {
    // onMutation runs before the field changes, so Epoxy can check the change against its rules
    // for models already added to a controller; every setter below follows the same order.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DeleteAccountSucceedDialogModelViewModel_ onUnbind(OnModelUnboundListener<DeleteAccountSucceedDialogModelViewModel_, DeleteAccountSucceedDialogModelView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DeleteAccountSucceedDialogModelViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DeleteAccountSucceedDialogModelViewModel_, DeleteAccountSucceedDialogModelView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DeleteAccountSucceedDialogModelViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<DeleteAccountSucceedDialogModelViewModel_, DeleteAccountSucceedDialogModelView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DeleteAccountSucceedDialogModelView view) {
    // The custom listener is called before the base implementation, with the model, view and
    // state.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DeleteAccountSucceedDialogModelView view) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public DeleteAccountSucceedDialogModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DeleteAccountSucceedDialogModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DeleteAccountSucceedDialogModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DeleteAccountSucceedDialogModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DeleteAccountSucceedDialogModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DeleteAccountSucceedDialogModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DeleteAccountSucceedDialogModelViewModel_ layout(@LayoutRes int layoutRes) {
    // The view comes from buildView in code, so a layout resource cannot be chosen.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public DeleteAccountSucceedDialogModelViewModel_ onCancelClicked(
      @Nullable OnModelClickListener<DeleteAccountSucceedDialogModelViewModel_, DeleteAccountSucceedDialogModelView> onCancelClicked) {
    onMutation();
    // Null clears the listener; otherwise the model-aware listener is wrapped as a plain
    // View.OnClickListener that the view can take.
    if (onCancelClicked == null) {
      this.onCancelClicked_OnClickListener = null;
    } else {
      this.onCancelClicked_OnClickListener = new WrappedEpoxyModelClickListener<>(onCancelClicked);
    }
    return this;
  }

  @Override
  public DeleteAccountSucceedDialogModelViewModel_ onCancelClicked(@Nullable View.OnClickListener onCancelClicked) {
    // Stores the plain listener as given and replaces any wrapped listener set through the other
    // overload.
    onMutation();
    this.onCancelClicked_OnClickListener = onCancelClicked;
    return this;
  }

  @Nullable
  public View.OnClickListener onCancelClicked() {
    return onCancelClicked_OnClickListener;
  }

  @Override
  public DeleteAccountSucceedDialogModelViewModel_ button(@NotNull CharSequence button) {
    // Null is rejected before the flag is set, so a failed call leaves setFlags and the stored
    // text unchanged.
    if (button == null) {
      throw new IllegalArgumentException("button cannot be null");
    }
    setFlags.set(1);
    onMutation();
    this.button_CharSequence = button;
    return this;
  }

  @NotNull
  public CharSequence button() {
    return button_CharSequence;
  }

  @Override
  public DeleteAccountSucceedDialogModelViewModel_ description(
      @NotNull CharSequence description) {
    // Same rule as button: a null description throws and does not mark bit 0.
    if (description == null) {
      throw new IllegalArgumentException("description cannot be null");
    }
    setFlags.set(0);
    onMutation();
    this.description_CharSequence = description;
    return this;
  }

  @NotNull
  public CharSequence description() {
    return description_CharSequence;
  }

  @Override
  public DeleteAccountSucceedDialogModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public String toString() {
    // The listener is printed through its own toString, and the base model's text is appended
    // after the closing brace.
    return "DeleteAccountSucceedDialogModelViewModel_{" +
        "description_CharSequence=" + description_CharSequence +
        ", button_CharSequence=" + button_CharSequence +
        ", onCancelClicked_OnClickListener=" + onCancelClicked_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DeleteAccountSucceedDialogModelViewModel_)) return false;
    // Base-class state must match before this model's own fields are compared.
    if (!super.equals(o)) return false;
    DeleteAccountSucceedDialogModelViewModel_ that = (DeleteAccountSucceedDialogModelViewModel_) o;
    // Each lifecycle and visibility listener counts only as set or unset, so models differing only
    // in which listener instance they hold are equal.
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
    if (description_CharSequence != null ? !description_CharSequence.equals(that.description_CharSequence) : that.description_CharSequence != null) {
      return false;
    }
    if (button_CharSequence != null ? !button_CharSequence.equals(that.button_CharSequence) : that.button_CharSequence != null) {
      return false;
    }
    if ((onCancelClicked_OnClickListener == null) != (that.onCancelClicked_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0 and each text adds its hash, folded in with a
    // factor of 31 per field, so equal models get equal hashes.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (description_CharSequence != null ? description_CharSequence.hashCode() : 0);
    result = 31 * result + (button_CharSequence != null ? button_CharSequence.hashCode() : 0);
    result = 31 * result + (onCancelClicked_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row: with totalSpanCount 3 the item spans all 3 columns.
    return totalSpanCount;
  }

  @Override
  public DeleteAccountSucceedDialogModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public DeleteAccountSucceedDialogModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DeleteAccountSucceedDialogModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // As with layout, no layout resource exists because the view is created in buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DeleteAccountSucceedDialogModelView object, final int position) {
    // Before binding, fails if any property changed after the model was added; position is used in
    // the error report.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Notifies the bound listener and warns if the model changes during the bind call.
   */
  @Override
  public void handlePostBind(final DeleteAccountSucceedDialogModelView object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Validation runs after the bind listener, so a change made inside that listener is caught
    // too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
}
