/*
 * Hilt entry point on the fragment component: HiltCommentDialogBase casts its generated component
 * to this interface and calls injectCommentDialogFragment once on attach.
 */
package app.ui.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@OriginatingElement(topLevelClass = CommentDialogFragment.class)
@GeneratedEntryPoint
public interface CommentDialogFragment_GeneratedInjector {

    /**
     * topLevelClass ties this interface to CommentDialogFragment.
     */
    void injectCommentDialogFragment(CommentDialogFragment _it);
}
