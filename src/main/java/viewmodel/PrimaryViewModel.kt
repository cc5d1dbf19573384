// The main activity's primary view model.
package viewmodel

import androidx.lifecycle.ViewModel

/**
 * Has no members. The tests only check that the same instance survives recreation.
 */
class PrimaryViewModel : ViewModel()
