/*
 * Describes one settings row, holding an icon resource, a title given either as text or as a
 * string resource, a checked flag and a checked-change listener, and pushes these values onto a
 * SettingsToggleModelView. Setters record each value after calling onMutation and return the same
 * model so calls can be chained. The two title setters keep mutually exclusive bits in the
 * assigned-attributes set, and binding reads those bits to decide which title form to apply.
 * Binding either applies every value or, given the previously bound model, applies only those that
 * differ. equals and hashCode cover the same values, so the list can tell when a row has changed.
 */
package ru.ralvodex.dallavik.ui.core.items;

import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelCheckedChangeListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelCheckedChangeListener;

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SettingsToggleModelViewModel_ extends EpoxyModel<SettingsToggleModelView> implements GeneratedModel<SettingsToggleModelView>, SettingsToggleModelViewModelBuilder {
  public OnModelBoundListener<SettingsToggleModelViewModel_, SettingsToggleModelView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<SettingsToggleModelViewModel_, SettingsToggleModelView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<SettingsToggleModelViewModel_, SettingsToggleModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<SettingsToggleModelViewModel_, SettingsToggleModelView> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 1 marks a text title and bit 2 a resource title; the two title setters leave at most one
   * of them set, and reset clears both.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);

  @DrawableRes
  public int iconResId_SettingsToggleModelViewInt = 0;
  @StringRes
  public int titleResId_StringInt = 0;
  public boolean checkedState_SettingsToggleModelViewBoolean = false;
  /**
   * Null means the view gets no listener on a full bind; unbind passes null to the view whatever
   * this field holds.
   */
  @Nullable
  public CompoundButton.OnCheckedChangeListener checkedListener_OnCheckedChangeListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * The view is created in code rather than inflated, which is why layout and getDefaultLayout
   * both throw; it fills the parent's width and wraps its height.
   */
  @Override
  public SettingsToggleModelView buildView(ViewGroup parent) {
    SettingsToggleModelView view = new SettingsToggleModelView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(SettingsToggleModelView object, EpoxyModel previousModel) {
    // When the old model is another type or null there is nothing to diff against, so the full
    // bind applies every value.
    if (!(previousModel instanceof SettingsToggleModelViewModel_)) {
      bind(object);
      return;
    }
    SettingsToggleModelViewModel_ that = (SettingsToggleModelViewModel_)  previousModel;
    // Calls super.bind rather than this.bind(object), so that only the values that differ below
    // are pushed to the view.
    super.bind(object);
    if (this.checkedState_SettingsToggleModelViewBoolean != that.checkedState_SettingsToggleModelViewBoolean) {
      object.setChecked(checkedState_SettingsToggleModelViewBoolean);
    }
    if (iconResId_SettingsToggleModelViewInt != that.iconResId_SettingsToggleModelViewInt) {
      object.setIconRes(iconResId_SettingsToggleModelViewInt);
    }
    // Text wins over a resource, matching the full bind. If the old model used a resource, its bit
    // 1 is unset, so the text is applied without any comparison.
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      if (that.assignedAttributes_epoxyGeneratedModel.get(1)) {
        if (titleText_CharSequence != null ? !titleText_CharSequence.equals(that.titleText_CharSequence) : that.titleText_CharSequence != null) {
          object.setTitle(titleText_CharSequence);
        }
      } else {
        object.setTitle(titleText_CharSequence);
      }
    } else if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      // Comparing only the ints is enough when the old model had text, because the text setter
      // zeroed its resource id. For example, old text with id 0 and new id 5 differ, so
      // setTitle(5) runs.
      if (titleResId_StringInt != that.titleResId_StringInt) {
        object.setTitle(titleResId_StringInt);
      }
    } else if ((that.assignedAttributes_epoxyGeneratedModel.get(1)) || (that.assignedAttributes_epoxyGeneratedModel.get(2))) {
      object.setTitle(titleResId_StringInt);
    }
    // The listener is reapplied only when one model has a listener and the other does not. If both
    // have one, the view keeps the listener it already holds.
    if ((checkedListener_OnCheckedChangeListener== null) != (that.checkedListener_OnCheckedChangeListener== null)) {
      object.setCheckedChangeListener(checkedListener_OnCheckedChangeListener);
    }
  }

  /**
   * Sets every value unconditionally. It is used for a fresh view, or when there is no comparable
   * previous model.
   */
  @Override
  public void bind(SettingsToggleModelView object) {
    super.bind(object);
    object.setChecked(checkedState_SettingsToggleModelViewBoolean);
    object.setIconRes(iconResId_SettingsToggleModelViewInt);
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
          object.setTitle(titleText_CharSequence);
    } else if (assignedAttributes_epoxyGeneratedModel.get(2)) {
          object.setTitle(titleResId_StringInt);
    } else {
          // When no title setter has been called, the view gets titleResId, which is 0 after
          // construction or reset.
          object.setTitle(titleResId_StringInt);
        }
    object.setCheckedChangeListener(checkedListener_OnCheckedChangeListener);
  }

  /**
   * The unbind listener runs first and the view's checked-change listener is then set to null, so
   * the view no longer holds this model's listener once it is reused.
   */
  @Override
  public void unbind(SettingsToggleModelView object) {
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setCheckedChangeListener(null);
  }

  /**
   * This row has no layout resource, because its view is built in buildView.
   */
  @Override
  public SettingsToggleModelViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SettingsToggleModelViewModel_ checked(boolean checked_SettingsToggleModelViewBoolean) {
    // Each setter calls onMutation before writing the field, letting the base class react to a
    // change on a model that is already added.
    onMutation();
    this.checkedState_SettingsToggleModelViewBoolean = checked_SettingsToggleModelViewBoolean;
    return this;
  }

  public boolean checked() {
    return this.checkedState_SettingsToggleModelViewBoolean;
  }

  @Override
  public SettingsToggleModelViewModel_ checkedChangeListener(@Nullable CompoundButton.OnCheckedChangeListener checkedChangeListener_OnCheckedChangeListener) {
    onMutation();
    this.checkedListener_OnCheckedChangeListener = checkedChangeListener_OnCheckedChangeListener;
    return this;
  }

  @Nullable
  public CompoundButton.OnCheckedChangeListener checkedChangeListener() {
    return this.checkedListener_OnCheckedChangeListener;
  }

  /**
   * Adapts a model-aware listener to the plain CompoundButton listener type the field holds, by
   * wrapping it in WrappedEpoxyModelCheckedChangeListener. Null clears the field.
   */
  @Override
  public SettingsToggleModelViewModel_ checkedChangeListener(@Nullable OnModelCheckedChangeListener<SettingsToggleModelViewModel_, SettingsToggleModelView> checkedChangeListener) {
    onMutation();
    if (checkedChangeListener == null) {
      this.checkedListener_OnCheckedChangeListener = null;
    } else {
      this.checkedListener_OnCheckedChangeListener = new WrappedEpoxyModelCheckedChangeListener<>(checkedChangeListener);
    }
    return this;
  }

  @Override
  public SettingsToggleModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SettingsToggleModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SettingsToggleModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SettingsToggleModelViewModel_ iconRes(@DrawableRes int iconRes_SettingsToggleModelViewInt) {
    onMutation();
    this.iconResId_SettingsToggleModelViewInt = iconRes_SettingsToggleModelViewInt;
    return this;
  }

  @DrawableRes
  public int iconRes() {
    return this.iconResId_SettingsToggleModelViewInt;
  }

  @Override
  public SettingsToggleModelViewModel_ title(@StringRes int titleRes_StringInt) {
    // Switching to a resource title sets bit 2, clears bit 1 and nulls the text, so equals,
    // hashCode and bind see only the resource.
    assignedAttributes_epoxyGeneratedModel.set(2);
    assignedAttributes_epoxyGeneratedModel.clear(1);
    this.titleText_CharSequence = null;
    onMutation();
    this.titleResId_StringInt = titleRes_StringInt;
    return this;
  }

  @StringRes
  public int titleInt() {
    return this.titleResId_StringInt;
  }

  /**
   * Null unless the text title is the current one; title(int) and reset set it back to null.
   */
  @NotNull
  public CharSequence titleText_CharSequence;

  @Override
  public SettingsToggleModelViewModel_ title(@NotNull CharSequence titleText_CharSequence) {
    // The annotation is not enforced at runtime, so a null title is rejected here explicitly.
    if (titleText_CharSequence == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    assignedAttributes_epoxyGeneratedModel.clear(2);
    // Zeroing the resource id keeps equals stable between models that carry the same text, and
    // lets the diffing bind compare ids alone.
    this.titleResId_StringInt = 0;
    onMutation();
    this.titleText_CharSequence = titleText_CharSequence;
    return this;
  }

  @NotNull
  public CharSequence titleCharSequence() {
    return this.titleText_CharSequence;
  }

  @Override
  public SettingsToggleModelViewModel_ onBind(OnModelBoundListener<SettingsToggleModelViewModel_, SettingsToggleModelView> onBindListener_epoxyGeneratedModel) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = onBindListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public SettingsToggleModelViewModel_ onUnbind(OnModelUnboundListener<SettingsToggleModelViewModel_, SettingsToggleModelView> onUnbindListener_epoxyGeneratedModel) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = onUnbindListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public SettingsToggleModelViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SettingsToggleModelViewModel_, SettingsToggleModelView> onVisibilityStateChanged_epoxyGeneratedModel) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChanged_epoxyGeneratedModel;
    return this;
  }

  @Override
  public SettingsToggleModelViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<SettingsToggleModelViewModel_, SettingsToggleModelView> onVisibilityChanged_epoxyGeneratedModel) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = onVisibilityChanged_epoxyGeneratedModel;
    return this;
  }

  /**
   * The registered listener is called before the base class handles the same event.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SettingsToggleModelView view) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SettingsToggleModelView view) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  /**
   * The id overloads pass their arguments to the base class, which derives the model id, and
   * return this so calls can be chained.
   */
  @Override
  public SettingsToggleModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SettingsToggleModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SettingsToggleModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SettingsToggleModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SettingsToggleModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SettingsToggleModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SettingsToggleModelViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  /**
   * Always spans every column, so in a three-column grid this returns 3.
   */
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
  public String toString() {
    return "SettingsToggleModelViewModel_{" +
        "iconRes_Int=" + iconResId_SettingsToggleModelViewInt +
        ", title_CharSequence=" + titleText_CharSequence +
        ", title_Int=" + titleResId_StringInt +
        ", checked_Boolean=" + checkedState_SettingsToggleModelViewBoolean +
        ", checkedChangeListener_OnCheckedChangeListener=" + checkedListener_OnCheckedChangeListener +
        "}" + super.toString();
  }

  /**
   * Two rows are equal when the base class agrees and they have the same icon, title text, title
   * resource, checked flag and listener presence.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SettingsToggleModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SettingsToggleModelViewModel_ that = (SettingsToggleModelViewModel_) o;
    // Listeners are compared only by presence, not by identity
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
    if (iconResId_SettingsToggleModelViewInt != that.iconResId_SettingsToggleModelViewInt) {
      return false;
    }
    if (titleText_CharSequence != null ? !titleText_CharSequence.equals(that.titleText_CharSequence) : that.titleText_CharSequence != null) {
      return false;
    }
    if (titleResId_StringInt != that.titleResId_StringInt) {
      return false;
    }
    if (checkedState_SettingsToggleModelViewBoolean != that.checkedState_SettingsToggleModelViewBoolean) {
      return false;
    }
    return (checkedListener_OnCheckedChangeListener == null) == (that.checkedListener_OnCheckedChangeListener == null);
  }

  /**
   * Listeners add only 1 or 0, mirroring equals, so models that differ only in which listener
   * instance they hold hash the same. The result is built with the usual multiply-by-31 scheme.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + iconResId_SettingsToggleModelViewInt;
    result = 31 * result + (titleText_CharSequence != null ? titleText_CharSequence.hashCode() : 0);
    result = 31 * result + titleResId_StringInt;
    result = 31 * result + (checkedState_SettingsToggleModelViewBoolean ? 1 : 0);
    result = 31 * result + (checkedListener_OnCheckedChangeListener != null ? 1 : 0);
    return result;
  }

  /**
   * Runs before binding and fails, with the message below, if the model was changed after it was
   * added to the controller.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SettingsToggleModelView view,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs first. The check that follows fails if that listener, or the bind
   * itself, changed the model.
   */
  @Override
  public void handlePostBind(final SettingsToggleModelView object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Returns the model to its initial state. Because both title bits are cleared, the next bind
   * falls back to a title resource of 0.
   */
  @Override
  public SettingsToggleModelViewModel_ reset() {
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    iconResId_SettingsToggleModelViewInt = 0;
    titleText_CharSequence = null;
    titleResId_StringInt = 0;
    checkedState_SettingsToggleModelViewBoolean = false;
    checkedListener_OnCheckedChangeListener = null;
    super.reset();
    return this;
  }

}
