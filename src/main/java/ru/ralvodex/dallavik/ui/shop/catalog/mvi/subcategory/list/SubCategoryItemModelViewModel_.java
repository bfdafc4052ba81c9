/*
 * Describes one sub-category row for an Epoxy list: it holds a name, a product count and a keyed
 * click listener, builds a SubCategoryItemModelView in code, and copies the fields onto that view
 * when bound. Each setter calls onMutation before writing, and handlePreBind and handlePostBind
 * check that nothing changed after the model was added, so all configuration must come before
 * addTo. equals and hashCode decide whether a rebuilt row counts as changed. The two-argument bind
 * then pushes only the differing fields to a reused view, and reset returns every field and flag
 * to its initial state.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.list;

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

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedListener;

public class SubCategoryItemModelViewModel_ extends EpoxyModel<SubCategoryItemModelView> implements GeneratedModel<SubCategoryItemModelView>, SubCategoryItemModelViewModelBuilder {
   /**
    * equals and hashCode look at these four listeners only for whether each is null, so replacing
    * one non-null lambda with another does not count as a change.
    */
   public OnModelBoundListener<SubCategoryItemModelViewModel_, SubCategoryItemModelView> onBindListener_epoxyGeneratedModel;
   public OnModelUnboundListener<SubCategoryItemModelViewModel_, SubCategoryItemModelView> onUnbindListener_epoxyGeneratedModel;
   public OnModelVisibilityStateChangedListener<SubCategoryItemModelViewModel_, SubCategoryItemModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;
   public OnModelVisibilityChangedListener<SubCategoryItemModelViewModel_, SubCategoryItemModelView> onVisibilityChangedListener_epoxyGeneratedModel;
   /**
    * Bit 0 is set by name(String) and cleared by reset(), and addTo reads it to require a name.
    */
   public final BitSet setFlags = new BitSet(3);
   /**
    * The field starts null, which is why equals, hashCode, toString and the diffing bind all
    * handle null even though the setter rejects it.
    */
   @NotNull
   public String name;
   public int productCount = 0;
   /**
    * Unlike the lifecycle listeners, this one is compared with equals. Whether a new listener
    * instance counts as a change therefore depends on that listener's own equals.
    */
   @Nullable
   public KeyedClickListener clickItemListener = null;

   public void addTo(@NotNull EpoxyController controller) {
      super.addTo(controller);
      this.addWithDebugValidation(controller);
      // Throws when name(String) has not been called since construction or the last reset(). This
      // check runs after the base registration and the debug validation.
      if (!this.setFlags.get(0)) {
         throw new IllegalStateException("A value is required for setName");
      }
   }

   public boolean equals(@Nullable Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof SubCategoryItemModelViewModel_)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         SubCategoryItemModelViewModel_ that = (SubCategoryItemModelViewModel_)o;
         // Only presence matters here: two models whose onBind lambdas differ but are both
         // non-null pass this check.
         if ((this.onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
         } else if ((this.onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
         } else if ((this.onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
         } else if ((this.onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
         } else {
            // The comparison is null-safe because name is null until it is set.
            String thisName = this.name;
            if (thisName != null) {
               if (!thisName.equals(that.name)) {
                  return false;
               }
            } else if (that.name != null) {
               return false;
            }

            if (this.productCount != that.productCount) {
               return false;
            } else {
               KeyedListener thisListener = this.clickItemListener;
               KeyedClickListener thatListener = that.clickItemListener;
               if (thisListener != null) {
                  if (!thisListener.equals(thatListener)) {
                     return false;
                  }
               } else if (thatListener != null) {
                  return false;
               }

               return true;
            }
         }
      }
   }

   /**
    * Mirrors equals field for field, so equal models get equal hashes. Each listener slot
    * contributes 1 or 0. Worked example: two models that differ only in productCount 3 versus 4
    * end 31 apart, because the listener step that follows multiplies by 31 once more. Int overflow
    * simply wraps.
    */
   public int hashCode() {
      int result = super.hashCode();
      result = 31 * result + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0);
      result = 31 * result + (this.onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
      result = 31 * result + (this.onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
      result = 31 * result + (this.onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
      String currentName = this.name;
      int nameHash;
      if (currentName != null) {
         nameHash = currentName.hashCode();
      } else {
         nameHash = 0;
      }

      result = 31 * result + nameHash;
      result = 31 * result + this.productCount;
      KeyedListener listener = this.clickItemListener;
      result = 31 * result + (listener != null ? listener.hashCode() : 0);
      return result;
   }

   @NotNull
   public String toString() {
      // The row's data fields come first, and the base model's string is appended after them.
      StringBuilder builder = (new StringBuilder()).append("SubCategoryItemModelViewModel_{name_String=").append(this.name).append(", productCount_Int=").append(this.productCount).append(", clickItemListener_KeyedClickListener=").append(this.clickItemListener).append("}");
      String superString = super.toString();
      builder.append(superString);
      return builder.toString();
   }

   /**
    * The view is built in code by buildView, so there is no layout resource to return, and asking
    * for one fails immediately.
    */
   @Override
   @LayoutRes
   public int getDefaultLayout() {
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   @NotNull
   public SubCategoryItemModelView buildView(@NotNull ViewGroup parent) {
      SubCategoryItemModelView view = new SubCategoryItemModelView(parent.getContext());
      // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the row fills the parent's width
      // and is as tall as its content.
      ViewGroup.LayoutParams layoutParams = new ViewGroup.MarginLayoutParams(-1, -2);
      view.setLayoutParams(layoutParams);
      return view;
   }

   @NotNull
   public SubCategoryItemModelViewModel_ clickItemListener(@Nullable KeyedClickListener clickListener) {
      // onMutation runs before the write so that Epoxy can reject changes to a model that has
      // already been added to a controller.
      this.onMutation();
      this.clickItemListener = clickListener;
      return this;
   }

   @Override
   public void handlePostBind(SubCategoryItemModelView view, int position) {
      OnModelBoundListener listener = this.onBindListener_epoxyGeneratedModel;
      if(listener != null) {
         listener.onModelBound(this, view, position);
      }

      // This check runs after the bind listener, so a listener that mutates the model during
      // binding is caught here.
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   public void handlePreBind(EpoxyViewHolder holder, SubCategoryItemModelView view, int position) {
      // Covers the gap between addTo and binding. A change in that window would make the list diff
      // disagree with what is shown.
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @NotNull
   public SubCategoryItemModelViewModel_ hide() {
      super.hide();
      return this;
   }

   @NotNull
   public SubCategoryItemModelViewModel_ id(long id) {
      super.id(id);
      return this;
   }

   @NotNull
   public SubCategoryItemModelViewModel_ id(@Nullable Number... idsArray) {
      super.id(idsArray);
      return this;
   }

   @NotNull
   public SubCategoryItemModelViewModel_ id(long id1, long id2) {
      super.id(id1, id2);
      return this;
   }

   @NotNull
   public SubCategoryItemModelViewModel_ id(@Nullable CharSequence charSequence) {
      super.id(charSequence);
      return this;
   }

   @NotNull
   public SubCategoryItemModelViewModel_ id(@Nullable CharSequence charSequence1, @Nullable CharSequence... charSequenceArray) {
      super.id(charSequence1, charSequenceArray);
      return this;
   }

   @NotNull
   public SubCategoryItemModelViewModel_ id(@Nullable CharSequence charSequence, long id) {
      super.id(charSequence, id);
      return this;
   }

   /**
    * A programmatic view takes no layout, so any layout id is rejected, consistent with
    * getDefaultLayout.
    */
   @NotNull
   public SubCategoryItemModelViewModel_ layout(@LayoutRes int layoutRes) {
      throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
   }

   @NotNull
   public SubCategoryItemModelViewModel_ name(@NotNull String name) {
      // Null is rejected at runtime even for callers that ignore the annotation, and only a
      // non-null value sets bit 0.
      if (name == null) {
         throw new IllegalArgumentException("name cannot be null");
      } else {
         this.setFlags.set(0);
         this.onMutation();
         this.name = name;
         return this;
      }
   }

   @NotNull
   public SubCategoryItemModelViewModel_ onBind(@Nullable OnModelBoundListener<SubCategoryItemModelViewModel_, SubCategoryItemModelView> onBind) {
      this.onMutation();
      this.onBindListener_epoxyGeneratedModel = onBind;
      return this;
   }

   @NotNull
   public SubCategoryItemModelViewModel_ onUnbind(@Nullable OnModelUnboundListener<SubCategoryItemModelViewModel_, SubCategoryItemModelView> onUnbind) {
      this.onMutation();
      this.onUnbindListener_epoxyGeneratedModel = onUnbind;
      return this;
   }

   @NotNull
   public SubCategoryItemModelViewModel_ onVisibilityChanged(@Nullable OnModelVisibilityChangedListener<SubCategoryItemModelViewModel_, SubCategoryItemModelView> onVisibilityChanged) {
      this.onMutation();
      this.onVisibilityChangedListener_epoxyGeneratedModel = onVisibilityChanged;
      return this;
   }

   @NotNull
   public SubCategoryItemModelViewModel_ onVisibilityStateChanged(@Nullable OnModelVisibilityStateChangedListener<SubCategoryItemModelViewModel_, SubCategoryItemModelView> onVisibilityStateChanged) {
      this.onMutation();
      this.onVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChanged;
      return this;
   }

   @NotNull
   public SubCategoryItemModelViewModel_ productCount(int productCount) {
      this.onMutation();
      this.productCount = productCount;
      return this;
   }

   @Nullable
   public KeyedClickListener clickItemListener() {
      return this.clickItemListener;
   }

   public int productCount() {
      return this.productCount;
   }

   @NotNull
   public String name() {
      return this.name;
   }

   @NotNull
   public SubCategoryItemModelViewModel_ reset() {
      // Every field returns to its initial value, including the setFlags bit. A reused instance
      // therefore needs name(String) again before addTo, and super.reset() then clears the base
      // model state.
      this.onBindListener_epoxyGeneratedModel = null;
      this.onUnbindListener_epoxyGeneratedModel = null;
      this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
      this.onVisibilityChangedListener_epoxyGeneratedModel = null;
      this.setFlags.clear();
      this.name = null;
      this.productCount = 0;
      this.clickItemListener = null;
      super.reset();
      return this;
   }

   /**
    * The unbind listener runs before view.clear(), so it still sees the row's last bound values.
    * Clearing afterwards leaves the recycled view empty for its next model.
    */
   public void unbind(@NotNull SubCategoryItemModelView view) {
      super.unbind(view);
      OnModelUnboundListener listener = this.onUnbindListener_epoxyGeneratedModel;
      if(listener != null) {
         listener.onModelUnbound(this, view);
      }
      view.clear();
   }

   /**
    * Full bind that pushes all three fields. It is used for a fresh view or when the previous
    * model is of another type.
    */
   public void bind(@NotNull SubCategoryItemModelView view) {
      super.bind(view);
      view.setName(this.name);
      view.setClickItemListener(this.clickItemListener);
      view.setProductCount(this.productCount);
   }

   /**
    * The listener, if present, is called before the base handling.
    */
   public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, @NotNull SubCategoryItemModelView view) {
      OnModelVisibilityChangedListener listener = this.onVisibilityChangedListener_epoxyGeneratedModel;
      if(listener != null) {
         listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
      }

      super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
   }

   /**
    * As with visibility changes, the listener is called first and the base handling follows.
    */
   public void onVisibilityStateChanged(int visibilityState, @NotNull SubCategoryItemModelView view) {
      OnModelVisibilityStateChangedListener listener = this.onVisibilityStateChangedListener_epoxyGeneratedModel;
      if(listener != null) {
         listener.onVisibilityStateChanged(this, view, visibilityState);
      }

      super.onVisibilityStateChanged(visibilityState, view);
   }

   @NotNull
   public SubCategoryItemModelViewModel_ show() {
      super.show();
      return this;
   }

   @NotNull
   public SubCategoryItemModelViewModel_ show(boolean show) {
      super.show(show);
      return this;
   }

   @NotNull
   public SubCategoryItemModelViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
      super.spanSizeOverride(spanSizeCallback);
      return this;
   }

   /**
    * The row always takes the whole width: with a 3-column grid this returns 3.
    */
   public int getSpanSize(int totalSpanCount, int position, int itemCount) {
      return totalSpanCount;
   }

   /**
    * Diff bind: compares each field with the model previously shown in this view and calls a view
    * setter only where they differ. Worked example: previous name equal, count 4 and new count 6,
    * with equal listeners, means only setProductCount(6) runs.
    */
   public void bind(@NotNull SubCategoryItemModelView view, @NotNull EpoxyModel previousModel) {
      // A previous model of another type offers nothing to compare with, so every field is bound.
      if (!(previousModel instanceof SubCategoryItemModelViewModel_)) {
         this.bind(view);
      } else {
         SubCategoryItemModelViewModel_ that = (SubCategoryItemModelViewModel_)previousModel;
         super.bind(view);
         String currentName = this.name;
         if (currentName != null) {
            if (!currentName.equals(that.name)) {
               view.setName(this.name);
            }
         } else if (that.name != null) {
            view.setName(this.name);
         }

         KeyedListener currentListener = this.clickItemListener;
         if (currentListener != null) {
            if (!currentListener.equals(that.clickItemListener)) {
               view.setClickItemListener(this.clickItemListener);
            }
         } else if (that.clickItemListener != null) {
            view.setClickItemListener(this.clickItemListener);
         }

         if (this.productCount != that.productCount) {
            view.setProductCount(this.productCount);
         }

      }
   }

   /**
    * Returns 0 rather than a layout id, since getDefaultLayout cannot supply one.
    */
   public int getViewType() {
      return 0;
   }
}
