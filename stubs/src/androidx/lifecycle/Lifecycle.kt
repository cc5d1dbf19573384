// Stand-in for AndroidX lifecycle-process.
package androidx.lifecycle

import android.app.Application.ActivityLifecycleCallbacks
import android.app.Application
import java.lang.reflect.Proxy

class ProcessLifecycleOwner private constructor() : LifecycleOwner {
    override val lifecycle: Lifecycle = object : Lifecycle() {
        // Always CREATED in this stub, while the real owner's state follows activities being
        // started and resumed.
        override val currentState get() = State.CREATED

        /** The observer is the application, which the real library gets at process start. */
        override fun addObserver(observer: LifecycleObserver) {
            var started = 0
            val callbacks = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ActivityLifecycleCallbacks::class.java)) { _, method, _ ->
                when (method.name) {
                    "onActivityPostStarted" -> if (++started == 1) (observer as DefaultLifecycleObserver).onStart(this@ProcessLifecycleOwner)
                    "onActivityStopped" -> started--
                }
                null
            }
            (observer as Application).registerActivityLifecycleCallbacks(callbacks as ActivityLifecycleCallbacks)
        }

        // Does nothing in this stub, unlike AndroidX, which stops sending events to the observer.
        override fun removeObserver(observer: LifecycleObserver) = Unit
    }

    companion object {
        private val owner = ProcessLifecycleOwner()

        fun get() = owner
    }
}
