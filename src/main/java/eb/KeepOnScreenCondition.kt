// The splash screen's keep-on-screen condition.
package eb

import com.synevio.pdfeditor.MainActivity

class KeepOnScreenCondition(private val activity: MainActivity) : () -> Boolean {
    /**
     * The splash screen stays up until the library read completes.
     */
    override fun invoke() = activity.mainViewModel.isLoading
}
