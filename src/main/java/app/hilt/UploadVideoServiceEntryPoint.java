/*
 * Adds the upload video service injector as an entry point of the service component, letting
 * injection reach it.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = {"dagger.hilt.android.components.ServiceComponent"},
        entryPoints = "com.calvatro.bizs.feed.service.UploadVideoService_GeneratedInjector"
)
public class UploadVideoServiceEntryPoint {}
