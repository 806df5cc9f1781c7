/*
 * Adds the topic sheet dialog injector as an entry point of the fragment component, letting
 * injection reach it.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = {"dagger.hilt.android.components.FragmentComponent"},
        entryPoints = "com.calvatro.bizs.feed.ui.widget.TopicSheetDialog_GeneratedInjector"
)
public class TopicSheetDialogEntryPoint {}
