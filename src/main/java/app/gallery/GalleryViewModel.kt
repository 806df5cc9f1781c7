/*
 * A ViewModel with no state or behaviour of its own.
 */
package app.gallery

import androidx.lifecycle.ViewModel

class GalleryViewModel(): ViewModel()
