// The splash screen's keep-on-screen condition.
package eb

import com.synevio.pdfeditor.MainActivity

class a_2(private val activity: MainActivity) : () -> Boolean {
    override fun invoke() = activity.mainViewModel.isLoading
}
