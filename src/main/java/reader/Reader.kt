// The reader's view-model producers and screen.
package reader

import activity.ComponentActivityBase
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import app.column
import app.label
import com.synevio.pdfeditor.ui.screens.reader.main.activities.ReaderActivity
import kotlinx.coroutines.launch
import m5.FileStore

/**
 * The intent extra that carries the book id from a shortcut to the reader. The reader reads it
 * with -1 as the default.
 */
const val BOOK_ID = "book_id"

/** n 0 the factory, 1 the store, 2 the extras of the activity. */
class ViewModelStoreProducer<T>(private val activity: ComponentActivityBase, private val n: Int) : () -> T {
    /**
     * Picks the factory, store or extras by n and casts it to T unchecked, so the caller's T must
     * match the n it gives.
     */
    override fun invoke() = when (n) {
        0 -> activity.getModelFactory()
        1 -> activity.getModelStore()
        else -> activity.getModelExtras()
    } as T
}

class ReaderContentLambda(private val activity: ReaderActivity, private val n: Int) : (ViewGroup) -> Unit {
    override fun invoke(root: ViewGroup) {
        val page = column(root)
        val viewModel = activity.viewModelDelegate.value
        viewModel.viewModelScope.launch {
            // An intent without the extra gives id -1. The view model keeps its first Deferred, so
            // ids on later calls are ignored. A null result, meaning the id is not in the library,
            // ends the coroutine without adding rows.
            val (book, text) = viewModel.book(FileStore(activity), activity.intent.getIntExtra(BOOK_ID, -1)).await()
                ?: return@launch
            page.addView(label(activity, book.title))
            // The text row is left out when <id>.txt does not exist.
            text?.let { page.addView(label(activity, it)) }
        }
    }
}
