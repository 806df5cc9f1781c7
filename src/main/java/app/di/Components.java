/*
 * Declares the abstract bases of a Hilt component tree, one per scope from application down to
 * view. Each base implements the Hilt component marker, the builder entry points through which
 * Hilt's component managers reach the next scope down, and the app's own injector or entry-point
 * interfaces, so a concrete component subclassing it exposes all of them. The chain follows Hilt:
 * application leads to retained-activity and service builders, retained-activity to activity,
 * activity to fragment and view, and fragment to view-with-fragment.
 */
package app.di;

import app.home.SplashEntryPoint;
import app.journey.detail.di.CityDetailActivityComponent;
import app.journey.detail.di.DestinationDetailActivityComponent;
import app.storage.UploadVideoServiceInjector;
import app.ui.base.ActivityComponentEntryPoint;
import app.ui.base.FragmentComponentEntryPoint;
import app.ui.dialog.TopicFragment_GeneratedInjector;
import app.ui.dialog.CommentDialogFragment_GeneratedInjector;
import app.user.collection.ui.UserEditComponent;

import com.calvatro.local.LocalApplication;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ApplicationComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * The component hierarchy AppComponent implements: each base joins the Hilt component type, the
 * builder entry points the Hilt managers look up, and the injectors installed in it.
 */
public final class Components {

    private Components() {
    }

    public abstract static class AppComponentBase implements ApplicationComponent,
            HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint,
            ServiceComponentManager.ServiceComponentBuilderEntryPoint {

        /**
         * Members-injection method: it fills LocalApplication's injected fields from this
         * component.
         */
        public abstract void injectLocalApplication(LocalApplication localApplication);
    }

    /**
     * Only the injector interfaces listed here can be satisfied by the service scope;
     * UploadVideoServiceInjector is the only one installed.
     */
    public abstract static class ServiceComponentBase implements ServiceComponent,
            UploadVideoServiceInjector {

        /**
         * Each nested Builder extends Hilt's builder type, so the parent scope's builder entry
         * point can hand out this component.
         */
        public interface Builder extends ServiceComponentBuilder {
        }
    }

    public abstract static class ActivityRetainedComponentBase implements ActivityRetainedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint {

        public interface Builder extends ActivityRetainedComponentBuilder {
        }
    }

    /**
     * Every interface listed here becomes reachable from an activity's component. A new
     * activity-scoped injector or entry point must be added to this list before the activity scope
     * can satisfy it.
     */
    public abstract static class ActivityComponentBase implements ActivityComponent,
            DefaultViewModelFactories.ActivityEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            ViewComponentManager.ViewComponentBuilderEntryPoint,
            ActivityComponentEntryPoint, SplashEntryPoint, UserEditComponent,
            CityDetailActivityComponent, DestinationDetailActivityComponent {

        public interface Builder extends ActivityComponentBuilder {
        }
    }

    /**
     * Fragment scope carries the view-model factory entry point, the view-with-fragment builder
     * entry point, the app's fragment entry point and the two generated fragment injectors.
     */
    public abstract static class FragmentComponentBase implements FragmentComponent,
            DefaultViewModelFactories.FragmentEntryPoint,
            ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
            FragmentComponentEntryPoint, CommentDialogFragment_GeneratedInjector, TopicFragment_GeneratedInjector {

        public interface Builder extends FragmentComponentBuilder {
        }
    }

    /**
     * The view scopes install no app interfaces; their Builder exists only so ViewComponentManager
     * can build them.
     */
    public abstract static class ViewComponentBase implements ViewComponent {

        public interface Builder extends ViewComponentBuilder {
        }
    }

    public abstract static class ViewWithFragmentComponentBase implements ViewWithFragmentComponent {

        public interface Builder extends ViewWithFragmentComponentBuilder {
        }
    }
}
