// Stand-ins for the ads SDK's logger and executors.
package o9

import android.util.Log
import java.util.concurrent.Executors

object AdsLog {
    fun j(code: Int) = Log.w("Ads", "remote call failed: $code")

    fun d(message: String) = Log.d("Ads", message)
}

object AdsExecutors {
    val a = Executors.newSingleThreadExecutor()
    val b = Executors.newSingleThreadExecutor()
}
