/*
 * Describes a list row for an Epoxy RecyclerView that shows a title and a value, built as a
 * TextWithTitleModelView in code rather than from a layout resource. The value text and the title
 * are held as data and copied onto the view when the row is bound. Every setter calls onMutation
 * before writing, so a change made after the model was added to a controller can be caught by the
 * checks in handlePreBind and handlePostBind. equals and hashCode cover the two text fields, but
 * for each listener they check only whether it is set. That lets list diffing decide whether a row
 * changed, and lets the two-argument bind push only the fields that differ from the previous
 * model.
 */
package ru.ralvodex.dallavik.ui.core.items;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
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

import org.jetbrains.annotations.Nullable;

public class TextWithTitleModelViewModel_ extends EpoxyModel<TextWithTitleModelView>
    implements GeneratedModel<TextWithTitleModelView>, TextWithTitleModelViewModelBuilder {
  /**
   * Run from handlePostBind once the view holds its data. equals and hashCode check only whether
   * it is null, so replacing one listener with another does not make the model count as changed.
   */
  public OnModelBoundListener<TextWithTitleModelViewModel_, TextWithTitleModelView>
      boundListener;

  public OnModelUnboundListener<TextWithTitleModelViewModel_, TextWithTitleModelView>
      unboundListener;

  public OnModelVisibilityStateChangedListener<TextWithTitleModelViewModel_, TextWithTitleModelView>
      visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<TextWithTitleModelViewModel_, TextWithTitleModelView>
      visibilityChangedListener;

  /**
   * Null by default, and bind passes it to setValueText unchanged, null included.
   */
  @Nullable
  public CharSequence valueText_CharSequence = null;

  /**
   * The title is stored unresolved, as plain text, a string resource with optional format args, or
   * a plurals resource with a quantity. It becomes a CharSequence only at bind time, through the
   * view's Context.
   */
  public StringAttributeData titleText_StringAttributeData = new StringAttributeData(null);

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The base addTo runs first, then the model is registered for the debug checks that
    // handlePreBind and handlePostBind run against this model's state.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TextWithTitleModelViewModel_)) return false;
    // Base-class state must match before the fields declared here are compared.
    if (!super.equals(o)) return false;
    TextWithTitleModelViewModel_ that = (TextWithTitleModelViewModel_) o;
    // Listeners count only by presence, so two models holding different non-null listeners still
    // compare equal and do not force a rebind.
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
    // This comparison is null-safe in both directions: null equals only null, otherwise
    // CharSequence.equals decides.
    if (valueText_CharSequence != null ? !valueText_CharSequence.equals(that.valueText_CharSequence) : that.valueText_CharSequence != null) {
      return false;
    }
    if (titleText_StringAttributeData != null ? !titleText_StringAttributeData.equals(that.titleText_StringAttributeData) : that.titleText_StringAttributeData != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, in line with equals checking only presence. For example, with
    // only boundListener set, the four listener steps give 31·(31·(31·(31·h+1))) for base hash h,
    // before the text fields are mixed in.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (valueText_CharSequence != null ? valueText_CharSequence.hashCode() : 0);
    result = 31 * result + (titleText_StringAttributeData != null ? titleText_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TextWithTitleModelViewModel_{" +
        "valueText_CharSequence=" + valueText_CharSequence +
        ", titleText_StringAttributeData=" + titleText_StringAttributeData +
        "}" + super.toString();
  }

  @Override
  public void unbind(TextWithTitleModelView object) {
    super.unbind(object);
    if (unboundListener != null) {
      // The listener runs after the base unbind has finished.
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public TextWithTitleModelView buildView(ViewGroup parent) {
    TextWithTitleModelView v = new TextWithTitleModelView(parent.getContext());
    // Width MATCH_PARENT and height WRAP_CONTENT, so the row spans the list's width and is as tall
    // as its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eph,
      final TextWithTitleModelView object, final int position) {
    // The model must still match the state recorded by addTo. Any setter call made between adding
    // and binding fails this check.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TextWithTitleModelView object, final int position) {
    if (boundListener != null) {
      // The bound listener runs after the data is already on the view. The check that follows also
      // catches changes made by the listener itself.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TextWithTitleModelViewModel_ valueText(@Nullable CharSequence valueText) {
    // onMutation must come before the write so that a change to a model already added to a
    // controller can be detected.
    onMutation();
    this.valueText_CharSequence = valueText;
    return this;
  }

  @Nullable
  public CharSequence valueText() {
    return valueText_CharSequence;
  }

  @Override
  public TextWithTitleModelViewModel_ titleText(@StringRes int stringRes) {
    onMutation();
    this.titleText_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public TextWithTitleModelViewModel_ titleText(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    this.titleText_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public TextWithTitleModelViewModel_ titleText(@androidx.annotation.Nullable CharSequence text) {
    onMutation();
    this.titleText_StringAttributeData.setValue(text);
    return this;
  }

  @Override
  public TextWithTitleModelViewModel_ titleTextQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    // The plural form is picked by quantity, and formatArgs are applied when the title is resolved
    // against a Context.
    this.titleText_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getTitleText(Context context) {
    // Resolves the title the same way bind does, so callers can read the final text without
    // binding a view.
    return this.titleText_StringAttributeData.toString(context);
  }

  @Override
  public TextWithTitleModelViewModel_ onBind(
      OnModelBoundListener<TextWithTitleModelViewModel_, TextWithTitleModelView> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public TextWithTitleModelViewModel_ onUnbind(
      OnModelUnboundListener<TextWithTitleModelViewModel_, TextWithTitleModelView> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public TextWithTitleModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TextWithTitleModelViewModel_, TextWithTitleModelView> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public TextWithTitleModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TextWithTitleModelViewModel_, TextWithTitleModelView> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public TextWithTitleModelViewModel_ layout(@LayoutRes int layoutRes) {
    // The view comes from buildView, so there is no layout resource to set, and every call throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TextWithTitleModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TextWithTitleModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TextWithTitleModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public TextWithTitleModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TextWithTitleModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TextWithTitleModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TextWithTitleModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TextWithTitleModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TextWithTitleModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TextWithTitleModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TextWithTitleModelViewModel_ reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    valueText_CharSequence = null;
    // A fresh StringAttributeData replaces the old one instead of being cleared, so anything still
    // holding the old object sees no change.
    titleText_StringAttributeData = new StringAttributeData(null);
    super.reset();
    return this;
  }

  @Override
  public void bind(TextWithTitleModelView object) {
    super.bind(object);
    object.setValueText(valueText_CharSequence);
    // The title is resolved with the view's Context at the moment of binding.
    object.setTitleText(titleText_StringAttributeData.toString(object.getContext()));
  }

  @SuppressWarnings({"MismatchedReadAndWriteOfArray", "UnusedVariable"})
  @Override
  public void bind(final TextWithTitleModelView object, EpoxyModel previousModel) {
    // Without a previous model of this type, nothing can be compared, so every field is written.
    if (!(previousModel instanceof TextWithTitleModelViewModel_)) {
      bind(object);
      return;
    }
    TextWithTitleModelViewModel_ that = (TextWithTitleModelViewModel_) previousModel;
    super.bind(object);
    // Only fields that differ from the previous model are pushed to the view. For example, the
    // same title with new value text calls only setValueText, and the title is not resolved again.
    if (valueText_CharSequence != null ? !valueText_CharSequence.equals(that.valueText_CharSequence) : that.valueText_CharSequence != null) {
      object.setValueText(valueText_CharSequence);
    }
    if (titleText_StringAttributeData != null ? !titleText_StringAttributeData.equals(that.titleText_StringAttributeData) : that.titleText_StringAttributeData != null) {
      object.setTitleText(titleText_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // There is no layout resource for a view built in code, so this always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      TextWithTitleModelView object) {
    // The user's listener runs before the base class handles the new state.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TextWithTitleModelView object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning spanCount makes the row take every column in a grid, for example 3 of 3.
    return spanCount;
  }

  @Override
  public int getViewType() {
    // Returns a fixed 0 instead of asking getDefaultLayout for a value, since that method always
    // throws.
    return 0;
  }
}
