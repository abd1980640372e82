package components;

import androidx.fragment.app.Fragment;

import app.dailyupdate.EventStore;
import app.history.HistoryFragmentInjector;
import app.home.HomeMarker;
import app.home3.HotFragmentInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;
import update.ConfigHolder;

/**
 * The fragment component, written by hand in place of the one Hilt's processor generates: it injects every
 * Hilt fragment of the app. The fragments take their view models from their activity's factory, so it holds
 * only the fragment and its activity's component.
 */
public final class FragmentModule implements FragmentComponent, GeneratedComponent, HistoryFragmentInjector,
        app.collect.fragment.FragmentComponent, EventStore, HotFragmentInjector, ConfigHolder, HomeMarker {

    public final ActivityModule activityComponent;
    public final Fragment fragment;

    public FragmentModule(ActivityModule activityComponent, Fragment fragment) {
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    /** What Hilt's FragmentComponentManager asks the activity component for. */
    public static final class Builder implements FragmentComponentBuilder {
        private final ActivityModule activityComponent;
        private Fragment fragment;

        public Builder(ActivityModule activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        @Override
        public FragmentComponent build() {
            if (fragment == null) throw new IllegalStateException("fragment must be set");
            return new FragmentModule(activityComponent, fragment);
        }
    }
}
