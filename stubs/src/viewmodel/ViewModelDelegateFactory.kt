// Stand-in for AndroidX viewModels().
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kclass.ClassInfo
import kotlin.reflect.KClass

class ViewModelDelegateFactory(cls: ClassInfo, store: () -> Any, factory: () -> Any, extras: () -> Any) :
    Lazy<ViewModel> by ViewModelLazy(
        cls.kclass as KClass<ViewModel>,
        { store() as ViewModelStore },
        { factory() as ViewModelProvider.Factory },
        { extras() as CreationExtras }
    )
