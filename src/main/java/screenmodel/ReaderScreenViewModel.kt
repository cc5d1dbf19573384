// The reader screen's view model.
package screenmodel

import androidx.lifecycle.ViewModel

/**
 * Has no members. The tests only check that the same instance survives recreation.
 */
class ReaderScreenViewModel : ViewModel()
