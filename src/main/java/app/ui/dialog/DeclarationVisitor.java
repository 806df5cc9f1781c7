package app.ui.dialog;

import g.l.e_2;
import g.l.g.a_2;
import g.l.h.d_2;

@e_2(g.l.f.f.d_2.class)
@a_2(topLevelClass = TopicFragment.class)
@d_2
public interface DeclarationVisitor {

    /**
     * topLevelClass ties this interface to TopicFragment.
     */
    void visit(TopicFragment _it);
}
