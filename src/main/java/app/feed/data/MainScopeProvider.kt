/*
 * Creates a fresh main-thread scope each time it is invoked.
 */
package app.feed.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

internal object MainScopeProvider : Function0<CoroutineScope> {
    override fun invoke(): CoroutineScope = MainScope()
}
