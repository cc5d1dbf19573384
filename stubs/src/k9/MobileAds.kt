// Stand-in for the ads SDK's initializer: it marks itself ready and calls the queued listeners.
package k9

import android.content.Context
import app.InitializationListener
import com.google.android.gms.internal.ads.Flag

class MobileAdsInitializer private constructor() {
    val lock = Any()
    val listeners = mutableListOf<InitializationListener>()
    var isInitializing = false
    var isInitialized = false
    val settingsLock = Any()
    val settings = Settings()
    val g = Any()
    var context: Context? = null

    class Settings {
        val given = mutableListOf<Any>()

        fun e1(callback: Any) = given.add(callback)

        fun p0(configuration: Any) = given.add(configuration)
    }

    fun c(context: Context) {
        this.context = context.applicationContext
    }

    /**
     * Finishes at once on the calling thread in this stub, while the real SDK initializes in the
     * background before calling listeners.
     */
    fun initialize(context: Context) {
        c(context)
        val queued = synchronized(lock) {
            isInitializing = false
            isInitialized = true
            listeners.toList().also { listeners.clear() }
        }
        queued.forEach { it.onInitializationComplete(initializationStatus()) }
    }

    fun initializationStatus() = if (isInitialized) "ready" else "not ready"

    companion object {
        private val instance = MobileAdsInitializer()

        fun getInstance() = instance
    }
}

class InitializeRunnable(val initializer: MobileAdsInitializer, val context: Context, n: Int) : Runnable {
    override fun run() = initializer.initialize(context)
}

object FlagReader {
    val d = this
    val c = this

    fun a(flag: Flag) = flag.p()
}
