/*
 * Epoxy model that builds a HistoryContactModel view in code and keeps the row's state in public
 * fields filled by chained setters. Each setter calls onMutation so Epoxy can detect changes made
 * after the model was added. Bind copies the fields onto the view, and unbind drops the selection
 * callback. The BitSet records whether the required title and description were set, which addTo
 * checks. The equals and hashCode methods compare text and flag values, but only the presence of
 * listeners, and the partial bind uses the same rules to skip setters whose values did not change.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.dialog;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

 public class HistoryContactModelModel_ extends EpoxyModel<HistoryContactModel> implements GeneratedModel<HistoryContactModel>, HistoryContactModelModelBuilder {
  public OnModelBoundListener<HistoryContactModelModel_, HistoryContactModel> onBindListener_epoxyGeneratedModel;

  public OnModelUnboundListener<HistoryContactModelModel_, HistoryContactModel> onUnbindListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<HistoryContactModelModel_, HistoryContactModel> onVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<HistoryContactModelModel_, HistoryContactModel> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 1 marks title as set and bit 2 marks description as set; reset clears both.
   */
  public final BitSet setFlags = new BitSet(4);

  public boolean checkedSilent_Boolean = false;

  /**
   * Stays null until title(...) is called; addTo rejects a model still in that state.
   */
  @NotNull
  public CharSequence title_CharSequence;

  @NotNull
  public CharSequence description_CharSequence;

  @Nullable
  public Function0<Unit> selectedListener_Function0 = null;

  @Override
  @NotNull
  public HistoryContactModel buildView(@NotNull ViewGroup parent) {
    // Creates the view from the parent's context with no layout resource, which is why
    // getDefaultLayout and layout(int) throw.
    HistoryContactModel view_HistoryContactModel = new HistoryContactModel(parent.getContext());
    // Fills the parent's width and lets the height wrap the content.
    view_HistoryContactModel.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view_HistoryContactModel;
  }

  @Override
  public void handlePreBind(@NotNull final EpoxyViewHolder holder, final HistoryContactModel dataBindingHolder, final int position) {
    // Throws if any state was changed by setters after the model was added to the controller and
    // before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final HistoryContactModel object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      // The listener runs after all properties are on the view; the next check catches any model
      // mutation made inside it.
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(@NotNull EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the model has been handed to the controller, so a missing title or
    // description surfaces as IllegalStateException from addTo.
    if (!setFlags.get(1)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
    if (!setFlags.get(2)) {
      throw new IllegalStateException("A value is required for setDescription");
    }
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the full row; with 3 columns this returns 3.
    return totalSpanCount;
  }

  @Override
  public void unbind(@NotNull final HistoryContactModel object) {
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears the callback so a recycled view does not keep or invoke this model's lambda.
    object.setSelectedListener(null);
  }

  @Override
  public void bind(@NotNull final HistoryContactModel object) {
    super.bind(object);
    object.setCheckedSilent(checkedSilent_Boolean);;
    object.setTitle(title_CharSequence);;
    object.setDescription(description_CharSequence);;
    object.setSelectedListener(selectedListener_Function0);;
  }

  @Override
  public void bind(@NotNull final HistoryContactModel object, @NotNull EpoxyModel previousModel) {
    // A previous model of another type has no fields to compare against, so every property is set.
    if (!(previousModel instanceof HistoryContactModelModel_)) {
      bind(object);
      return;
    }
    HistoryContactModelModel_ that = (HistoryContactModelModel_) previousModel;
    super.bind(object);
    // Only changed values reach the view; for example, if the old and new titles are both "Home",
    // setTitle is not called.
    if(this.checkedSilent_Boolean != that.checkedSilent_Boolean) {
      object.setCheckedSilent(checkedSilent_Boolean);;
    }
    if (title_CharSequence != null ? !title_CharSequence.equals(that.title_CharSequence) : that.title_CharSequence != null) {
      object.setTitle(title_CharSequence);
    }
    if (description_CharSequence != null ? !description_CharSequence.equals(that.description_CharSequence) : that.description_CharSequence != null) {
      object.setDescription(description_CharSequence);
    }
    // Compared by nullness only, as in equals, so swapping one non-null callback for another does
    // not call the setter here.
    if ((this.selectedListener_Function0 == null) != (that.selectedListener_Function0 == null)) {
      object.setSelectedListener(selectedListener_Function0);;
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
                                       @NotNull final HistoryContactModel object) {
    // Own listener is notified before the base class handling.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                  int visibleHeight, int visibleWidth, @NotNull final HistoryContactModel object) {
    // Receives the visible fraction and the pixel size of both axes along with the model and view.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public int getViewType() {
    // A constant type, because this model has no layout resource to derive one from.
    return 0;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Views come only from buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  @SuppressWarnings("unchecked")
  public HistoryContactModelModel_ checkedSilent(boolean checkedSilent) {
    // onMutation runs before the write, so Epoxy can reject changes to a model already added to a
    // controller.
    onMutation();
    this.checkedSilent_Boolean = checkedSilent;
    return this;
  }

  public boolean checkedSilent() {
    return checkedSilent_Boolean;
  }

  @Override
  @SuppressWarnings("unchecked")
  public HistoryContactModelModel_ title(@NotNull CharSequence title) {
    // Explicit check, because the @NotNull annotation is not enforced at run time.
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    // Marks title as supplied for the check in addTo.
    setFlags.set(1);
    onMutation();
    this.title_CharSequence = title;
    return this;
  }

  @NotNull
  public CharSequence title() {
    return title_CharSequence;
  }

  @Override
  @SuppressWarnings("unchecked")
  public HistoryContactModelModel_ description(@NotNull CharSequence description) {
    if (description == null) {
      throw new IllegalArgumentException("description cannot be null");
    }
    // Marks description as supplied for the check in addTo.
    setFlags.set(2);
    onMutation();
    this.description_CharSequence = description;
    return this;
  }

  @NotNull
  public CharSequence description() {
    return description_CharSequence;
  }

  @Override
  @SuppressWarnings("unchecked")
  public HistoryContactModelModel_ selectedListener(@Nullable Function0<Unit> selectedListener) {
    // No null check, because the view accepts a null callback.
    onMutation();
    this.selectedListener_Function0 = selectedListener;
    return this;
  }

  @Nullable
  public Function0<Unit> selectedListener() {
    return selectedListener_Function0;
  }

  @Override
  @SuppressWarnings("unchecked")
  public HistoryContactModelModel_ onBind(OnModelBoundListener<HistoryContactModelModel_, HistoryContactModel> listener) {
    // Listener setters also count as mutations, because equals and hashCode take their presence
    // into account.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public HistoryContactModelModel_ onUnbind(OnModelUnboundListener<HistoryContactModelModel_, HistoryContactModel> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public HistoryContactModelModel_ onVisibilityChanged(OnModelVisibilityChangedListener<HistoryContactModelModel_, HistoryContactModel> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public HistoryContactModelModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HistoryContactModelModel_, HistoryContactModel> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HistoryContactModelModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  @SuppressWarnings("unchecked")
  public HistoryContactModelModel_ reset() {
    // Returns every field to its initial value, so a reused model must have title and description
    // set again before addTo.
    this.onBindListener_epoxyGeneratedModel = null;
    this.onUnbindListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    // Clearing the flags makes addTo fail until both required setters run again.
    this.setFlags.clear();
    this.checkedSilent_Boolean = false;
    if (title_CharSequence != null) {
      this.title_CharSequence = null;
    }
    if (description_CharSequence != null) {
      this.description_CharSequence = null;
    }
    this.selectedListener_Function0 = null;
    // Base state such as the id is reset last.
    super.reset();
    return this;
  }

  @Override
  public HistoryContactModelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HistoryContactModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HistoryContactModelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public HistoryContactModelModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public HistoryContactModelModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HistoryContactModelModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HistoryContactModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HistoryContactModelModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HistoryContactModelModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HistoryContactModelModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  @NotNull
  public String toString() {
    // Listeners are left out; only the three display values and the base description appear.
    return "HistoryContactModelModel_{"
        + "checkedSilent_Boolean=" + checkedSilent_Boolean
        + ", title_CharSequence=" + title_CharSequence
        + ", description_CharSequence=" + description_CharSequence
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof HistoryContactModelModel_)) {
      return false;
    }
    // Base model state is compared before any field of this model.
    if (!super.equals(o)) {
      return false;
    }
    HistoryContactModelModel_ that = (HistoryContactModelModel_) o;
    // Listeners count only by presence; two distinct non-null onBind listeners compare as equal.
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
    if(this.checkedSilent_Boolean != that.checkedSilent_Boolean) {
      return false;
    }
    if (title_CharSequence != null ? !title_CharSequence.equals(that.title_CharSequence) : that.title_CharSequence != null) {
      return false;
    }
    if (description_CharSequence != null ? !description_CharSequence.equals(that.description_CharSequence) : that.description_CharSequence != null) {
      return false;
    }
    // The selection callback is compared the same way, so models differing only in which lambda
    // they hold are equal.
    if ((this.selectedListener_Function0 == null) != (that.selectedListener_Function0 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0, so two models that differ only in distinct
    // non-null callbacks get the same hash.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (checkedSilent_Boolean ? 1 : 0);
    // Null text contributes 0, matching the null-aware comparison in equals.
    result = 31 * result + (title_CharSequence != null ? title_CharSequence.hashCode() : 0);
    result = 31 * result + (description_CharSequence != null ? description_CharSequence.hashCode() : 0);
    result = 31 * result + (selectedListener_Function0 != null ? 1 : 0);
    return result;
  }
}
