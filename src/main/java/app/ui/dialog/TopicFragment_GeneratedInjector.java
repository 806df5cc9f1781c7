/*
 * Hilt entry point on the fragment component; Hilt makes that component implement
 * injectTopicFragment, which fills TopicFragment's injected fields.
 */
package app.ui.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@OriginatingElement(topLevelClass = TopicFragment.class)
@GeneratedEntryPoint
public interface TopicFragment_GeneratedInjector {

    /**
     * topLevelClass ties this interface to TopicFragment.
     */
    void injectTopicFragment(TopicFragment _it);
}
