// Stand-in for the saved-state creation extras of AndroidX: the real CreationExtras.
package state

typealias SavedStateHolder = androidx.lifecycle.viewmodel.CreationExtras
