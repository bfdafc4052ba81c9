/*
 * Describes one full-width ticket row for an Epoxy list. A controller sets the title, date, status
 * and an optional keyed click listener through chained setters, then adds the model. Epoxy then
 * builds a PositionalTicketView in code and copies those values onto it. Title and date must be
 * set before addTo, and requiredFields tracks whether they were. When a view is rebound from an
 * earlier model of this class, only fields that differ are pushed to it. After each bind, the
 * optional bind callback fires, a mutation check runs, and then the view's setup() is called.
 */
package ru.ralvodex.dallavik.ui.core.tickets;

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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.LocalDate;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;

public class PositionalTicketViewModel_ extends EpoxyModel<PositionalTicketView> implements GeneratedModel<PositionalTicketView>, PositionalTicketViewModelBuilder {
  public OnModelBoundListener<PositionalTicketViewModel_, PositionalTicketView> onBindListener_epoxyGeneratedModel;

  public OnModelUnboundListener<PositionalTicketViewModel_, PositionalTicketView> onUnbindListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<PositionalTicketViewModel_, PositionalTicketView> onVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<PositionalTicketViewModel_, PositionalTicketView> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Records which required setters have run. Bit 0 is set by title(...) and bit 2 by date(...).
   * addTo reads only these two bits, and reset clears them all.
   */
  public final BitSet requiredFields = new BitSet(4);

  @NotNull
  public String title;

  /**
   * Optional value that defaults to 0 in the constructor and in reset, so a model added without
   * status(...) binds status 0.
   */
  public int status;

  @NotNull
  public LocalDate date;

  @Nullable
  public KeyedClickListener clickListener;

  public PositionalTicketViewModel_() {
    super();
    this.status = 0;
    this.clickListener = null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // This check runs after the model has been handed to the controller. A row whose title or date
    // setter was never called raises IllegalStateException, while status and clickListener may
    // stay at their defaults.
    if (!requiredFields.get(0)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
    if (!requiredFields.get(2)) {
      throw new IllegalStateException("A value is required for setDate");
    }
  }

  /**
   * Equality drives Epoxy's diffing. The four callback fields count only by whether they are set,
   * so replacing one bind callback with another does not make the row look changed. Title, status,
   * date and clickListener are compared by value.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PositionalTicketViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PositionalTicketViewModel_ that = (PositionalTicketViewModel_) o;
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
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    if (status != that.status) {
      return false;
    }
    if ((date != null ? !date.equals(that.date) : that.date != null)) {
      return false;
    }
    if ((clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals, so each callback adds only 1 or 0. Take a base hash h with every callback
    // unset, title, date and listener null, and status 0: each of the eight steps just multiplies
    // by 31, giving 31^8*h wrapped to the int range.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + status;
    result = 31 * result + (date != null ? date.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PositionalTicketViewModel_{" +
        "title_String=" + title +
        ", status_Int=" + status +
        ", date_LocalDate=" + date +
        ", clickListener_KeyedClickListener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  public PositionalTicketView buildView(ViewGroup parent) {
    // The view is created in code from the parent's context, filling the parent's width with its
    // height wrapping the content, so no layout resource is involved.
    PositionalTicketView view = new PositionalTicketView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(PositionalTicketView object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to diff against, so every field is bound
    // from scratch.
    if (!(previousModel instanceof PositionalTicketViewModel_)) {
      bind(object);
      return;
    }
    PositionalTicketViewModel_ that = (PositionalTicketViewModel_) previousModel;
    super.bind(object);
    // Only values that differ from the previous model are pushed. For example, if only status
    // changed from 0 to 2, setStatus(2) is the one setter called. The order (listener, title,
    // date, status) matches the full bind.
    if ((clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null)) {
      object.setClickListener(clickListener);
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      object.setTitle(title);
    }
    if ((date != null ? !date.equals(that.date) : that.date != null)) {
      object.setDate(date);
    }
    if (status != that.status) {
      object.setStatus(status);
    }
  }

  @Override
  public void bind(PositionalTicketView object) {
    // Sets every field, including a null clickListener, so a reused view does not keep the
    // previous row's values for these four properties.
    super.bind(object);
    object.setClickListener(clickListener);
    object.setTitle(title);
    object.setDate(date);
    object.setStatus(status);
  }

  @Override
  public PositionalTicketViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PositionalTicketViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PositionalTicketViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PositionalTicketViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PositionalTicketViewModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public PositionalTicketViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      long id) {
    super.id(key, id);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Both layout methods throw because the row view comes from buildView, so calling layout(...)
    // on this model always fails.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public PositionalTicketViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PositionalTicketViewModel_ title(@NotNull String title) {
    // A null title is rejected before the required bit is set or any field changes.
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    this.requiredFields.set(0);
    // onMutation comes before the write so the Epoxy base can reject changes to a model that has
    // already been added to a controller.
    onMutation();
    this.title = title;
    return this;
  }

  @NotNull
  public String title() {
    return title;
  }

  @Override
  public PositionalTicketViewModel_ status(int status) {
    // Status is not tracked in requiredFields, so leaving it unset never fails addTo.
    onMutation();
    this.status = status;
    return this;
  }

  public int status() {
    return status;
  }

  @Override
  public PositionalTicketViewModel_ date(@NotNull LocalDate date) {
    if (date == null) {
      throw new IllegalArgumentException("date cannot be null");
    }
    this.requiredFields.set(2);
    onMutation();
    this.date = date;
    return this;
  }

  @NotNull
  public LocalDate date() {
    return date;
  }

  @Override
  public PositionalTicketViewModel_ clickListener(@Nullable KeyedClickListener clickListener) {
    // A null listener is accepted and is handed to the view unchanged on the next bind.
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Nullable
  public KeyedClickListener clickListener() {
    return clickListener;
  }

  @Override
  public PositionalTicketViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PositionalTicketViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PositionalTicketViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PositionalTicketViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole row: in a grid of 3 spans it returns 3, whatever the position or item
    // count.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public PositionalTicketViewModel_ onBind(
      OnModelBoundListener<PositionalTicketViewModel_, PositionalTicketView> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PositionalTicketViewModel_ onUnbind(
      OnModelUnboundListener<PositionalTicketViewModel_, PositionalTicketView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PositionalTicketViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PositionalTicketViewModel_, PositionalTicketView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PositionalTicketViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PositionalTicketViewModel_, PositionalTicketView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PositionalTicketView view) {
    // The registered callback, if any, runs before the base class handles the same visibility
    // event.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PositionalTicketView view) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    // Same ordering as above: the state callback first, then the base class.
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public PositionalTicketViewModel_ reset() {
    // Returns status and clickListener to their constructed defaults and also nulls title and date
    // and clears requiredFields. As a result, title and date must be set again before the next
    // addTo.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    this.requiredFields.clear();
    this.title = null;
    this.status = 0;
    this.date = null;
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(PositionalTicketView object) {
    super.unbind(object);
    // The unbind callback sees the view while its click listener is still attached. Clearing the
    // listener afterwards stops the recycled view from calling into this row's listener.
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener(null);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, PositionalTicketView view, int position) {
    // Fails if any setter ran after the model was added to the controller, passing this adapter
    // position along with the message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(PositionalTicketView view, int position) {
    // The order matters here. The bind callback runs first, then the check that neither binding
    // nor the callback changed the model. Only after that is view.setup() called, so it sees every
    // field already applied.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    view.setup();
  }
}
