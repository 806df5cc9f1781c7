/*
 * Declares a ViewModel with no fields or methods, so it holds no state.
 */
package favorite.ui

import androidx.lifecycle.ViewModel

class FavoriteViewModel : ViewModel() {

}
