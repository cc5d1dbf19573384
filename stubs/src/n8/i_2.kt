// Stand-in for Coil's DebugLogger: logs to android.util.Log.
package n8

import android.util.Log

class i_2 {
    fun log(tag: String, priority: Int, message: String) = Log.println(priority, tag, message)
}
