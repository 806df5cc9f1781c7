/*
 * Copies the home module's view and layout ids into constants with the same names, so code reads
 * them through this class; each constant holds the same int as the R field it copies.
 */
package module;

import com.calvatro.bizs.home.R;

/**
 * Resource ids under the names this code reads them by.
 */
public final class ResourceIds {

    public static final class IdRes {
        public static final int grid_section_letter = R.id.grid_section_letter;
        public static final int grid_section_name = R.id.grid_section_name;
        public static final int section_divider = R.id.section_divider;
        public static final int section_letter = R.id.section_letter;
        public static final int section_name = R.id.section_name;
    }

    public static final class LayoutRes {
        public static final int item_grid_section = R.layout.item_grid_section;
        public static final int item_section = R.layout.item_section;
    }
}
