package app.ui.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@OriginatingElement(topLevelClass = CommentDialogFragment.class)
@GeneratedEntryPoint
public interface StatementVisitor {

    /**
     * topLevelClass ties this interface to CommentDialogFragment.
     */
    void visit(CommentDialogFragment _it);
}
