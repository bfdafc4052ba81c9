/*
 * Describes a full-width list item that shows a progress indicator with a title and optional
 * padding, for Epoxy's RecyclerView lists, and builds its view in code rather than from a layout.
 * Each chained setter calls onMutation before it stores a value, so Epoxy can detect a change made
 * after the model was added to a controller. Binding copies the attributes onto the view: all of
 * them on a first bind, or only those that differ from the previous model. handlePostBind then
 * runs the bound listener, checks for mutation, and calls setup on the view. equals and hashCode
 * compare attribute values but only whether each listener is present, and Epoxy uses them to
 * decide whether a row needs rebinding.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.model;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.DimenRes;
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

public class PagingIndicatorModelViewModel_ extends EpoxyModel<PagingIndicatorModelView>
    implements GeneratedModel<PagingIndicatorModelView>, PagingIndicatorModelViewModelBuilder {
  /**
   * equals and hashCode look only at whether each listener is null, so replacing one non-null
   * listener with another is not a change for diffing.
   */
  public OnModelBoundListener<PagingIndicatorModelViewModel_, PagingIndicatorModelView> boundListener;
  public OnModelUnboundListener<PagingIndicatorModelViewModel_, PagingIndicatorModelView> unboundListener;

  public OnModelVisibilityStateChangedListener<PagingIndicatorModelViewModel_, PagingIndicatorModelView> visibilityStateListener;

  public OnModelVisibilityChangedListener<PagingIndicatorModelViewModel_, PagingIndicatorModelView> visibilityListener;

  /**
   * progress and maxProgress default to 0 and go to the view unchanged; nothing here checks their
   * range, so a progress above maxProgress reaches the view as it is.
   */
  public int progress;
  public int maxProgress;
  /**
   * The padding fields hold dimension resource ids or null; null is passed to the view's setter
   * unchanged, and the view decides what it means.
   */
  @DimenRes
  @Nullable
  public Integer bottomPaddingRes;
  @DimenRes
  @Nullable
  public Integer topPaddingRes;
  @DimenRes
  @Nullable
  public Integer leftPaddingRes;
  @DimenRes
  @Nullable
  public Integer rightPaddingRes;
  /**
   * Holds a literal CharSequence, a string resource with format arguments, or a plural resource,
   * whichever setter ran last; it becomes text only at bind time, against the view's Context.
   */
  public StringAttributeData title;

  public PagingIndicatorModelViewModel_() {
    super();
    this.progress = 0;
    this.maxProgress = 0;
    this.bottomPaddingRes = null;
    this.topPaddingRes = null;
    this.leftPaddingRes = null;
    this.rightPaddingRes = null;
    // Starts as an empty holder rather than null, so bind and getTitle work even if no title
    // setter is called.
    this.title = new StringAttributeData(null);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time; the later validateStateHasNotChangedSinceAdded calls
    // compare against it to catch mutation after adding.
    addWithDebugValidation(controller);
  }

  @Override
  public PagingIndicatorModelView buildView(ViewGroup parent) {
    PagingIndicatorModelView view = new PagingIndicatorModelView(parent.getContext());
    // Full width and content height, which matches getSpanSize returning every span.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PagingIndicatorModelView object,
      final int position) {
    // Runs before bind, so a model changed after it was added is reported before any of its values
    // reach the view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PagingIndicatorModelView object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // The check runs after the bound listener, so a listener that changes the model is caught;
    // setup runs last, once every attribute has been set on the view.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.setup();
  }

  @Override
  public void unbind(PagingIndicatorModelView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      PagingIndicatorModelView object) {
    // The listener is told first, then the base class handles the same visibility state.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
      final int visibleHeight, final int visibleWidth, final PagingIndicatorModelView object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PagingIndicatorModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PagingIndicatorModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PagingIndicatorModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PagingIndicatorModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PagingIndicatorModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public PagingIndicatorModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PagingIndicatorModelViewModel_ layout(@LayoutRes int layoutRes) {
    // The view is built by buildView, so a layout resource could never be used; getDefaultLayout
    // refuses in the same way.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PagingIndicatorModelViewModel_ onBind(
      OnModelBoundListener<PagingIndicatorModelViewModel_, PagingIndicatorModelView> listener) {
    // onMutation must come before the assignment so that a change made after the model was added
    // is detected.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public PagingIndicatorModelViewModel_ onUnbind(
      OnModelUnboundListener<PagingIndicatorModelViewModel_, PagingIndicatorModelView> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public PagingIndicatorModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PagingIndicatorModelViewModel_, PagingIndicatorModelView> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public PagingIndicatorModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PagingIndicatorModelViewModel_, PagingIndicatorModelView> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public PagingIndicatorModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public int progress() {
    return progress;
  }

  @Override
  public PagingIndicatorModelViewModel_ progress(int progress) {
    onMutation();
    this.progress = progress;
    return this;
  }

  public int maxProgress() {
    return maxProgress;
  }

  @Override
  public PagingIndicatorModelViewModel_ maxProgress(int maxProgress) {
    onMutation();
    this.maxProgress = maxProgress;
    return this;
  }

  @DimenRes
  @Nullable
  public Integer bottomPaddingRes() {
    return bottomPaddingRes;
  }

  @Override
  public PagingIndicatorModelViewModel_ bottomPaddingRes(@DimenRes @Nullable Integer bottomPaddingRes) {
    onMutation();
    this.bottomPaddingRes = bottomPaddingRes;
    return this;
  }

  @DimenRes
  @Nullable
  public Integer topPaddingRes() {
    return topPaddingRes;
  }

  @Override
  public PagingIndicatorModelViewModel_ topPaddingRes(@DimenRes @Nullable Integer topPaddingRes) {
    onMutation();
    this.topPaddingRes = topPaddingRes;
    return this;
  }

  @DimenRes
  @Nullable
  public Integer leftPaddingRes() {
    return leftPaddingRes;
  }

  @Override
  public PagingIndicatorModelViewModel_ leftPaddingRes(@DimenRes @Nullable Integer leftPaddingRes) {
    onMutation();
    this.leftPaddingRes = leftPaddingRes;
    return this;
  }

  @DimenRes
  @Nullable
  public Integer rightPaddingRes() {
    return rightPaddingRes;
  }

  @Override
  public PagingIndicatorModelViewModel_ rightPaddingRes(@DimenRes @Nullable
      Integer rightPaddingRes) {
    onMutation();
    this.rightPaddingRes = rightPaddingRes;
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getTitle(Context context) {
    // Resolves whichever title form was set last, using the given Context for resources.
    return title.toString(context);
  }

  @Override
  public PagingIndicatorModelViewModel_ title(@StringRes int stringRes) {
    onMutation();
    this.title.setValue(stringRes);
    return this;
  }

  @Override
  public PagingIndicatorModelViewModel_ title(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    this.title.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public PagingIndicatorModelViewModel_ title(
      @androidx.annotation.Nullable CharSequence title) {
    onMutation();
    this.title.setValue(title);
    return this;
  }

  @Override
  public PagingIndicatorModelViewModel_ titleQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    // quantity picks the plural form, for example "1 page" against "5 pages", and formatArgs fill
    // the chosen string.
    this.title.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public PagingIndicatorModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PagingIndicatorModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PagingIndicatorModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PagingIndicatorModelViewModel_ reset() {
    // Restores the constructor defaults, so a reused model carries no listener, progress, padding
    // or title from its earlier use.
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    progress = 0;
    maxProgress = 0;
    bottomPaddingRes = null;
    topPaddingRes = null;
    leftPaddingRes = null;
    rightPaddingRes = null;
    // A new holder is created here instead of clearing the existing one.
    this.title = new StringAttributeData(null);
    super.reset();
    return this;
  }

  @Override
  public void bind(PagingIndicatorModelView object) {
    // Every attribute is pushed on every full bind, whatever the view already shows.
    super.bind(object);
    object.setLeftPaddingRes(leftPaddingRes);
    object.setRightPaddingRes(rightPaddingRes);
    object.setProgress(progress);
    object.setBottomPaddingRes(bottomPaddingRes);
    object.setTopPaddingRes(topPaddingRes);
    object.setTitle(title.toString(object.getContext()));
    object.setMaxProgress(maxProgress);
  }

  // Only pushes the attributes that differ from the previously bound model.
  @Override
  public void bind(PagingIndicatorModelView object, EpoxyModel previousModel) {
    // A previous model of another class cannot be compared field by field, so a full bind is done
    // instead.
    if (!(previousModel instanceof PagingIndicatorModelViewModel_)) {
      bind(object);
      return;
    }
    PagingIndicatorModelViewModel_ that = (PagingIndicatorModelViewModel_) previousModel;
    super.bind(object);

    // Sets the value when exactly one side is null or when both are non-null and unequal. For
    // example, previous null and now 5 calls the setter, while null on both sides skips it.
    if (leftPaddingRes != null ? !leftPaddingRes.equals(that.leftPaddingRes) : that.leftPaddingRes != null) {
      object.setLeftPaddingRes(leftPaddingRes);
    }
    if (rightPaddingRes != null ? !rightPaddingRes.equals(that.rightPaddingRes) : that.rightPaddingRes != null) {
      object.setRightPaddingRes(rightPaddingRes);
    }
    if (progress != that.progress) {
      object.setProgress(progress);
    }
    if (bottomPaddingRes != null ? !bottomPaddingRes.equals(that.bottomPaddingRes) : that.bottomPaddingRes != null) {
      object.setBottomPaddingRes(bottomPaddingRes);
    }
    if (topPaddingRes != null ? !topPaddingRes.equals(that.topPaddingRes) : that.topPaddingRes != null) {
      object.setTopPaddingRes(topPaddingRes);
    }
    // Compared by StringAttributeData.equals, so the same literal text or the same resource and
    // arguments skip setTitle and the string lookup.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title.toString(object.getContext()));
    }
    if (maxProgress != that.maxProgress) {
      object.setMaxProgress(maxProgress);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // super.equals covers the base model state, such as the id and shown state, before the
    // attributes here are compared.
    if (!(o instanceof PagingIndicatorModelViewModel_) || !super.equals(o)) {
      return false;
    }
    PagingIndicatorModelViewModel_ that = (PagingIndicatorModelViewModel_) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if (progress != that.progress) {
      return false;
    }
    if (maxProgress != that.maxProgress) {
      return false;
    }
    if (bottomPaddingRes != null ? !bottomPaddingRes.equals(that.bottomPaddingRes) : that.bottomPaddingRes != null) {
      return false;
    }
    if (topPaddingRes != null ? !topPaddingRes.equals(that.topPaddingRes) : that.topPaddingRes != null) {
      return false;
    }
    if (leftPaddingRes != null ? !leftPaddingRes.equals(that.leftPaddingRes) : that.leftPaddingRes != null) {
      return false;
    }
    if (rightPaddingRes != null ? !rightPaddingRes.equals(that.rightPaddingRes) : that.rightPaddingRes != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listeners add 1 or 0, in step with equals comparing only their presence, so equal models get
    // equal hashes.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + progress;
    result = 31 * result + maxProgress;
    result = 31 * result + (bottomPaddingRes != null ? bottomPaddingRes.hashCode() : 0);
    result = 31 * result + (topPaddingRes != null ? topPaddingRes.hashCode() : 0);
    result = 31 * result + (leftPaddingRes != null ? leftPaddingRes.hashCode() : 0);
    result = 31 * result + (rightPaddingRes != null ? rightPaddingRes.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out; only attribute values and the base model's own text appear.
    return "PagingIndicatorModelViewModel_{"
        + "progress_Int=" + progress
        + ", maxProgress_Int=" + maxProgress
        + ", bottomPaddingRes_Integer=" + bottomPaddingRes
        + ", topPaddingRes_Integer=" + topPaddingRes
        + ", leftPaddingRes_Integer=" + leftPaddingRes
        + ", rightPaddingRes_Integer=" + rightPaddingRes
        + ", title_StringAttributeData=" + title
        + "}"
        + super.toString();
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span of the row; for example, a grid of 3 spans gives 3.
    return totalSpanCount;
  }
}
