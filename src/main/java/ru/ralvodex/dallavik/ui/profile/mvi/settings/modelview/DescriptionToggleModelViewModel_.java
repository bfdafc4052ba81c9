/*
 * Describes one list row for an Epoxy controller: a toggle with a title, description, option
 * title, checked state and checked-change listener, shown in a DescriptionToggleModelView built in
 * code. The setters store values, and the three string setters also mark a bit in
 * assignedAttributes_epoxyGeneratedModel; addTo throws unless all three strings were set. The
 * one-argument bind copies every value onto the view, while the two-argument bind compares with
 * the previous model and only pushes values that differ. equals and hashCode cover the same
 * values, so the controller can tell when a row changed; listeners count only by whether they are
 * null.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings.modelview;

import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.LayoutRes;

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

public class DescriptionToggleModelViewModel_ extends EpoxyModel<DescriptionToggleModelView> implements GeneratedModel<DescriptionToggleModelView>, DescriptionToggleModelViewModelBuilder {
  public OnModelBoundListener<DescriptionToggleModelViewModel_, DescriptionToggleModelView> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<DescriptionToggleModelViewModel_, DescriptionToggleModelView> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<DescriptionToggleModelViewModel_, DescriptionToggleModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<DescriptionToggleModelViewModel_, DescriptionToggleModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Index 1 marks title, 2 description and 3 optionTitle; addTo checks exactly these three indices
   * and reset clears them all.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);
  /**
   * Optional: checked(...) sets no bit, so a model that never calls it binds as unchecked.
   */
  public boolean checked_Boolean = false;
  @Nullable
  public CompoundButton.OnCheckedChangeListener checkedChangeListener_OnCheckedChangeListener = null;
  @NotNull
  public String title_String;
  @NotNull
  public String description_String;
  @NotNull
  public String optionTitle_String;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The required-value checks below run after the model has been handed to the controller, so a
    // missing string fails at add time rather than at bind time.
    addWithDebugValidation(controller);

    // Checked in order title, description, optionTitle, so only the first gap is reported; a model
    // given title and description but no option title passes two checks and throws on the third.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setDescription");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for setOptionTitle");
    }
  }

  @Override
  public DescriptionToggleModelView buildView(ViewGroup parent) {
    // The view is created from the parent's context with no layout resource, which is why layout()
    // and getDefaultLayout() throw.
    DescriptionToggleModelView v = new DescriptionToggleModelView(parent.getContext());
    // Width fills the parent and height wraps the content; MarginLayoutParams allows margins to be
    // applied later.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void bind(final DescriptionToggleModelView object) {
    super.bind(object);
    // Every value is pushed without comparison, since there is no earlier model to diff against.
    object.setChecked(checked_Boolean);
    object.setTitle(title_String);
    object.setDescription(description_String);
    object.setCheckedChangeListener(checkedChangeListener_OnCheckedChangeListener);
    object.setOptionTitle(optionTitle_String);
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void bind(final DescriptionToggleModelView object, EpoxyModel previousModel) {
    // A null previous model or one of another class gives no usable old values, so it falls back
    // to the full bind.
    if (!(previousModel instanceof DescriptionToggleModelViewModel_)) {
      bind(object);
      return;
    }
    DescriptionToggleModelViewModel_ that = (DescriptionToggleModelViewModel_) previousModel;
    super.bind(object);
    // Only changed values reach the view: previous checked=true, title "A" and new checked=true,
    // title "B" call setTitle("B") alone.
    if (checked_Boolean != that.checked_Boolean) {
      object.setChecked(checked_Boolean);
    }
    // Null-aware comparison: null against null counts as equal, while null against "x" or "x"
    // against "y" counts as a change.
    if ((title_String != null) ? !title_String.equals(that.title_String) : that.title_String != null) {
      object.setTitle(title_String);
    }
    if ((description_String != null) ? !description_String.equals(that.description_String) : that.description_String != null) {
      object.setDescription(description_String);
    }
    // Only nullness is compared, so replacing one non-null listener with another non-null listener
    // does not call setCheckedChangeListener and the view keeps the listener it already had.
    if ((checkedChangeListener_OnCheckedChangeListener == null) != (that.checkedChangeListener_OnCheckedChangeListener == null)) {
      object.setCheckedChangeListener(checkedChangeListener_OnCheckedChangeListener);
    }
    if ((optionTitle_String != null) ? !optionTitle_String.equals(that.optionTitle_String) : that.optionTitle_String != null) {
      object.setOptionTitle(optionTitle_String);
    }
  }

  @Override
  public void unbind(DescriptionToggleModelView object) {
    // The unbound callback sees the view before its listener is removed, and clearing it
    // afterwards leaves the recycled view without this model's listener.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setCheckedChangeListener(null);
  }

  @Override
  public void handlePostBind(DescriptionToggleModelView view, int position) {
    // The user's bound listener runs first; the following check then catches any change to this
    // model's state made during binding, including inside that listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DescriptionToggleModelView view,
      final int position) {
    // Compares the current state with the state recorded when the model was added, so a setter
    // called after addTo but before binding fails here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always returns the full span count, so the row spans the whole width in a grid layout.
    return totalSpanCount;
  }

  /**
   * Register a listener that will be called when an item with this id is bound.<br>
   */
  @Override
  public DescriptionToggleModelViewModel_ onBind(
      OnModelBoundListener<DescriptionToggleModelViewModel_, DescriptionToggleModelView> listener) {
    // onMutation runs before the field changes, as in every setter below, so a model that is
    // already added can be flagged before its state shifts.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Register a listener that will be called when an item with this id is unbound.<br>
   */
  @Override
  public DescriptionToggleModelViewModel_ onUnbind(
      OnModelUnboundListener<DescriptionToggleModelViewModel_, DescriptionToggleModelView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Register a listener that will be called when the visibility of an item with this id changes.
   */
  @Override
  public DescriptionToggleModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DescriptionToggleModelViewModel_, DescriptionToggleModelView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Register a listener that will be called when the visibility of an item with this id changes.
   */
  @Override
  public DescriptionToggleModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DescriptionToggleModelViewModel_, DescriptionToggleModelView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DescriptionToggleModelView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The user's listener is called before the superclass handling, in both visibility
      // callbacks.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DescriptionToggleModelView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public DescriptionToggleModelViewModel_ reset() {
    // Returns every listener, bit and value to its default; after reset the three strings must be
    // set again or addTo throws.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    checked_Boolean = false;
    title_String = null;
    description_String = null;
    optionTitle_String = null;
    checkedChangeListener_OnCheckedChangeListener = null;
    super.reset();
    return this;
  }

  @Override
  public DescriptionToggleModelViewModel_ checked(boolean checked) {
    // Setting checked marks no bit, unlike the string setters.
    onMutation();
    this.checked_Boolean = checked;
    return this;
  }

  public boolean checked() {
    return checked_Boolean;
  }

  @Override
  public DescriptionToggleModelViewModel_ checkedChangeListener(
      @Nullable CompoundButton.OnCheckedChangeListener checkedChangeListener) {
    onMutation();
    this.checkedChangeListener_OnCheckedChangeListener = checkedChangeListener;
    return this;
  }

  @Nullable
  public CompoundButton.OnCheckedChangeListener checkedChangeListener() {
    return checkedChangeListener_OnCheckedChangeListener;
  }

  @Override
  public DescriptionToggleModelViewModel_ checkedChangeListener(
      @Nullable OnModelCheckedChangeListener<DescriptionToggleModelViewModel_, DescriptionToggleModelView> checkedChangeListener) {
    // Both checkedChangeListener overloads write the same field, so whichever is called last wins.
    onMutation();
    if (checkedChangeListener == null) {
      this.checkedChangeListener_OnCheckedChangeListener = null;
    } else {
      // Wraps the model-aware listener into a plain CompoundButton listener that the view can
      // take; passing null clears the field instead.
      this.checkedChangeListener_OnCheckedChangeListener = new WrappedEpoxyModelCheckedChangeListener<>(checkedChangeListener);
    }
    return this;
  }

  @Override
  public DescriptionToggleModelViewModel_ title(@NotNull String title) {
    // Null is rejected before the bit is marked or the field changes, so a failed call leaves the
    // model as it was.
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.title_String = title;
    return this;
  }

  @NotNull
  public String title() {
    return title_String;
  }

  @Override
  public DescriptionToggleModelViewModel_ description(@NotNull String description) {
    // Same order as title: null check, bit 2, onMutation, then the assignment.
    if (description == null) {
      throw new IllegalArgumentException("description cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.description_String = description;
    return this;
  }

  @NotNull
  public String description() {
    return description_String;
  }

  @Override
  public DescriptionToggleModelViewModel_ optionTitle(@NotNull String optionTitle) {
    // Same order as title: null check, bit 3, onMutation, then the assignment.
    if (optionTitle == null) {
      throw new IllegalArgumentException("optionTitle cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.optionTitle_String = optionTitle;
    return this;
  }

  @NotNull
  public String optionTitle() {
    return optionTitle_String;
  }

  @Override
  public DescriptionToggleModelViewModel_ id(long id) {
    // Each id overload and show, hide and spanSizeOverride defer to the superclass and return this
    // so calls can be chained.
    super.id(id);
    return this;
  }

  @Override
  public DescriptionToggleModelViewModel_ id(@androidx.annotation.Nullable Number... otherIds) {
    super.id(otherIds);
    return this;
  }

  @Override
  public DescriptionToggleModelViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DescriptionToggleModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DescriptionToggleModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public DescriptionToggleModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DescriptionToggleModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DescriptionToggleModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DescriptionToggleModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public DescriptionToggleModelViewModel_ layout(@LayoutRes int layoutRes) {
    // Always throws: the view is built in code, so a layout resource cannot be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public DescriptionToggleModelViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public String toString() {
    // Lists the checked state, the three strings and the checked-change listener; the four
    // lifecycle listeners are left out.
    return "DescriptionToggleModelViewModel_{"
        + "checked_Boolean=" + checked_Boolean
        + ", title_String=" + title_String
        + ", description_String=" + description_String
        + ", optionTitle_String=" + optionTitle_String
        + ", checkedChangeListener_OnCheckedChangeListener=" + checkedChangeListener_OnCheckedChangeListener
        + "}" + super.toString();
  }

  @Override
  public int hashCode() {
    // Standard 31-multiplier fold: each listener adds only 1 or 0 for presence, so two models with
    // equal strings and checked state but different non-null listeners hash the same, while one
    // with an extra bound listener hashes differently.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // checked adds 1 or 0: with everything else equal, flipping it to true raises the result by 31
    // times the fold of the four remaining fields after it.
    result = 31 * result + (checked_Boolean ? 1 : 0);
    result = 31 * result + (title_String != null ? title_String.hashCode() : 0);
    result = 31 * result + (description_String != null ? description_String.hashCode() : 0);
    result = 31 * result + (optionTitle_String != null ? optionTitle_String.hashCode() : 0);
    result = 31 * result + (checkedChangeListener_OnCheckedChangeListener != null ? 1 : 0);
    return result;
  }

  @Override
  @SuppressWarnings({"unchecked", "EqualsWhichDoesntCheckParameterClass"})
  public boolean equals(Object o) {
    // Follows the same rules as hashCode: listeners compare by presence only, the strings compare
    // with null-aware equals and checked compares directly.
    if (this == o) return true;
    if (!(o instanceof DescriptionToggleModelViewModel_)) return false;
    // Superclass equality is checked first, so two models that differ there are unequal even if
    // every field below matches.
    if (!super.equals(o)) return false;
    DescriptionToggleModelViewModel_ that = (DescriptionToggleModelViewModel_) o;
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
    if (checked_Boolean != that.checked_Boolean) {
      return false;
    }
    if ((title_String != null) ? !title_String.equals(that.title_String) : that.title_String != null) {
      return false;
    }
    if ((description_String != null) ? !description_String.equals(that.description_String) : that.description_String != null) {
      return false;
    }
    if ((optionTitle_String != null) ? !optionTitle_String.equals(that.optionTitle_String) : that.optionTitle_String != null) {
      return false;
    }
    // A model whose checked-change listener was replaced by another non-null listener still counts
    // as equal, which matches the nullness-only check in the two-argument bind.
    if ((checkedChangeListener_OnCheckedChangeListener == null) != (that.checkedChangeListener_OnCheckedChangeListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Throws for the same reason as layout(): there is no layout resource for a view created in
    // code.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    // Every instance reports the fixed view type 0, rather than one derived from a layout.
    return 0;
  }
}
