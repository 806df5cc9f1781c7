/*
 * Installs the account module into the application-wide Hilt component through an aggregation
 * marker class.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = {"dagger.hilt.android.components.ApplicationComponent"},
        modules = "com.calvatro.comp.account.AccountModule"
)
public class AccountModuleRegistration {}
