/*
 * Describes the full-width list item that shows an OperationsFooterModelView with a single text
 * attribute, sbpText. The text is held as a literal, a string resource or a plural resource, and
 * is resolved against the view's context only when binding. A controller configures the model
 * through the chainable setters, each of which calls onMutation first, then adds it with addTo,
 * which records its state. handlePreBind and handlePostBind then check that nothing changed since.
 * equals and hashCode include the text value but only the presence of each listener, which is what
 * lets the diffing bind skip setSbpText when the text is unchanged.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.operations.models;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

public class OperationsFooterModelViewModel_ extends EpoxyModel<OperationsFooterModelView> implements GeneratedModel<OperationsFooterModelView>, OperationsFooterModelViewModelBuilder {
  /**
   * Optional listener slots, null when unset. Each is called only from its matching lifecycle
   * method and is cleared by reset.
   */
  public OnModelBoundListener<OperationsFooterModelViewModel_, OperationsFooterModelView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<OperationsFooterModelViewModel_, OperationsFooterModelView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<OperationsFooterModelViewModel_, OperationsFooterModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<OperationsFooterModelViewModel_, OperationsFooterModelView> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Starts empty and keeps one form of the text at a time. Every sbpText setter overwrites it, and
   * reset replaces it with a fresh empty instance.
   */
  public StringAttributeData sbpText = new StringAttributeData(null);

  @Override
  public void addTo(EpoxyController controller) {
    // The base call registers the model with the controller. addWithDebugValidation then records
    // the current state, which validateStateHasNotChangedSinceAdded later uses to detect edits
    // made after adding.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof OperationsFooterModelViewModel_)) return false;
    if (!super.equals(o)) return false;
    OperationsFooterModelViewModel_ that = (OperationsFooterModelViewModel_) o;
    // Listeners are compared by presence only.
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
    // The text compares by value, so two footers whose text differs are unequal even when every
    // listener matches.
    if (sbpText != null ? !sbpText.equals(that.sbpText) : that.sbpText != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Worked example with a base hash of 0, no listeners and a text hash of 5: the four listener
    // steps give 0, and the last step gives 31*0+5, which is 5.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (sbpText != null ? sbpText.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OperationsFooterModelViewModel_{"
        + "sbpText_StringAttributeData=" + sbpText
        + "}"
        + super.toString();
  }

  @Override
  public OperationsFooterModelView buildView(ViewGroup parent) {
    OperationsFooterModelView v = new OperationsFooterModelView(parent.getContext());
    // Full width and wrapped height, which agrees with getSpanSize claiming every span.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final OperationsFooterModelView object, final int position) {
    // Fails if the model was edited between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final OperationsFooterModelView object, int position) {
    // The bind listener runs before the check, so a listener that edits the model during bind is
    // reported.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public OperationsFooterModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public OperationsFooterModelViewModel_ layout(@LayoutRes @SuppressWarnings("unused") int layoutRes) {
    // Views come only from buildView, so any layout resource id is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public OperationsFooterModelViewModel_ onBind(
      OnModelBoundListener<OperationsFooterModelViewModel_, OperationsFooterModelView> listener) {
    // Runs before the write, so changing a model already added to a controller is caught.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OperationsFooterModelViewModel_ onUnbind(
      OnModelUnboundListener<OperationsFooterModelViewModel_, OperationsFooterModelView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OperationsFooterModelViewModel_ reset() {
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    // A new empty holder replaces the old one, so the text is cleared in every form at once.
    sbpText = new StringAttributeData(null);
    super.reset();
    return this;
  }

  @Override
  public OperationsFooterModelViewModel_ sbpTextQuantityRes(@PluralsRes int pluralRes,
      int quantity, Object... formatArgs) {
    onMutation();
    // Stores the plural resource, quantity and arguments. The quantity picks the plural form only
    // when the text is resolved with a context.
    this.sbpText.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public void unbind(OperationsFooterModelView object) {
    // The base unbind runs before the unbind listener.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(final OperationsFooterModelView object) {
    super.bind(object);
    // The text is resolved against the view's own context at bind time, so resource forms follow
    // that context's resources.
    object.setSbpText(sbpText.toString(object.getContext()));
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OperationsFooterModelView object) {
    // The caller's listener, if one is set, is notified before the base handling.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OperationsFooterModelView object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public OperationsFooterModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OperationsFooterModelViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public OperationsFooterModelViewModel_ sbpText(@Nullable CharSequence sbpText) {
    onMutation();
    // Stores the literal text as given, and a null value is accepted.
    this.sbpText.setValue(sbpText);
    return this;
  }

  @Override
  public OperationsFooterModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void bind(final OperationsFooterModelView object, EpoxyModel previousModel) {
    // A previous model of another class cannot be diffed against, so every attribute is pushed
    // through the full bind.
    if (!(previousModel instanceof OperationsFooterModelViewModel_)) {
      bind(object);
      return;
    }
    OperationsFooterModelViewModel_ that = (OperationsFooterModelViewModel_) previousModel;
    super.bind(object);
    // Only pushes the text when it differs from the previous model's. Worked example: if the old
    // and new text are both the same literal, setSbpText is skipped and the view keeps its current
    // text.
    if (sbpText != null ? !sbpText.equals(that.sbpText) : that.sbpText != null) {
      object.setSbpText(sbpText.toString(object.getContext()));
    }
  }

  @Override
  public OperationsFooterModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OperationsFooterModelViewModel_, OperationsFooterModelView> onVisibilityChanged) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = onVisibilityChanged;
    return this;
  }

  @Override
  public OperationsFooterModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OperationsFooterModelViewModel_, OperationsFooterModelView> onVisibilityStateChanged) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChanged;
    return this;
  }

  @Override
  public OperationsFooterModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OperationsFooterModelViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OperationsFooterModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OperationsFooterModelViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OperationsFooterModelViewModel_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public OperationsFooterModelViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public OperationsFooterModelViewModel_ sbpText(@StringRes int stringRes) {
    onMutation();
    // Stores only the resource id. It is looked up when the text is resolved, not at this call.
    this.sbpText.setValue(stringRes);
    return this;
  }

  @Override
  public OperationsFooterModelViewModel_ sbpText(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    this.sbpText.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Nullable
  public CharSequence getSbpText(Context context) {
    // Resolves the stored text with the caller's context. The result is nullable because the
    // holder may be empty.
    return sbpText.toString(context);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row. With 4 spans in the grid, the span size is 4.
    return 0 + totalSpanCount;
  }

  @Override
  public int getViewType() {
    // Returns 0 rather than a layout id, since no layout resource backs this view.
    return 0;
  }
}
