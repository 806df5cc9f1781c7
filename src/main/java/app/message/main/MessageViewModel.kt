/*
 * A view model that declares no state or behaviour of its own.
 */
package app.message.main

import androidx.lifecycle.ViewModel

class MessageViewModel : ViewModel()
