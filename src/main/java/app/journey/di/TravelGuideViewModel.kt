/*
 * A stateless view model that the travel guide fragment obtains through viewModels.
 */
package app.journey.di

import androidx.lifecycle.ViewModel

class TravelGuideViewModel : ViewModel()
