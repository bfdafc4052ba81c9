/*
 * Describes one row of a shared-cart list for Epoxy: it holds the values a SharedCartItem view
 * shows, builds that view in code, copies the values into it on bind and passes lifecycle and
 * visibility events to optional listeners. Each setter calls onMutation() before it writes, so the
 * base class can catch changes made after the model was added. addTo requires countWithUnit to
 * have been set, which is tracked in a bit set. equals and hashCode cover the displayed values but
 * only whether each listener is present. The two-argument bind uses the same comparisons to
 * re-apply only the attributes that differ from the previous model.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.list.models;

import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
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

public class SharedCartItemModel_ extends EpoxyModel<SharedCartItem>
    implements GeneratedModel<SharedCartItem>, SharedCartItemModelBuilder {
  public OnModelBoundListener<SharedCartItemModel_, SharedCartItem> onBindListener_epoxyGeneratedModel;

  public OnModelUnboundListener<SharedCartItemModel_, SharedCartItem> onUnbindListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<SharedCartItemModel_, SharedCartItem> onVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<SharedCartItemModel_, SharedCartItem> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Records which required attributes were assigned. Only bit 7 (countWithUnit) is ever set or
   * read here, and reset() clears it.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(9);

  @DrawableRes
  @Nullable
  public Integer checkboxBg_Integer = null;

  @ColorRes
  @Nullable
  public Integer checkboxTint_Integer = null;

  @DrawableRes
  @Nullable
  public Integer placeholder_Integer = null;

  @Nullable
  public String title_String = null;

  @Nullable
  public Boolean checked_Boolean = null;

  /**
   * This is a primitive, unlike the other display flags, so it starts as false rather than null
   * and is compared with != in equals and bind.
   */
  public boolean shouldBlurImages_Boolean = false;

  @Nullable
  public String image_String = null;

  /**
   * This is annotated non-null but stays null until countWithUnit(String) runs, and reset() sets
   * it back to null. addTo rejects a model that has not had it set.
   */
  @NotNull
  public String countWithUnit_String;

  @Nullable
  public CompoundButton.OnCheckedChangeListener checkedChangeListener_OnCheckedChangeListener = null;

  @NotNull
  public String countWithUnit() {
    return countWithUnit_String;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // This runs after the base addTo and debug validation. For example, a model given only a title
    // and an image fails here with IllegalStateException.
    if (!assignedAttributes_epoxyGeneratedModel.get(7)) {
      throw new IllegalStateException("A value is required for setCountWithUnit");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SharedCartItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SharedCartItemModel_ that = (SharedCartItemModel_) o;
    // Listeners are compared only by whether they are null. Two models that differ only in which
    // non-null lambda they hold count as equal, so diffing does not treat a new listener instance
    // as a change.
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
    // This nullable comparison fails the check when exactly one side is null, or when both are
    // non-null and equals() returns false. Two nulls pass.
    if (checkboxBg_Integer != null ? !checkboxBg_Integer.equals(that.checkboxBg_Integer) : that.checkboxBg_Integer != null) {
      return false;
    }
    if (checkboxTint_Integer != null ? !checkboxTint_Integer.equals(that.checkboxTint_Integer) : that.checkboxTint_Integer != null) {
      return false;
    }
    if (placeholder_Integer != null ? !placeholder_Integer.equals(that.placeholder_Integer) : that.placeholder_Integer != null) {
      return false;
    }
    if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) {
      return false;
    }
    if (checked_Boolean != null ? !checked_Boolean.equals(that.checked_Boolean) : that.checked_Boolean != null) {
      return false;
    }
    if (shouldBlurImages_Boolean != that.shouldBlurImages_Boolean) {
      return false;
    }
    if (image_String != null ? !image_String.equals(that.image_String) : that.image_String != null) {
      return false;
    }
    // A null check is still needed here because reset() can leave this field null despite the
    // annotation.
    if (countWithUnit_String != null ? !countWithUnit_String.equals(that.countWithUnit_String) : that.countWithUnit_String != null) {
      return false;
    }
    if ((checkedChangeListener_OnCheckedChangeListener == null) != (that.checkedChangeListener_OnCheckedChangeListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // This mirrors equals: each listener adds only 1 or 0, so models that equals treats as the
    // same also get the same hash.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (checkboxBg_Integer != null ? checkboxBg_Integer.hashCode() : 0);
    result = 31 * result + (checkboxTint_Integer != null ? checkboxTint_Integer.hashCode() : 0);
    result = 31 * result + (placeholder_Integer != null ? placeholder_Integer.hashCode() : 0);
    result = 31 * result + (title_String != null ? title_String.hashCode() : 0);
    result = 31 * result + (checked_Boolean != null ? checked_Boolean.hashCode() : 0);
    result = 31 * result + (shouldBlurImages_Boolean ? 1 : 0);
    result = 31 * result + (image_String != null ? image_String.hashCode() : 0);
    result = 31 * result + (countWithUnit_String != null ? countWithUnit_String.hashCode() : 0);
    result = 31 * result + (checkedChangeListener_OnCheckedChangeListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four lifecycle and visibility listeners are left out of this text, and the base model's
    // own description is appended after the closing brace.
    return "SharedCartItemModel_{"
        + "checkboxBg_Integer=" + checkboxBg_Integer
        + ", checkboxTint_Integer=" + checkboxTint_Integer
        + ", placeholder_Integer=" + placeholder_Integer
        + ", title_String=" + title_String
        + ", checked_Boolean=" + checked_Boolean
        + ", shouldBlurImages_Boolean=" + shouldBlurImages_Boolean
        + ", image_String=" + image_String
        + ", countWithUnit_String=" + countWithUnit_String
        + ", checkedChangeListener_OnCheckedChangeListener=" + checkedChangeListener_OnCheckedChangeListener
        + "}"
        + super.toString();
  }

  @Override
  public SharedCartItem buildView(ViewGroup parent) {
    // The view is created in code with full-width, wrap-content margin layout params. This is why
    // getDefaultLayout and layout(int) below refuse layout resources.
    SharedCartItem v = new SharedCartItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SharedCartItem object,
      final int position) {
    // This checks the model against the state captured when it was added, so a setter called
    // between addTo and binding is reported with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SharedCartItem object, int position) {
    // The order matters here. The bound listener runs first. Validation then confirms the listener
    // did not change the model. setup() is called last, once every setter from bind has been
    // applied.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.setup();
  }

  /**
   * Each id overload hands the work to the base model and returns this with the concrete type, so
   * calls can be chained.
   */
  @Override
  public SharedCartItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SharedCartItemModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SharedCartItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SharedCartItemModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SharedCartItemModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SharedCartItemModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public SharedCartItemModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SharedCartItemModel_ onBind(
      OnModelBoundListener<SharedCartItemModel_, SharedCartItem> listener) {
    // onMutation() is called before the field is written, the same pattern every setter below
    // follows.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SharedCartItemModel_ onUnbind(
      OnModelUnboundListener<SharedCartItemModel_, SharedCartItem> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SharedCartItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SharedCartItemModel_, SharedCartItem> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SharedCartItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SharedCartItemModel_, SharedCartItem> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SharedCartItem object) {
    // The registered listener, if any, receives the event with this model before the base model
    // handles it.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SharedCartItem object) {
    // As with onVisibilityChanged, the registered listener, if any, is notified before the base
    // model.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @DrawableRes
  @Nullable
  public Integer checkboxBg() {
    return checkboxBg_Integer;
  }

  @Override
  public SharedCartItemModel_ checkboxBg(@DrawableRes @Nullable Integer checkboxBg) {
    // A null resource id is stored as is and passed to the view on bind, so it can clear a
    // previously set drawable.
    onMutation();
    this.checkboxBg_Integer = checkboxBg;
    return this;
  }

  @ColorRes
  @Nullable
  public Integer checkboxTint() {
    return checkboxTint_Integer;
  }

  @Override
  public SharedCartItemModel_ checkboxTint(@ColorRes @Nullable Integer checkboxTint) {
    onMutation();
    this.checkboxTint_Integer = checkboxTint;
    return this;
  }

  @DrawableRes
  @Nullable
  public Integer placeholder() {
    return placeholder_Integer;
  }

  @Override
  public SharedCartItemModel_ placeholder(@DrawableRes @Nullable Integer placeholder) {
    onMutation();
    this.placeholder_Integer = placeholder;
    return this;
  }

  @Nullable
  public String title() {
    return title_String;
  }

  @Override
  public SharedCartItemModel_ title(@Nullable String title) {
    onMutation();
    this.title_String = title;
    return this;
  }

  @Nullable
  public Boolean checked() {
    return checked_Boolean;
  }

  @Override
  public SharedCartItemModel_ checked(@Nullable Boolean checked) {
    onMutation();
    this.checked_Boolean = checked;
    return this;
  }

  public boolean shouldBlurImages() {
    return shouldBlurImages_Boolean;
  }

  @Override
  public SharedCartItemModel_ shouldBlurImages(boolean shouldBlurImages) {
    onMutation();
    this.shouldBlurImages_Boolean = shouldBlurImages;
    return this;
  }

  @Nullable
  public String image() {
    return image_String;
  }

  @Override
  public SharedCartItemModel_ image(@Nullable String image) {
    onMutation();
    this.image_String = image;
    return this;
  }

  @Override
  public SharedCartItemModel_ countWithUnit(@NotNull String countWithUnit) {
    // The annotation is not enforced at runtime, so null is rejected explicitly, before the bit is
    // marked as assigned.
    if (countWithUnit == null) {
      throw new IllegalArgumentException("countWithUnit cannot be null");
    }
    // Setting bit 7 is what lets addTo accept this model.
    assignedAttributes_epoxyGeneratedModel.set(7);
    onMutation();
    this.countWithUnit_String = countWithUnit;
    return this;
  }

  @Nullable
  public CompoundButton.OnCheckedChangeListener checkedChangeListener() {
    return checkedChangeListener_OnCheckedChangeListener;
  }

  @Override
  public SharedCartItemModel_ checkedChangeListener(
      @Nullable CompoundButton.OnCheckedChangeListener listener) {
    onMutation();
    this.checkedChangeListener_OnCheckedChangeListener = listener;
    return this;
  }

  @Override
  public SharedCartItemModel_ checkedChangeListener(
      @Nullable OnModelCheckedChangeListener<SharedCartItemModel_, SharedCartItem> listener) {
    onMutation();
    // A null listener clears the field. Otherwise the model-aware listener is wrapped so the view
    // can take it as a plain CompoundButton.OnCheckedChangeListener.
    if (listener == null) {
      this.checkedChangeListener_OnCheckedChangeListener = null;
    } else {
      this.checkedChangeListener_OnCheckedChangeListener = new WrappedEpoxyModelCheckedChangeListener<>(listener);
    }
    return this;
  }

  @Override
  public void unbind(SharedCartItem object) {
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // The checked-change listener is cleared on unbind, so a recycled view cannot report changes
    // to this model's listener after it shows another row.
    object.setCheckedChangeListener(null);
  }

  @Override
  public SharedCartItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SharedCartItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SharedCartItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SharedCartItemModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SharedCartItemModel_ reset() {
    // This returns every field to its declared default and clears the assigned bits, so addTo will
    // again require countWithUnit before the model can be added.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    checkboxBg_Integer = null;
    checkboxTint_Integer = null;
    placeholder_Integer = null;
    title_String = null;
    checked_Boolean = null;
    shouldBlurImages_Boolean = false;
    image_String = null;
    countWithUnit_String = null;
    checkedChangeListener_OnCheckedChangeListener = null;
    super.reset();
    return this;
  }

  @Override
  public void bind(SharedCartItem object) {
    super.bind(object);
    // Every attribute is pushed, including nulls. The checked state is applied before the new
    // checked-change listener is attached, and the image is set last.
    object.setCountWithUnit(countWithUnit_String);
    object.setCheckboxBg(checkboxBg_Integer);
    object.setCheckboxTint(checkboxTint_Integer);
    object.setShouldBlurImages(shouldBlurImages_Boolean);
    object.setPlaceholder(placeholder_Integer);
    object.setChecked(checked_Boolean);
    object.setTitle(title_String);
    object.setCheckedChangeListener(checkedChangeListener_OnCheckedChangeListener);
    object.setImage(image_String);
  }

  @Override
  public void bind(SharedCartItem object, EpoxyModel previousModel) {
    // When there is no previous model of this class to compare against, the view gets a full bind.
    if (!(previousModel instanceof SharedCartItemModel_)) {
      bind(object);
      return;
    }
    SharedCartItemModel_ that = (SharedCartItemModel_) previousModel;
    // The base bind is called directly instead of this.bind(object), so that only the attributes
    // that differ below are written to the view.
    super.bind(object);
    if (countWithUnit_String != null ? !countWithUnit_String.equals(that.countWithUnit_String) : that.countWithUnit_String != null) {
      object.setCountWithUnit(countWithUnit_String);
    }
    if (checkboxBg_Integer != null ? !checkboxBg_Integer.equals(that.checkboxBg_Integer) : that.checkboxBg_Integer != null) {
      object.setCheckboxBg(checkboxBg_Integer);
    }
    if (checkboxTint_Integer != null ? !checkboxTint_Integer.equals(that.checkboxTint_Integer) : that.checkboxTint_Integer != null) {
      object.setCheckboxTint(checkboxTint_Integer);
    }
    if (shouldBlurImages_Boolean != that.shouldBlurImages_Boolean) {
      object.setShouldBlurImages(shouldBlurImages_Boolean);
    }
    if (placeholder_Integer != null ? !placeholder_Integer.equals(that.placeholder_Integer) : that.placeholder_Integer != null) {
      object.setPlaceholder(placeholder_Integer);
    }
    if (checked_Boolean != null ? !checked_Boolean.equals(that.checked_Boolean) : that.checked_Boolean != null) {
      object.setChecked(checked_Boolean);
    }
    if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) {
      object.setTitle(title_String);
    }
    // The listener is re-applied only when it changes between null and non-null, matching equals.
    // A different non-null listener is not pushed in this path.
    if ((checkedChangeListener_OnCheckedChangeListener == null) != (that.checkedChangeListener_OnCheckedChangeListener == null)) {
      object.setCheckedChangeListener(checkedChangeListener_OnCheckedChangeListener);
    }
    if (image_String != null ? !image_String.equals(that.image_String) : that.image_String != null) {
      object.setImage(image_String);
    }
  }

  @Override
  public int getViewType() {
    // Every instance reports the same view type, 0.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always fills the whole row of a grid. For example, with totalSpanCount 3 it returns
    // 3 whatever the position.
    return totalSpanCount;
  }
}
