// Stand-ins for AndroidX lifecycle-process (an AAR) and the viewModelScope accessor under their shrunk names.
package androidx.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

interface u_2

interface f_2 {
    fun o(owner: u_2)
}

object r0_2 {
    fun i(viewModel: ViewModel) = viewModel.viewModelScope
}

class ProcessLifecycleOwner private constructor() : u_2 {
    val lifecycle get() = this

    fun addObserver(observer: f_2) =
        (observer as Application).registerActivityLifecycleCallbacks(Watcher(observer))

    private inner class Watcher(val observer: f_2) : Application.ActivityLifecycleCallbacks {
        var started = 0

        override fun onActivityPostStarted(activity: Activity) {
            if (++started == 1) observer.o(this@ProcessLifecycleOwner)
        }

        override fun onActivityStopped(activity: Activity) {
            started--
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {
        private val owner = ProcessLifecycleOwner()

        fun get() = owner
    }
}
