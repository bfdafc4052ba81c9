/*
 * Turns MembersScreen.ViewState changes into Renderer calls for two parts: the member list and the
 * toolbar title. The first dispatch renders both. Later dispatches render only the parts whose
 * values differ from the previous state. The Builder collects the renderer through target and
 * refuses to build without one.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.settings.members;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<MembersScreen.ViewState> {

    public final MembersScreen.Renderer renderer;

    public ViewStateDiffDispatcher(MembersScreen.Renderer renderer) {
        this.renderer = renderer;
    }

    @Override public final void dispatch(@Nonnull MembersScreen.ViewState newState, @Nullable MembersScreen.ViewState oldPartialState) {
        // With no previous state, both parts are drawn, members first and then the toolbar.
        if (oldPartialState == null) {
            renderer.renderMembers(newState.getMembers());
            renderer.renderToolbar(newState.getToolbarTitle());
        } else {
            // Members are compared null-safely and with equals, so an equal but distinct list does
            // not re-render. A change to or from null does re-render, and renderMembers may
            // receive null.
            if (!( newState.getMembers() == null ? oldPartialState.getMembers() == null : newState.getMembers().equals(oldPartialState.getMembers()) )) {
                renderer.renderMembers(newState.getMembers());
            }
            // The toolbar title is dereferenced without a null check, so it must be non-null in
            // newState.
            if (!newState.getToolbarTitle().equals(oldPartialState.getToolbarTitle())) {
                renderer.renderToolbar(newState.getToolbarTitle());
            }
        }
    }

    public static final class Builder {
        public ru.ralvodex.dallavik.ui.profile.mvi.account.settings.members.MembersScreen.Renderer renderer;

        @Nonnull
        public final ViewStateDiffDispatcher build() {
            final MembersScreen.Renderer renderer = this.renderer;

            // Fails with IllegalStateException when target was never called or was given null.
            if (renderer == null) {
                throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
            }

            return new ViewStateDiffDispatcher(renderer);
        }

        @Nonnull
        public final Builder target(@Nonnull ru.ralvodex.dallavik.ui.profile.mvi.account.settings.members.MembersScreen.Renderer renderer) {
            this.renderer = renderer;
            return this;
        }
    }
}
