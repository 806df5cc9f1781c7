/*
 * Creates a fresh IO-dispatcher scope whose supervisor job keeps one failed child from cancelling
 * others.
 */
package app.feed.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

internal object IoScopeProvider : Function0<CoroutineScope> {
    override fun invoke(): CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
}
