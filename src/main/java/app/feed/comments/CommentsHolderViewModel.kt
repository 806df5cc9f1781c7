/*
 * View model with no state or methods of its own.
 */
package app.feed.comments

import androidx.lifecycle.ViewModel

class CommentsHolderViewModel : ViewModel()
