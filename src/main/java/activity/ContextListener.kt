// Injects an activity once its context is available: n 1 is ReaderActivity, n 2 MainActivity.
package activity

import android.content.Context
import com.synevio.pdfeditor.MainActivity
import com.synevio.pdfeditor.ui.screens.reader.main.activities.ReaderActivity

class ContextListener(private val activity: ComponentActivityBase, private val n: Int) : (Context) -> Unit {
    override fun invoke(context: Context) {
        // Any n other than 1 is treated as MainActivity, and a cast to the wrong activity throws
        // ClassCastException.
        if (n == 1) with(activity as ReaderActivity) {
            // The injected flag keeps component() to one call per activity.
            if (!injected) component().also { injected = true }
        } else with(activity as MainActivity) {
            if (!injected) component().also { injected = true }
        }
    }
}
