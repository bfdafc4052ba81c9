/*
 * Declares the chainable setters for an order detail button list item: a background color
 * resource, a loading flag, a click handler, the item id, a span override, and bind, unbind and
 * visibility callbacks. Each setter returns the builder, so a caller can set several values in one
 * expression before adding the model to an Epoxy controller.
 */
package go.orderdetail.list.model;

import android.view.View;

import androidx.annotation.ColorRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

public interface GoOrderDetailButtonModelBuilder {
    /**
     * 背景颜色，预定义颜色 R.color
     */
    GoOrderDetailButtonModelBuilder bgColor(@ColorRes @org.jetbrains.annotations.Nullable Integer backgroundColor);

    /**
     * 设置点击事件
     */
    GoOrderDetailButtonModelBuilder clickListener(@org.jetbrains.annotations.Nullable OnModelClickListener<GoOrderDetailButtonModel_, GoOrderDetailButton> clickListener);

    /**
     * 设置点击事件
     */
    GoOrderDetailButtonModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

    /**
     * 是否正在加载
     */
    GoOrderDetailButtonModelBuilder loading(boolean loading);

    GoOrderDetailButtonModelBuilder id(long id);

    GoOrderDetailButtonModelBuilder id(long id1, long id2);

    GoOrderDetailButtonModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    GoOrderDetailButtonModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    GoOrderDetailButtonModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... formatArgs);

    GoOrderDetailButtonModelBuilder id(@androidx.annotation.Nullable Number... ids);

    /**
     * Lets the caller change how many grid spans this item takes instead of the model's own span
     * size.
     */
    GoOrderDetailButtonModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Lifecycle and visibility callbacks are typed to the button model and view, and each returns
     * the builder for chaining.
     */
    GoOrderDetailButtonModelBuilder onBind(OnModelBoundListener<GoOrderDetailButtonModel_, GoOrderDetailButton> onModelBoundListener);

    GoOrderDetailButtonModelBuilder onUnbind(OnModelUnboundListener<GoOrderDetailButtonModel_, GoOrderDetailButton> onModelUnboundListener);

    GoOrderDetailButtonModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GoOrderDetailButtonModel_, GoOrderDetailButton> onModelVisibilityStateChangedListener);

    GoOrderDetailButtonModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GoOrderDetailButtonModel_, GoOrderDetailButton> onModelVisibilityChangedListener);
}
