/*
 * Adds the base fragment injector as an entry point of the fragment component, letting injection
 * reach those fragments.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = {"dagger.hilt.android.components.FragmentComponent"},
        entryPoints = "com.calvatro.comp.ui.base.BaseFragment_GeneratedInjector"
)
public class BaseFragmentEntryPoint {}
