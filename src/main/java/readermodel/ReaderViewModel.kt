// The book being read and its text, loaded once from the file store.
package readermodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synevio.pdfeditor.api.models.Book
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import m5.FileStore

class ReaderViewModel : ViewModel() {
    @Volatile
    private var book: Deferred<Pair<Book, String?>?>? = null

    /**
     * The first call is cached. Later calls return that result even for another id, so one view
     * model serves one book.
     */
    fun book(store: FileStore, id: Int) = book ?: viewModelScope.async(Dispatchers.IO) {
        store.library().find { it.id == id }?.let { it to store.text(id) }
    }.also { book = it }
}
