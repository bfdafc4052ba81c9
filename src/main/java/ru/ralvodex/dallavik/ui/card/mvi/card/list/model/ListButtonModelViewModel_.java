/*
 * Describes one full-width list row for an Epoxy RecyclerView and copies its state onto a
 * ListButtonModelView that buildView creates in code, since no layout resource is used. Callers
 * chain setters that call onMutation and write public fields, then add the model to a controller,
 * where addTo records its state. Binding copies the fields to the view, either all of them or only
 * those that differ from a previous model of this class. handlePostBind then runs the bound
 * listener, re-checks the state and calls setup. equals, hashCode and reset cover the same fields
 * and must stay in step when one is added.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card.list.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import org.jetbrains.annotations.Nullable;

public class ListButtonModelViewModel_ extends EpoxyModel<ListButtonModelView> implements GeneratedModel<ListButtonModelView>, ListButtonModelViewModelBuilder {
  /**
   * The four lifecycle listeners stay null until onBind, onUnbind, onVisibilityStateChanged or
   * onVisibilityChanged sets them. Each one receives this model as its first argument, and equals
   * and hashCode count only whether each is set.
   */
  public OnModelBoundListener<ListButtonModelViewModel_, ListButtonModelView> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<ListButtonModelViewModel_, ListButtonModelView> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<ListButtonModelViewModel_, ListButtonModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<ListButtonModelViewModel_, ListButtonModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * A plain int with 0 as its unset value, so it is passed to the view on every full bind and is
   * compared by value rather than with a null check.
   */
  @DrawableRes
  public int iconRes_Int = 0;

  /**
   * These Integer fields stay null until set. bind passes null straight through to the view, and
   * the diffing bind treats null against null as no change.
   */
  @Nullable
  public Integer title_Integer = null;

  @Nullable
  public Integer description_Integer = null;

  public boolean unreadSnack_Boolean = false;

  /**
   * The four padding fields hold dimension resource ids, not pixel sizes. This model never
   * resolves them; it hands the id, or null, to the view's setter.
   */
  @DimenRes
  @Nullable
  public Integer leftPadding_Integer = null;

  @DimenRes
  @Nullable
  public Integer topPadding_Integer = null;

  @DimenRes
  @Nullable
  public Integer rightPadding_Integer = null;

  @DimenRes
  @Nullable
  public Integer bottomPadding_Integer = null;

  /**
   * Holds the title as a literal CharSequence, a string resource with format arguments, or a
   * plurals resource with a quantity. Nothing is resolved until bind or getTitleText supplies a
   * Context.
   */
  public StringAttributeData titleText_StringAttributeData = new StringAttributeData(null);

  public StringAttributeData descriptionText_StringAttributeData = new StringAttributeData(null);

  /**
   * Stored as a plain View.OnClickListener whichever clickListener overload set it. unbind removes
   * it from the view so a recycled view does not keep it.
   */
  @Nullable
  public View.OnClickListener clickListener_OnClickListener = null;

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // There is no layout resource because buildView constructs the view, and both this method and
    // layout reject any attempt to use one.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo must run first. addWithDebugValidation then records the model's state so that
    // handlePreBind and handlePostBind can report a change made after adding.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public ListButtonModelViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ListButtonModelViewModel_ onBind(OnModelBoundListener<ListButtonModelViewModel_, ListButtonModelView> listener) {
    // Every setter calls onMutation before writing, so the Epoxy base class can check that the
    // model may still be changed. It then returns this so that calls can be chained.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ListButtonModelViewModel_ onUnbind(OnModelUnboundListener<ListButtonModelViewModel_, ListButtonModelView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ListButtonModelViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ListButtonModelViewModel_, ListButtonModelView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ListButtonModelViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ListButtonModelViewModel_, ListButtonModelView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ListButtonModelViewModel_ iconRes(@DrawableRes int iconRes) {
    onMutation();
    this.iconRes_Int = iconRes;
    return this;
  }

  @DrawableRes
  public int iconRes() {
    return iconRes_Int;
  }

  @Override
  public ListButtonModelViewModel_ title(@Nullable Integer title) {
    onMutation();
    this.title_Integer = title;
    return this;
  }

  @Nullable
  public Integer title() {
    return title_Integer;
  }

  @Override
  public ListButtonModelViewModel_ description(@Nullable Integer description) {
    onMutation();
    this.description_Integer = description;
    return this;
  }

  @Nullable
  public Integer description() {
    return description_Integer;
  }

  @Override
  public ListButtonModelViewModel_ unreadSnack(boolean unreadSnack) {
    onMutation();
    this.unreadSnack_Boolean = unreadSnack;
    return this;
  }

  public boolean unreadSnack() {
    return unreadSnack_Boolean;
  }

  @Override
  public ListButtonModelViewModel_ leftPadding(@DimenRes @Nullable Integer leftPadding) {
    onMutation();
    this.leftPadding_Integer = leftPadding;
    return this;
  }

  @DimenRes
  @Nullable
  public Integer leftPadding() {
    return leftPadding_Integer;
  }

  @Override
  public ListButtonModelViewModel_ topPadding(@DimenRes @Nullable Integer topPadding) {
    onMutation();
    this.topPadding_Integer = topPadding;
    return this;
  }

  @DimenRes
  @Nullable
  public Integer topPadding() {
    return topPadding_Integer;
  }

  @Override
  public ListButtonModelViewModel_ rightPadding(@DimenRes @Nullable Integer rightPadding) {
    onMutation();
    this.rightPadding_Integer = rightPadding;
    return this;
  }

  @DimenRes
  @Nullable
  public Integer rightPadding() {
    return rightPadding_Integer;
  }

  @Override
  public ListButtonModelViewModel_ bottomPadding(@DimenRes @Nullable Integer bottomPadding) {
    onMutation();
    this.bottomPadding_Integer = bottomPadding;
    return this;
  }

  @DimenRes
  @Nullable
  public Integer bottomPadding() {
    return bottomPadding_Integer;
  }

  @Override
  public ListButtonModelViewModel_ titleTextQuantityRes(@PluralsRes int stringRes, int quantity,
      Object... formatArgs) {
    onMutation();
    // In the plurals form, the quantity picks the plural variant and formatArgs fill its
    // placeholders. Both are resolved only once a Context is available.
    this.titleText_StringAttributeData.setValue(stringRes, quantity, formatArgs);
    return this;
  }

  @Override
  public ListButtonModelViewModel_ titleText(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    this.titleText_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public ListButtonModelViewModel_ titleText(@StringRes int stringRes) {
    onMutation();
    this.titleText_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public ListButtonModelViewModel_ titleText(@androidx.annotation.Nullable CharSequence titleText) {
    onMutation();
    // Every titleText overload writes into the same StringAttributeData, so the last call decides
    // the title text.
    this.titleText_StringAttributeData.setValue(titleText);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getTitleText(Context context) {
    // Resolves whichever form was stored against the given Context. bind uses the same call with
    // the view's own Context.
    return this.titleText_StringAttributeData.toString(context);
  }

  @Override
  public ListButtonModelViewModel_ descriptionTextQuantityRes(@PluralsRes int stringRes,
      int quantity, Object... formatArgs) {
    onMutation();
    this.descriptionText_StringAttributeData.setValue(stringRes, quantity, formatArgs);
    return this;
  }

  @Override
  public ListButtonModelViewModel_ descriptionText(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    this.descriptionText_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public ListButtonModelViewModel_ descriptionText(@StringRes int stringRes) {
    onMutation();
    this.descriptionText_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public ListButtonModelViewModel_ descriptionText(@androidx.annotation.Nullable CharSequence descriptionText) {
    onMutation();
    this.descriptionText_StringAttributeData.setValue(descriptionText);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getDescriptionText(Context context) {
    return this.descriptionText_StringAttributeData.toString(context);
  }

  @Override
  public ListButtonModelViewModel_ clickListener(
      @Nullable OnModelClickListener<ListButtonModelViewModel_, ListButtonModelView> clickListener) {
    onMutation();
    // null clears the listener. Otherwise the model-aware listener is wrapped into a
    // View.OnClickListener, so bind can hand it to the view just like the plain overload's value.
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public ListButtonModelViewModel_ clickListener(@Nullable View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public ListButtonModelViewModel_ id(long id) {
    // The id overloads only delegate to the base class and narrow the return type, so that
    // chaining keeps this class.
    super.id(id);
    return this;
  }

  @Override
  public ListButtonModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ListButtonModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListButtonModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ListButtonModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public ListButtonModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ListButtonModelViewModel_ hide() {
    // hide and both show overloads likewise delegate to the base class and return this for
    // chaining.
    super.hide();
    return this;
  }

  @Override
  public ListButtonModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ListButtonModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ListButtonModelView object,
      final int position) {
    // Runs before the fields are applied. Using the state recorded by addTo, it reports a model
    // that was changed between being added and being bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ListButtonModelView object, int position) {
    // Order matters here. The bound listener runs once the fields have been applied, the state
    // check then catches any change the listener made to the model, and setup on the view runs
    // last so that it sees every value from bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.setup();
  }

  @Override
  public ListButtonModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always returns the full span count, so in a grid the row fills the width. For example, with
    // 3 spans it takes all 3.
    return totalSpanCount;
  }

  @Override
  public void bind(final ListButtonModelView object) {
    // Full bind with no previous model: every field is pushed to the view, including nulls. The
    // two text values are resolved with the view's Context.
    super.bind(object);
    object.setClickListener(clickListener_OnClickListener);
    object.setBottomPadding(bottomPadding_Integer);
    object.setTitleText(titleText_StringAttributeData.toString(object.getContext()));
    object.setRightPadding(rightPadding_Integer);
    object.setIconRes(iconRes_Int);
    object.setTitle(title_Integer);
    object.setTopPadding(topPadding_Integer);
    object.setDescription(description_Integer);
    object.setUnreadSnack(unreadSnack_Boolean);
    object.setDescriptionText(descriptionText_StringAttributeData.toString(object.getContext()));
    object.setLeftPadding(leftPadding_Integer);
  }

  @Override
  @SuppressWarnings({"unchecked", "EqualsReplaceableByObjectsCall"})
  public void bind(final ListButtonModelView object, EpoxyModel previousModel) {
    // Any other kind of previous model, including null, falls back to the full bind.
    if (!(previousModel instanceof ListButtonModelViewModel_)) {
      bind(object);
      return;
    }
    ListButtonModelViewModel_ that = (ListButtonModelViewModel_) previousModel;
    super.bind(object);
    // The click listener is compared by presence only, matching equals, so it is set on the view
    // only when it appears or disappears.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    // Each nullable field uses a null-safe comparison in which null against null counts as equal.
    // For example, changing bottomPadding from null to a resource id calls setBottomPadding, while
    // untouched fields are skipped.
    if (bottomPadding_Integer != null ? !bottomPadding_Integer.equals(that.bottomPadding_Integer) : that.bottomPadding_Integer != null) {
      object.setBottomPadding(bottomPadding_Integer);
    }
    // Text is compared as stored data rather than as resolved strings, so the resource id and
    // arguments decide whether the view is updated.
    if (titleText_StringAttributeData != null ? !titleText_StringAttributeData.equals(that.titleText_StringAttributeData) : that.titleText_StringAttributeData != null) {
      object.setTitleText(titleText_StringAttributeData.toString(object.getContext()));
    }
    if (rightPadding_Integer != null ? !rightPadding_Integer.equals(that.rightPadding_Integer) : that.rightPadding_Integer != null) {
      object.setRightPadding(rightPadding_Integer);
    }
    if (iconRes_Int != that.iconRes_Int) {
      object.setIconRes(iconRes_Int);
    }
    if (title_Integer != null ? !title_Integer.equals(that.title_Integer) : that.title_Integer != null) {
      object.setTitle(title_Integer);
    }
    if (topPadding_Integer != null ? !topPadding_Integer.equals(that.topPadding_Integer) : that.topPadding_Integer != null) {
      object.setTopPadding(topPadding_Integer);
    }
    if (description_Integer != null ? !description_Integer.equals(that.description_Integer) : that.description_Integer != null) {
      object.setDescription(description_Integer);
    }
    if (unreadSnack_Boolean != that.unreadSnack_Boolean) {
      object.setUnreadSnack(unreadSnack_Boolean);
    }
    if (descriptionText_StringAttributeData != null ? !descriptionText_StringAttributeData.equals(that.descriptionText_StringAttributeData) : that.descriptionText_StringAttributeData != null) {
      object.setDescriptionText(descriptionText_StringAttributeData.toString(object.getContext()));
    }
    if (leftPadding_Integer != null ? !leftPadding_Integer.equals(that.leftPadding_Integer) : that.leftPadding_Integer != null) {
      object.setLeftPadding(leftPadding_Integer);
    }
  }

  @Override
  public void unbind(ListButtonModelView object) {
    super.unbind(object);
    // The unbound listener runs after super.unbind and before the click listener is removed from
    // the view.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener(null);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ListButtonModelView view) {
    // The caller's visibility listener runs before the base class handler, in both visibility
    // callbacks.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ListButtonModelView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public ListButtonModelView buildView(ViewGroup parent) {
    ListButtonModelView view = new ListButtonModelView(parent.getContext());
    // MarginLayoutParams with match-parent width and wrap-content height are set here because no
    // layout resource supplies them.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public ListButtonModelViewModel_ reset() {
    // Restores each field to its declared initial value. The text holders are replaced with new
    // StringAttributeData objects rather than cleared, and super.reset finishes the base state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    iconRes_Int = 0;
    title_Integer = null;
    description_Integer = null;
    unreadSnack_Boolean = false;
    leftPadding_Integer = null;
    topPadding_Integer = null;
    rightPadding_Integer = null;
    bottomPadding_Integer = null;
    titleText_StringAttributeData = new StringAttributeData(null);
    descriptionText_StringAttributeData = new StringAttributeData(null);
    clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ListButtonModelViewModel_)) {
      return false;
    }
    // super.equals checks the base model state before the fields of this class are compared.
    if (!super.equals(o)) {
      return false;
    }
    ListButtonModelViewModel_ that = (ListButtonModelViewModel_) o;
    // Listeners are compared only by presence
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
    if (iconRes_Int != that.iconRes_Int) {
      return false;
    }
    if (title_Integer != null ? !title_Integer.equals(that.title_Integer) : that.title_Integer != null) {
      return false;
    }
    if (description_Integer != null ? !description_Integer.equals(that.description_Integer) : that.description_Integer != null) {
      return false;
    }
    if (unreadSnack_Boolean != that.unreadSnack_Boolean) {
      return false;
    }
    if (leftPadding_Integer != null ? !leftPadding_Integer.equals(that.leftPadding_Integer) : that.leftPadding_Integer != null) {
      return false;
    }
    if (topPadding_Integer != null ? !topPadding_Integer.equals(that.topPadding_Integer) : that.topPadding_Integer != null) {
      return false;
    }
    if (rightPadding_Integer != null ? !rightPadding_Integer.equals(that.rightPadding_Integer) : that.rightPadding_Integer != null) {
      return false;
    }
    if (bottomPadding_Integer != null ? !bottomPadding_Integer.equals(that.bottomPadding_Integer) : that.bottomPadding_Integer != null) {
      return false;
    }
    if (titleText_StringAttributeData != null ? !titleText_StringAttributeData.equals(that.titleText_StringAttributeData) : that.titleText_StringAttributeData != null) {
      return false;
    }
    if (descriptionText_StringAttributeData != null ? !descriptionText_StringAttributeData.equals(that.descriptionText_StringAttributeData) : that.descriptionText_StringAttributeData != null) {
      return false;
    }
    // Because only presence counts, two models whose click handlers differ but are both set
    // compare equal, and a diff sees no change between them.
    return (clickListener_OnClickListener == null) == (that.clickListener_OnClickListener == null);
  }

  @Override
  public int hashCode() {
    // Mirrors equals field for field so that equal models hash alike. Each step multiplies by 31
    // and adds the field's hash, using 1 or 0 for a set or unset listener and for the boolean. For
    // example, from a base of 7 with only the bound listener set, the first step gives 31*7+1 =
    // 218.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + iconRes_Int;
    result = 31 * result + (title_Integer != null ? title_Integer.hashCode() : 0);
    result = 31 * result + (description_Integer != null ? description_Integer.hashCode() : 0);
    result = 31 * result + (unreadSnack_Boolean ? 1 : 0);
    result = 31 * result + (leftPadding_Integer != null ? leftPadding_Integer.hashCode() : 0);
    result = 31 * result + (topPadding_Integer != null ? topPadding_Integer.hashCode() : 0);
    result = 31 * result + (rightPadding_Integer != null ? rightPadding_Integer.hashCode() : 0);
    result = 31 * result + (bottomPadding_Integer != null ? bottomPadding_Integer.hashCode() : 0);
    result = 31 * result + (titleText_StringAttributeData != null ? titleText_StringAttributeData.hashCode() : 0);
    result = 31 * result + (descriptionText_StringAttributeData != null ? descriptionText_StringAttributeData.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public String toString() {
    // Lists the view fields but leaves out the four lifecycle listeners, then appends the base
    // class's own text.
    return "ListButtonModelViewModel_{"
        + "iconRes_Int=" + iconRes_Int
        + ", title_Integer=" + title_Integer
        + ", description_Integer=" + description_Integer
        + ", unreadSnack_Boolean=" + unreadSnack_Boolean
        + ", leftPadding_Integer=" + leftPadding_Integer
        + ", topPadding_Integer=" + topPadding_Integer
        + ", rightPadding_Integer=" + rightPadding_Integer
        + ", bottomPadding_Integer=" + bottomPadding_Integer
        + ", titleText_StringAttributeData=" + titleText_StringAttributeData
        + ", descriptionText_StringAttributeData=" + descriptionText_StringAttributeData
        + ", clickListener_OnClickListener=" + clickListener_OnClickListener
        + "}"
        + super.toString();
  }
}
