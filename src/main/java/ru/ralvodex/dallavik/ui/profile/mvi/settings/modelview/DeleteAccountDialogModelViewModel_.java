/*
 * Holds the state of one row in an Epoxy list and copies it onto a DeleteAccountDialogModelView
 * built in code. Callers chain the setters, which mark required values in setProperties, and addTo
 * rejects the model if the title, the description or either button label is missing. The
 * one-argument bind pushes every value to the view, while the diffing bind compares against the
 * previous model and pushes only what changed. equals and hashCode use the same fields, with
 * listeners compared only by whether they are null; unbind detaches the click handlers, and reset
 * empties every field.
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

public class DeleteAccountDialogModelViewModel_ extends EpoxyModel<DeleteAccountDialogModelView>
    implements GeneratedModel<DeleteAccountDialogModelView>, DeleteAccountDialogModelViewModelBuilder {
  /**
   * Optional lifecycle listeners: each stays null until its setter runs, and reset clears it
   * again.
   */
  public OnModelBoundListener<DeleteAccountDialogModelViewModel_, DeleteAccountDialogModelView> onBindListener_Epoxy_GeneratedModel;
  public OnModelUnboundListener<DeleteAccountDialogModelViewModel_, DeleteAccountDialogModelView> onUnbindListener_Epoxy_GeneratedModel;
  public OnModelVisibilityStateChangedListener<DeleteAccountDialogModelViewModel_, DeleteAccountDialogModelView> onVisibilityStateChangedListener_Epoxy_GeneratedModel;
  public OnModelVisibilityChangedListener<DeleteAccountDialogModelViewModel_, DeleteAccountDialogModelView> onVisibilityChangedListener_Epoxy_GeneratedModel;

  /**
   * Records which required setters have run: bit 0 title, 1 description, 2 delete label, 3 cancel
   * label; addTo reads these bits.
   */
  public final BitSet setProperties = new BitSet(6);
  public @NotNull CharSequence title;
  public @NotNull CharSequence description;
  public @NotNull CharSequence buttonDeleteText;
  public @NotNull CharSequence buttonCancelText;
  /**
   * Click handlers are optional and start as null, so a model may be added without them.
   */
  public @Nullable View.OnClickListener onDeleteClickListener = null;
  public @Nullable View.OnClickListener onCancelClickListener = null;

  /**
   * Base add and debug validation run first, then the required bits are checked in the order
   * cancel, delete, title, description, so only the first gap is reported; a model given only a
   * title and a description fails with the cancel-label message.
   */
  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);

    if (!setProperties.get(3)) {
      throw new IllegalStateException("A value is required for setButtonCancel");
    }
    if (!setProperties.get(2)) {
      throw new IllegalStateException("A value is required for setButtonDelete");
    }
    if (!setProperties.get(0)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
    if (!setProperties.get(1)) {
      throw new IllegalStateException("A value is required for setDescription");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DeleteAccountDialogModelViewModel_)) return false;
    // The base comparison runs first, so fields held by EpoxyModel also decide equality.
    if (!super.equals(o)) return false;
    DeleteAccountDialogModelViewModel_ that = (DeleteAccountDialogModelViewModel_) o;
    // Listeners count as equal when both are set or both are null, so replacing one non-null
    // listener with another does not make two models differ.
    if ((onBindListener_Epoxy_GeneratedModel == null) != (that.onBindListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_Epoxy_GeneratedModel == null) != (that.onUnbindListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_Epoxy_GeneratedModel == null) != (that.onVisibilityStateChangedListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_Epoxy_GeneratedModel == null) != (that.onVisibilityChangedListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    // Text fields are compared by content through equals.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (description != null ? !description.equals(that.description) : that.description != null) {
      return false;
    }
    if (buttonDeleteText != null ? !buttonDeleteText.equals(that.buttonDeleteText) : that.buttonDeleteText != null) {
      return false;
    }
    if (buttonCancelText != null ? !buttonCancelText.equals(that.buttonCancelText) : that.buttonCancelText != null) {
      return false;
    }
    if ((onDeleteClickListener == null) != (that.onDeleteClickListener == null)) {
      return false;
    }
    if ((onCancelClickListener == null) != (that.onCancelClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds only 1 or 0 and each text its own hash, folded by
    // multiplying by 31, so models that are equal get equal hashes.
    int _result = super.hashCode();
    _result = 31 * _result + (onBindListener_Epoxy_GeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onUnbindListener_Epoxy_GeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onVisibilityStateChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onVisibilityChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (title != null ? title.hashCode() : 0);
    _result = 31 * _result + (description != null ? description.hashCode() : 0);
    _result = 31 * _result + (buttonDeleteText != null ? buttonDeleteText.hashCode() : 0);
    _result = 31 * _result + (buttonCancelText != null ? buttonCancelText.hashCode() : 0);
    _result = 31 * _result + (onDeleteClickListener != null ? 1 : 0);
    _result = 31 * _result + (onCancelClickListener != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "DeleteAccountDialogModelViewModel_{"
        + "title_CharSequence=" + title
        + ", description_CharSequence=" + description
        + ", buttonDelete_CharSequence=" + buttonDeleteText
        + ", buttonCancel_CharSequence=" + buttonCancelText
        + ", onDeleteClicked_OnClickListener=" + onDeleteClickListener
        + ", onCancelClicked_OnClickListener=" + onCancelClickListener
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // No layout resource exists for this model; its view is made in buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public DeleteAccountDialogModelView buildView(ViewGroup parent) {
    // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT, so the view fills the row's width
    // and sizes its height to its content.
    DeleteAccountDialogModelView v = new DeleteAccountDialogModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
    return v;
  }

  @Override
  public DeleteAccountDialogModelViewModel_ buttonCancel(@NotNull CharSequence buttonCancel) {
    // Null is rejected before the bit is set or onMutation runs, so a failed call leaves the model
    // unchanged and the label still counted as missing.
    if (buttonCancel == null) {
      throw new IllegalArgumentException("buttonCancel cannot be null");
    }
    // Marks the cancel label as supplied for addTo; onMutation runs before the field is written,
    // so the base model sees the change first.
    setProperties.set(3);
    onMutation();
    this.buttonCancelText = buttonCancel;
    return this;
  }

  @NotNull
  public CharSequence buttonCancel() {
    // Returns null until the setter has run, and again after reset.
    return buttonCancelText;
  }

  @Override
  public DeleteAccountDialogModelViewModel_ buttonDelete(@NotNull CharSequence buttonDelete) {
    if (buttonDelete == null) {
      throw new IllegalArgumentException("buttonDelete cannot be null");
    }
    setProperties.set(2);
    onMutation();
    this.buttonDeleteText = buttonDelete;
    return this;
  }

  @NotNull
  public CharSequence buttonDelete() {
    return buttonDeleteText;
  }

  @Override
  public DeleteAccountDialogModelViewModel_ description(@NotNull CharSequence description) {
    if (description == null) {
      throw new IllegalArgumentException("description cannot be null");
    }
    // The delete label, description and title setters follow the same pattern with bits 2, 1 and
    // 0.
    setProperties.set(1);
    onMutation();
    this.description = description;
    return this;
  }

  @NotNull
  public CharSequence description() {
    return description;
  }

  @Override
  public DeleteAccountDialogModelViewModel_ onCancelClicked(
      @Nullable OnModelClickListener<DeleteAccountDialogModelViewModel_, DeleteAccountDialogModelView> cancelClickListener) {
    // Wraps a model-aware listener in WrappedEpoxyModelClickListener, so the view always receives
    // a plain View.OnClickListener; null clears the handler, and setProperties is left untouched
    // because the handler is optional.
    onMutation();
    if (cancelClickListener == null) {
      this.onCancelClickListener = null;
    } else {
      this.onCancelClickListener = new WrappedEpoxyModelClickListener<>(cancelClickListener);
    }
    return this;
  }

  @Override
  public DeleteAccountDialogModelViewModel_ onCancelClicked(@Nullable View.OnClickListener cancelClickListener) {
    // Stores the listener as given, replacing any wrapped one set through the other overload.
    onMutation();
    this.onCancelClickListener = cancelClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener onCancelClicked() {
    return onCancelClickListener;
  }

  @Override
  public DeleteAccountDialogModelViewModel_ onDeleteClicked(
      @Nullable OnModelClickListener<DeleteAccountDialogModelViewModel_, DeleteAccountDialogModelView> deleteClickListener) {
    onMutation();
    if (deleteClickListener == null) {
      this.onDeleteClickListener = null;
    } else {
      this.onDeleteClickListener = new WrappedEpoxyModelClickListener<>(deleteClickListener);
    }
    return this;
  }

  @Override
  public DeleteAccountDialogModelViewModel_ onDeleteClicked(@Nullable View.OnClickListener deleteClickListener) {
    onMutation();
    this.onDeleteClickListener = deleteClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener onDeleteClicked() {
    return onDeleteClickListener;
  }

  @Override
  public DeleteAccountDialogModelViewModel_ title(@NotNull CharSequence title) {
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    setProperties.set(0);
    onMutation();
    this.title = title;
    return this;
  }

  @NotNull
  public CharSequence title() {
    return title;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final DeleteAccountDialogModelView object,
      final int position) {
    // Checks that no setter changed the model between its being added to the controller and this
    // bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DeleteAccountDialogModelView object, int position) {
    // The bound listener runs before the second check, so a listener that changes this model is
    // caught there.
    if (onBindListener_Epoxy_GeneratedModel != null) {
      onBindListener_Epoxy_GeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void bind(DeleteAccountDialogModelView object) {
    super.bind(object);
    // Pushes all six values regardless of what the view held; this path serves a fresh bind and a
    // previous model of another class.
    object.setOnCancelClicked(onCancelClickListener);
    object.setButtonCancel(buttonCancelText);
    object.setOnDeleteClicked(onDeleteClickListener);
    object.setButtonDelete(buttonDeleteText);
    object.setTitle(title);
    object.setDescription(description);
  }

  @Override
  public void bind(DeleteAccountDialogModelView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof DeleteAccountDialogModelViewModel_)) {
      bind(object);
      return;
    }
    DeleteAccountDialogModelViewModel_ that = (DeleteAccountDialogModelViewModel_) previousModel;
    super.bind(object);
    // Click handlers are re-set only when one side is null and the other is not, matching equals;
    // texts are re-set when their content differs, so a changed title calls setTitle while an
    // unchanged description is left alone.
    if ((onCancelClickListener == null) != (that.onCancelClickListener == null)) {
      object.setOnCancelClicked(onCancelClickListener);
    }
    if (buttonCancelText != null ? !buttonCancelText.equals(that.buttonCancelText) : that.buttonCancelText != null) {
      object.setButtonCancel(buttonCancelText);
    }
    if ((onDeleteClickListener == null) != (that.onDeleteClickListener == null)) {
      object.setOnDeleteClicked(onDeleteClickListener);
    }
    if (buttonDeleteText != null ? !buttonDeleteText.equals(that.buttonDeleteText) : that.buttonDeleteText != null) {
      object.setButtonDelete(buttonDeleteText);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title);
    }
    if (description != null ? !description.equals(that.description) : that.description != null) {
      object.setDescription(description);
    }
  }

  @Override
  public void unbind(DeleteAccountDialogModelView object) {
    super.unbind(object);
    // The unbind listener runs before the click handlers are cleared, so it still sees them on the
    // view; clearing them drops the view's references to this model's handlers.
    if (onUnbindListener_Epoxy_GeneratedModel != null) {
      onUnbindListener_Epoxy_GeneratedModel.onModelUnbound(this, object);
    }
    object.setOnDeleteClicked(null);
    object.setOnCancelClicked(null);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always fills the whole row: in a grid of 3 spans it returns 3, whatever the position or item
    // count.
    return totalSpanCount;
  }

  @Override
  public DeleteAccountDialogModelViewModel_ id(long id) {
    // Each id overload hands off to EpoxyModel and returns this as the concrete type, so chaining
    // keeps access to the setters here.
    super.id(id);
    return this;
  }

  @Override
  public DeleteAccountDialogModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DeleteAccountDialogModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DeleteAccountDialogModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public DeleteAccountDialogModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DeleteAccountDialogModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DeleteAccountDialogModelViewModel_ layout(@LayoutRes int layoutRes) {
    // Any layout is refused, because the view is created in buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public DeleteAccountDialogModelViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DeleteAccountDialogModelViewModel_ onBind(
      OnModelBoundListener<DeleteAccountDialogModelViewModel_, DeleteAccountDialogModelView> listener) {
    // Each listener setter calls onMutation first, then replaces the stored listener; passing null
    // removes it.
    onMutation();
    onBindListener_Epoxy_GeneratedModel = listener;
    return this;
  }

  @Override
  public DeleteAccountDialogModelViewModel_ onUnbind(
      OnModelUnboundListener<DeleteAccountDialogModelViewModel_, DeleteAccountDialogModelView> listener) {
    onMutation();
    onUnbindListener_Epoxy_GeneratedModel = listener;
    return this;
  }

  @Override
  public DeleteAccountDialogModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DeleteAccountDialogModelViewModel_, DeleteAccountDialogModelView> listener) {
    onMutation();
    onVisibilityStateChangedListener_Epoxy_GeneratedModel = listener;
    return this;
  }

  @Override
  public DeleteAccountDialogModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DeleteAccountDialogModelViewModel_, DeleteAccountDialogModelView> listener) {
    onMutation();
    onVisibilityChangedListener_Epoxy_GeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DeleteAccountDialogModelView view) {
    // The caller's listener runs before the base handling and receives the model and view, then
    // the four measurements.
    if (onVisibilityChangedListener_Epoxy_GeneratedModel != null) {
      onVisibilityChangedListener_Epoxy_GeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DeleteAccountDialogModelView view) {
    if (onVisibilityStateChangedListener_Epoxy_GeneratedModel != null) {
      onVisibilityStateChangedListener_Epoxy_GeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public DeleteAccountDialogModelViewModel_ reset() {
    // Clears listeners, required-value bits and fields, so after reset addTo fails until the
    // title, description and both labels are set again; super.reset then clears the base state.
    onBindListener_Epoxy_GeneratedModel = null;
    onUnbindListener_Epoxy_GeneratedModel = null;
    onVisibilityStateChangedListener_Epoxy_GeneratedModel = null;
    onVisibilityChangedListener_Epoxy_GeneratedModel = null;
    setProperties.clear();
    title = null;
    description = null;
    buttonDeleteText = null;
    buttonCancelText = null;
    onDeleteClickListener = null;
    onCancelClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public DeleteAccountDialogModelViewModel_ show() {
    // The show and hide variants hand off to EpoxyModel and only narrow the return type.
    super.show();
    return this;
  }

  @Override
  public DeleteAccountDialogModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DeleteAccountDialogModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getViewType() {
    // Returns a constant 0 rather than a value tied to a layout, which this model cannot have.
    return 0;
  }
}
