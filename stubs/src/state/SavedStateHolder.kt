// Stand-in for AndroidX CreationExtras.
package state

typealias SavedStateHolder = androidx.lifecycle.viewmodel.CreationExtras
