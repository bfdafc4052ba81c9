/*
 * Describes one full-width list row that shows a DeleteAccountErrorDialogModelView with a
 * description, a button label and an optional cancel click listener. Callers set the props through
 * chained builder methods. Each of these calls onMutation before storing the value, and the two
 * required texts also mark a bit in assignedProps. When the model is added to an EpoxyController,
 * addTo rejects it unless both texts were set. bind then pushes the props to the view, and the
 * two-argument bind pushes only the props that differ from the previously bound model. equals and
 * hashCode compare texts by value but listeners only by whether they are present, so models that
 * differ only in listener instances compare equal.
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

public class DeleteAccountErrorDialogModelViewModel_ extends EpoxyModel<DeleteAccountErrorDialogModelView>
    implements GeneratedModel<DeleteAccountErrorDialogModelView>, DeleteAccountErrorDialogModelViewModelBuilder {
  /**
   * Optional callbacks set through onBind, onUnbind, onVisibilityStateChanged and
   * onVisibilityChanged. Each is null until set, and reset clears all four.
   */
  public OnModelBoundListener<DeleteAccountErrorDialogModelViewModel_, DeleteAccountErrorDialogModelView> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<DeleteAccountErrorDialogModelViewModel_, DeleteAccountErrorDialogModelView> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<DeleteAccountErrorDialogModelViewModel_, DeleteAccountErrorDialogModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<DeleteAccountErrorDialogModelViewModel_, DeleteAccountErrorDialogModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  // Bit 0: description set, bit 1: button set
  public final BitSet assignedProps = new BitSet(3);

  /**
   * Required text. It stays null on a fresh or reset model until description(...) is called, and
   * addTo rejects the model while it is unset.
   */
  @NotNull
  public CharSequence descriptionText;

  /**
   * Required text. It stays null until button(...) is called, and addTo rejects the model while it
   * is unset.
   */
  @NotNull
  public CharSequence buttonText;

  /**
   * Listener handed to the view's setOnCancelClicked. It is either a plain listener or a
   * WrappedEpoxyModelClickListener around an OnModelClickListener.
   */
  @Nullable
  public View.OnClickListener cancelClickListener = null;

  public DeleteAccountErrorDialogModelViewModel_() {
  }

  /**
   * Validation runs after registering with the controller. Button is checked before description,
   * so a model with neither set fails with the setButton message.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    if (!((assignedProps.get(1)))) {
      throw new IllegalStateException("A value is required for setButton");
    }
    if (!((assignedProps.get(0)))) {
      throw new IllegalStateException("A value is required for setDescription");
    }
  }

  @SuppressWarnings({"MismatchedReadAndWriteOfArray", "UnnecessaryLocalVariable"})
  @Override
  public void bind(DeleteAccountErrorDialogModelView view) {
    super.bind(view);
    view.setOnCancelClicked(cancelClickListener);
    view.setButton(buttonText);
    view.setDescription(descriptionText);
  }

  @SuppressWarnings({"MismatchedReadAndWriteOfArray", "UnnecessaryLocalVariable"})
  @Override
  public void bind(DeleteAccountErrorDialogModelView view, EpoxyModel previousModel) {
    if (!(previousModel instanceof DeleteAccountErrorDialogModelViewModel_)) {
      bind(view);
      return;
    }
    DeleteAccountErrorDialogModelViewModel_ that = (DeleteAccountErrorDialogModelViewModel_) previousModel;
    super.bind(view);
    // The listener is compared only by presence, matching equals. Replacing one non-null listener
    // with a different non-null one therefore does not call setOnCancelClicked here.
    if (((this.cancelClickListener == null)) != ((that.cancelClickListener == null))) {
      view.setOnCancelClicked(cancelClickListener);
    }
    // Null-safe text comparison: a previous "Retry" and a current "Retry" skip setButton, while a
    // change to "OK" calls it.
    if ((buttonText != null ? !buttonText.equals(that.buttonText) : that.buttonText != null)) {
      view.setButton(buttonText);
    }
    if ((descriptionText != null ? !descriptionText.equals(that.descriptionText) : that.descriptionText != null)) {
      view.setDescription(descriptionText);
    }
  }

  @Override
  public DeleteAccountErrorDialogModelView buildView(ViewGroup parent) {
    DeleteAccountErrorDialogModelView view = new DeleteAccountErrorDialogModelView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void handlePostBind(DeleteAccountErrorDialogModelView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DeleteAccountErrorDialogModelView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public DeleteAccountErrorDialogModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DeleteAccountErrorDialogModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DeleteAccountErrorDialogModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DeleteAccountErrorDialogModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public DeleteAccountErrorDialogModelViewModel_ id(@androidx.annotation.Nullable Number... otherIds) {
    super.id(otherIds);
    return this;
  }

  @Override
  public DeleteAccountErrorDialogModelViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DeleteAccountErrorDialogModelViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public DeleteAccountErrorDialogModelViewModel_ onBind(
      OnModelBoundListener<DeleteAccountErrorDialogModelViewModel_, DeleteAccountErrorDialogModelView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DeleteAccountErrorDialogModelViewModel_ onUnbind(
      OnModelUnboundListener<DeleteAccountErrorDialogModelViewModel_, DeleteAccountErrorDialogModelView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void unbind(DeleteAccountErrorDialogModelView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnCancelClicked(null);
  }

  @Override
  public DeleteAccountErrorDialogModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DeleteAccountErrorDialogModelViewModel_, DeleteAccountErrorDialogModelView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DeleteAccountErrorDialogModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DeleteAccountErrorDialogModelViewModel_, DeleteAccountErrorDialogModelView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DeleteAccountErrorDialogModelView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DeleteAccountErrorDialogModelView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public DeleteAccountErrorDialogModelViewModel_ button(@NotNull CharSequence button) {
    if (button == null) {
      throw new IllegalArgumentException("button cannot be null");
    }
    assignedProps.set(1);
    onMutation();
    this.buttonText = button;
    return this;
  }

  @NotNull
  public CharSequence button() {
    return this.buttonText;
  }

  @Override
  public DeleteAccountErrorDialogModelViewModel_ description(@NotNull CharSequence description) {
    if (description == null) {
      throw new IllegalArgumentException("description cannot be null");
    }
    assignedProps.set(0);
    onMutation();
    this.descriptionText = description;
    return this;
  }

  @NotNull
  public CharSequence description() {
    return this.descriptionText;
  }

  @Override
  public DeleteAccountErrorDialogModelViewModel_ onCancelClicked(
      @Nullable OnModelClickListener<DeleteAccountErrorDialogModelViewModel_, DeleteAccountErrorDialogModelView> listener) {
    onMutation();
    if (listener == null) {
      this.cancelClickListener = null;
    }else {
      this.cancelClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Nullable
  public View.OnClickListener onCancelClicked() {
    return this.cancelClickListener;
  }

  @Override
  public DeleteAccountErrorDialogModelViewModel_ onCancelClicked(
      @Nullable View.OnClickListener onCancelClicked) {
    onMutation();
    this.cancelClickListener = onCancelClicked;
    return this;
  }

  @Override
  public DeleteAccountErrorDialogModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DeleteAccountErrorDialogModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DeleteAccountErrorDialogModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public DeleteAccountErrorDialogModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public DeleteAccountErrorDialogModelViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedProps.clear();
    this.descriptionText = null;
    this.buttonText = null;
    this.cancelClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DeleteAccountErrorDialogModelViewModel_)) return false;
    if (!super.equals(o)) return false;
    DeleteAccountErrorDialogModelViewModel_ that = (DeleteAccountErrorDialogModelViewModel_) o;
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
    if (descriptionText != null ? !descriptionText.equals(that.descriptionText) : that.descriptionText != null) {
      return false;
    }
    if (buttonText != null ? !buttonText.equals(that.buttonText) : that.buttonText != null) {
      return false;
    }
    if ((cancelClickListener == null) != (that.cancelClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (descriptionText != null ? descriptionText.hashCode() : 0);
    result = 31 * result + (buttonText != null ? buttonText.hashCode() : 0);
    result = 31 * result + (cancelClickListener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    return "DeleteAccountErrorDialogModelViewModel_{" +
        "description_CharSequence=" + descriptionText +
        ", button_CharSequence=" + buttonText +
        ", onCancelClicked_OnClickListener=" + cancelClickListener +
        "}" + super.toString();
  }
}
