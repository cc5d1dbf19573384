// Stand-in for AndroidX lifecycle-process.
package androidx.lifecycle

import android.app.Application.ActivityLifecycleCallbacks
import android.app.Application
import java.lang.reflect.Proxy

interface u_2

interface f_2 {
    fun o(owner: u_2)
}

class ProcessLifecycleOwner private constructor() : u_2 {
    val lifecycle get() = this

    /** The observer is the application, which the real library gets at process start. */
    fun addObserver(observer: f_2) {
        var started = 0
        val callbacks = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ActivityLifecycleCallbacks::class.java)) { _, method, _ ->
            when (method.name) {
                "onActivityPostStarted" -> if (++started == 1) observer.o(this)
                "onActivityStopped" -> started--
            }
            null
        }
        (observer as Application).registerActivityLifecycleCallbacks(callbacks as ActivityLifecycleCallbacks)
    }

    companion object {
        private val owner = ProcessLifecycleOwner()

        fun get() = owner
    }
}
