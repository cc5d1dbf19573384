// Stand-in for the ads SDK's initializer: it marks itself ready and calls the queued listeners.
package k9

import android.content.Context
import app.InitializationListener
import com.google.android.gms.internal.ads.zh_2

class c2_2 private constructor() {
    val a = Any()
    val b = mutableListOf<InitializationListener>()
    var c = false
    var d = false
    val e = Any()
    val f = Settings()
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

    fun b(context: Context) {
        c(context)
        val listeners = synchronized(a) {
            c = false
            d = true
            b.toList().also { b.clear() }
        }
        listeners.forEach { it.onInitializationComplete(d()) }
    }

    fun d() = if (d) "ready" else "not ready"

    companion object {
        private val instance = c2_2()

        fun e() = instance
    }
}

class b2_2(val initializer: c2_2, val context: Context, n: Int) : Runnable {
    override fun run() = initializer.b(context)
}

object r_2 {
    val d = this
    val c = this

    fun a(flag: zh_2) = flag.p()
}
