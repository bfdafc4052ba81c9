/*
 * Describes one full-width SilentSwitchView row for an Epoxy list, holding a title (given either
 * as text or as a string resource id), a checked flag and a change callback, and pushing them onto
 * the view on bind. Every setter calls onMutation before the new value is stored, so the base
 * model can reject edits made after the model was added to a controller. equals and hashCode
 * compare the values, but for callbacks they compare only whether each one is present. The
 * two-argument bind compares against the previously bound model and touches only the view
 * properties that differ. unbind detaches the change callback from a view that is about to be
 * recycled.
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
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

/**
 * @see SilentSwitchView
 */
public class SilentSwitchViewModel_ extends EpoxyModel<SilentSwitchView> implements GeneratedModel<SilentSwitchView>, SilentSwitchViewModelBuilder {
  /**
   * The four lifecycle listeners are optional; equals and hashCode see only whether each is null,
   * never which instance it is.
   */
  public OnModelBoundListener<SilentSwitchViewModel_, SilentSwitchView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<SilentSwitchViewModel_, SilentSwitchView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<SilentSwitchViewModel_, SilentSwitchView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<SilentSwitchViewModel_, SilentSwitchView> onVisibilityChangedListener_epoxyGeneratedModel;
  // Bit 0: title set as text, bit 1: title set as string resource
  public final BitSet assignedProps = new BitSet(4);
  /**
   * Title when given as text; title(int) nulls it, and title(CharSequence) zeroes title_Int, so at
   * most one of the two title fields carries a value.
   */
  @Nullable
  public CharSequence title_CharSequence;
  /**
   * String resource id for the title; 0 when the title was given as text, was never set, or after
   * reset.
   */
  @StringRes
  public int title_Int;
  public boolean checked;
  /**
   * Receives the new switch state; only its presence counts in equals, so replacing one non-null
   * lambda with another does not make the model differ.
   */
  @Nullable
  public Function1<? super Boolean, Unit> changeListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The base class registers the model first; addWithDebugValidation then gives the later
    // validateStateHasNotChangedSinceAdded checks a baseline to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SilentSwitchViewModel_)) return false;
    // Base-model state such as the id is compared before any field of this class.
    if (!super.equals(o)) return false;
    SilentSwitchViewModel_ that = (SilentSwitchViewModel_) o;
    // Callbacks compare by presence only, so a model rebuilt with fresh listener lambdas on each
    // pass still equals the old one and is not rebound for that reason alone.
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
    // Null-safe title comparison: two null titles are equal, while a null and a non-null title are
    // not.
    if (title_CharSequence != null ? !title_CharSequence.equals(that.title_CharSequence) : that.title_CharSequence != null) {
      return false;
    }
    if (title_Int != that.title_Int) {
      return false;
    }
    if (checked != that.checked) {
      return false;
    }
    if ((changeListener == null) != (that.changeListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each callback adds 1 if present and 0 if absent. For example, with only
    // changeListener set, the final step adds 1 and the four listener steps add 0.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title_CharSequence != null ? title_CharSequence.hashCode() : 0);
    // The raw resource id is folded in, so two models with the same text but different ids hash
    // differently.
    result = 31 * result + title_Int;
    result = 31 * result + (checked ? 1 : 0);
    result = 31 * result + (changeListener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Callbacks are left out; only the title fields and the checked flag are printed, followed by
    // the base model's text.
    return "SilentSwitchViewModel_{" +
        "title_CharSequence=" + title_CharSequence +
        ", title_Int=" + title_Int +
        ", checked_Boolean=" + checked +
        "}" + super.toString();
  }

  @Override
  public SilentSwitchView buildView(ViewGroup parent) {
    // The view is built in code from the parent's context, with MATCH_PARENT width and
    // WRAP_CONTENT height, so the row spans the list's width.
    SilentSwitchView v = new SilentSwitchView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public SilentSwitchViewModel_ changeListener(@Nullable Function1<? super Boolean, Unit> changeListener) {
    // onMutation runs before the field changes, so a model that is already added is rejected
    // before it is altered.
    onMutation();
    this.changeListener = changeListener;
    return this;
  }

  @Override
  public SilentSwitchViewModel_ checked(boolean checked) {
    onMutation();
    this.checked = checked;
    return this;
  }

  @Override
  public void handlePostBind(SilentSwitchView object, int position) {
    // The bound listener runs after bind. The validation that follows covers both bind and the
    // listener, so a listener that calls a setter on this model fails the check.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SilentSwitchView object,
      final int position) {
    // Catches edits made between addTo and the start of binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SilentSwitchViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SilentSwitchViewModel_ layout(@LayoutRes int layoutRes) {
    // Views come only from buildView, so asking for a layout resource fails at once;
    // getDefaultLayout does the same.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SilentSwitchViewModel_ onBind(
      OnModelBoundListener<SilentSwitchViewModel_, SilentSwitchView> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SilentSwitchViewModel_ onUnbind(
      OnModelUnboundListener<SilentSwitchViewModel_, SilentSwitchView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SilentSwitchViewModel_ reset() {
    // Clears every listener, the title-kind bits and all values back to their defaults. After
    // this, bind takes its fallback branch and sets a null title until a title setter is called
    // again.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedProps.clear();
    title_CharSequence = null;
    title_Int = 0;
    checked = false;
    changeListener = null;
    // The base model's own state is reset last, after this class's fields.
    super.reset();
    return this;
  }

  @Override
  public void unbind(SilentSwitchView object) {
    // The base unbind runs first, then the user listener. Finally the change callback is removed
    // so a recycled view stops reporting into this model.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setChangeListener(null);
  }

  @Override
  public void bind(SilentSwitchView object) {
    super.bind(object);
    object.setChangeListener(changeListener);
    object.setChecked(checked);
    // Bit 0 means the title came from text and bit 1 from a resource id. With neither set, the
    // fallback passes title_CharSequence, which stays null unless the public field was assigned
    // directly.
    if (assignedProps.get(0)) {
      object.setTitle(title_CharSequence);
    } else if (assignedProps.get(1)) {
      object.setTitle(title_Int);
    } else {
      object.setTitle(title_CharSequence);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SilentSwitchView object) {
    // The user listener is told before the base class handles the visibility change; the same
    // order holds for visibility state below.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SilentSwitchView object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SilentSwitchViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SilentSwitchViewModel_ spanSizeOverride(
      @Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SilentSwitchViewModel_ title(@Nullable CharSequence title) {
    // Marks text as the title source, drops any resource id and zeroes title_Int, so bind and
    // equals cannot see a stale id.
    this.assignedProps.set(0);
    this.assignedProps.clear(1);
    this.title_Int = 0;
    onMutation();
    this.title_CharSequence = title;
    return this;
  }

  @Nullable
  public CharSequence titleCharSequence() {
    return title_CharSequence;
  }

  @StringRes
  public int titleInt() {
    return title_Int;
  }

  /**
   * The plain getters read fields without calling onMutation, so they are allowed after the model
   * is added.
   */
  public boolean checked() {
    return checked;
  }

  @Nullable
  public Function1<? super Boolean, Unit> changeListener() {
    return changeListener;
  }

  @Override
  public SilentSwitchViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SilentSwitchViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SilentSwitchViewModel_, SilentSwitchView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SilentSwitchViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SilentSwitchViewModel_, SilentSwitchView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SilentSwitchViewModel_ title(@StringRes int title) {
    // Mirror of the text setter. For example, calling title("Hi") and then title(5) leaves bit 1
    // set, bit 0 clear and title_CharSequence null.
    this.assignedProps.set(1);
    this.assignedProps.clear(0);
    this.title_CharSequence = null;
    onMutation();
    this.title_Int = title;
    return this;
  }

  @Override
  public void bind(SilentSwitchView object, EpoxyModel previousModel) {
    // Without a previous model of the same class there is nothing to diff against, so every
    // property is set in full.
    if (!(previousModel instanceof SilentSwitchViewModel_)) {
      bind(object);
      return;
    }
    SilentSwitchViewModel_ that = (SilentSwitchViewModel_) previousModel;
    super.bind(object);
    // The callback is reassigned only when its presence differs between the two models, matching
    // how equals treats it.
    if ((changeListener == null) != (that.changeListener == null)) {
      object.setChangeListener(changeListener);
    }
    if (checked != that.checked) {
      object.setChecked(checked);
    }
    // A text title is reapplied when the previous model used a resource id or different text; a
    // resource title is reapplied when the ids differ. If no title is set now but one was set
    // before, a null title replaces it. For example, previous text "A" (id 0) followed by id 5
    // gives 5 != 0, so setTitle(5) runs.
    if (assignedProps.get(0)) {
      if (!that.assignedProps.get(0) || (title_CharSequence != null ? !title_CharSequence.equals(that.title_CharSequence) : that.title_CharSequence != null)) {
        object.setTitle(title_CharSequence);
      }
    } else if (assignedProps.get(1)) {
      if (title_Int != that.title_Int) {
        object.setTitle(title_Int);
      }
    } else if (that.assignedProps.get(0) || that.assignedProps.get(1)) {
      object.setTitle(title_CharSequence);
    }
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException(
        "Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Each id overload forwards to the base class and returns this model, typed for chaining.
   */
  @Override
  public SilentSwitchViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SilentSwitchViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SilentSwitchViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SilentSwitchViewModel_ id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SilentSwitchViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SilentSwitchViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public int getViewType() {
    // Returns a fixed type instead of a layout id; a layout lookup would reach getDefaultLayout,
    // which throws.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes every column; in a 3-column grid it returns 3.
    return totalSpanCount;
  }
}
