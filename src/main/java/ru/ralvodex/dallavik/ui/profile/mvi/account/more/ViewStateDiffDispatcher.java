/*
 * Links an AccountMoreScreen.Renderer to view-state updates. The nested Builder collects the
 * renderer through target, and build then creates the dispatcher.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.more;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<AccountMoreScreen.ViewState> {

    /**
     * The one collaborator, set once at construction and shared with callers through this public
     * final field.
     */
    public final AccountMoreScreen.Renderer renderer;

    public ViewStateDiffDispatcher(AccountMoreScreen.Renderer renderer) {
        this.renderer = renderer;
    }

    @Override public final void dispatch(@Nonnull AccountMoreScreen.ViewState newState, @Nullable AccountMoreScreen.ViewState oldPartialState) {

    }


    public static final class Builder {
        public ru.ralvodex.dallavik.ui.profile.mvi.account.more.AccountMoreScreen.Renderer renderer;

        @Nonnull
        public final ViewStateDiffDispatcher build() {
            // The field is read into a local so that the null check and the constructor call use
            // the same value.
            final AccountMoreScreen.Renderer renderer = this.renderer;

            // A builder on which target was never called fails here, so no dispatcher is created
            // without a renderer.
            if (renderer == null) {
                throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
            }

            return new ViewStateDiffDispatcher(renderer);
        }

        @Nonnull
        public final Builder target(@Nonnull ru.ralvodex.dallavik.ui.profile.mvi.account.more.AccountMoreScreen.Renderer renderer) {
            this.renderer = renderer;
            return this;
        }
    }
}
