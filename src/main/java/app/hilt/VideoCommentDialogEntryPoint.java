/*
 * Adds the video comment dialog injector as an entry point of the fragment component, letting
 * injection reach that dialog.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = {"dagger.hilt.android.components.FragmentComponent"},
        entryPoints = "com.calvatro.bizs.feed.ui.widget.VideoCommentDialog_GeneratedInjector"
)
public class VideoCommentDialogEntryPoint {}
