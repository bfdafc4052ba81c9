/*
 * Describes one full-width SolidButtonView row for an Epoxy list, holding the button text (given
 * either as a CharSequence or as a string resource id) and a click callback. Setters call
 * onMutation before storing a value, so a model that is already added can refuse the change.
 * equals and hashCode compare the text fields, but compare the callbacks only by whether they are
 * present. bind pushes the text and callback onto the view, and the overload that takes a previous
 * model pushes only what changed. unbind removes the click callback from a view that is about to
 * be recycled.
 */
package ru.ralvodex.dallavik.ui.core.items;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

/**
 * @see SolidButtonView
 */
public class SolidButtonViewModel_ extends EpoxyModel<SolidButtonView> implements GeneratedModel<SolidButtonView>, SolidButtonViewModelBuilder {
  /**
   * Optional lifecycle listeners; only whether they are null counts toward equality and the hash.
   */
  public OnModelBoundListener<SolidButtonViewModel_, SolidButtonView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<SolidButtonViewModel_, SolidButtonView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<SolidButtonViewModel_, SolidButtonView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<SolidButtonViewModel_, SolidButtonView> onVisibilityChangedListener_epoxyGeneratedModel;
  // Bit 0: text set as text, bit 1: text set as string resource
  public final BitSet assignedProps = new BitSet(3);
  /**
   * Button text when given as text; text(int) nulls it, and text(CharSequence) zeroes text_Int, so
   * at most one of the two is meaningful.
   */
  @Nullable
  public CharSequence text_CharSequence;
  /**
   * String resource id for the text; 0 when text was given as a CharSequence, was never set, or
   * after reset.
   */
  @StringRes
  public int text_Int;
  /**
   * Click callback; it is compared by presence only, so new lambdas built on each pass do not make
   * models differ.
   */
  @Nullable
  public Function0<Unit> clickListener;

  @Override
  public void addTo(EpoxyController controller) {
    // Registers the model first, then records the state that the bind-time validations check
    // against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SolidButtonViewModel_)) return false;
    // Base-model state such as the id is checked before this class's fields.
    if (!super.equals(o)) return false;
    SolidButtonViewModel_ that = (SolidButtonViewModel_) o;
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
    // Null-safe text comparison; two null texts count as equal.
    if (text_CharSequence != null ? !text_CharSequence.equals(that.text_CharSequence) : that.text_CharSequence != null) {
      return false;
    }
    if (text_Int != that.text_Int) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each callback adds 1 if set and 0 if not. The text and resource id are then folded in, in
    // the same order equals checks them.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (text_CharSequence != null ? text_CharSequence.hashCode() : 0);
    result = 31 * result + text_Int;
    result = 31 * result + (clickListener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Only the text fields and the base model's text are printed; callbacks are omitted.
    return "SolidButtonViewModel_{" +
        "text_CharSequence=" + text_CharSequence +
        ", text_Int=" + text_Int +
        "}" + super.toString();
  }

  @Override
  public SolidButtonView buildView(ViewGroup parent) {
    // The button is built in code, filling the parent's width and wrapping its content height.
    SolidButtonView v = new SolidButtonView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public SolidButtonViewModel_ clickListener(@Nullable Function0<Unit> clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public void handlePostBind(SolidButtonView object, int position) {
    // The bound listener runs after bind, and the validation that follows fails if the listener or
    // bind changed the model.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SolidButtonView object,
      final int position) {
    // Fails if the model changed between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SolidButtonViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SolidButtonViewModel_ layout(@LayoutRes int layoutRes) {
    // Views come only from buildView, so a layout resource is refused, as in getDefaultLayout.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SolidButtonViewModel_ onBind(
      OnModelBoundListener<SolidButtonViewModel_, SolidButtonView> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SolidButtonViewModel_ onUnbind(
      OnModelUnboundListener<SolidButtonViewModel_, SolidButtonView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SolidButtonViewModel_ reset() {
    // Everything returns to its default and both text bits are cleared, so the next bind shows a
    // null text unless a text setter is called again.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedProps.clear();
    text_CharSequence = null;
    text_Int = 0;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(SolidButtonView object) {
    // After the base class and the user listener run, the click callback is removed so a recycled
    // button does not call back into this model.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener(null);
  }

  @Override
  public void bind(SolidButtonView object) {
    super.bind(object);
    object.setClickListener(clickListener);
    // Bit 0 selects the CharSequence, bit 1 the resource id; with neither set, the null text field
    // is passed.
    if (assignedProps.get(0)) {
      object.setText(text_CharSequence);
    } else if (assignedProps.get(1)) {
      object.setText(text_Int);
    } else {
      object.setText(text_CharSequence);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SolidButtonView object) {
    // The user listener is told before the base class handles the change, here and for visibility
    // state.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SolidButtonView object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SolidButtonViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SolidButtonViewModel_ spanSizeOverride(
      @Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SolidButtonViewModel_ text(@Nullable CharSequence text) {
    // Sets the text bit, clears the resource bit and zeroes text_Int, so the two sources never
    // both apply.
    this.assignedProps.set(0);
    this.assignedProps.clear(1);
    this.text_Int = 0;
    onMutation();
    this.text_CharSequence = text;
    return this;
  }

  @Nullable
  public CharSequence textCharSequence() {
    return text_CharSequence;
  }

  @StringRes
  public int textInt() {
    return text_Int;
  }

  @Nullable
  public Function0<Unit> clickListener() {
    return clickListener;
  }

  @Override
  public SolidButtonViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SolidButtonViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SolidButtonViewModel_, SolidButtonView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SolidButtonViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SolidButtonViewModel_, SolidButtonView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SolidButtonViewModel_ text(@StringRes int text) {
    // For example, text("Go") followed by text(7) leaves only bit 1 set and text_CharSequence
    // null.
    this.assignedProps.set(1);
    this.assignedProps.clear(0);
    this.text_CharSequence = null;
    onMutation();
    this.text_Int = text;
    return this;
  }

  @Override
  public void bind(SolidButtonView object, EpoxyModel previousModel) {
    // Any other previous model type leads to a full bind.
    if (!(previousModel instanceof SolidButtonViewModel_)) {
      bind(object);
      return;
    }
    SolidButtonViewModel_ that = (SolidButtonViewModel_) previousModel;
    super.bind(object);
    // The click callback is swapped only when its presence changes.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    // Text is reapplied only if the source kind changed or the value differs. If neither source is
    // set now but one was before, a null text replaces the old one. For example, previous "Go" and
    // current "Go" cause no setText call.
    if (assignedProps.get(0)) {
      if (!that.assignedProps.get(0) || (text_CharSequence != null ? !text_CharSequence.equals(that.text_CharSequence) : that.text_CharSequence != null)) {
        object.setText(text_CharSequence);
      }
    } else if (assignedProps.get(1)) {
      if (text_Int != that.text_Int) {
        object.setText(text_Int);
      }
    } else if (that.assignedProps.get(0) || that.assignedProps.get(1)) {
      object.setText(text_CharSequence);
    }
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException(
        "Layout resources are unsupported for views created programmatically.");
  }

  /**
   * The id overloads delegate to the base class and return this model for chaining.
   */
  @Override
  public SolidButtonViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SolidButtonViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SolidButtonViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SolidButtonViewModel_ id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SolidButtonViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SolidButtonViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public int getViewType() {
    // A fixed type keeps view-type lookup away from getDefaultLayout, which throws.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The button always fills every column, so it returns totalSpanCount, for example 2 in a
    // 2-column grid.
    return totalSpanCount;
  }
}
