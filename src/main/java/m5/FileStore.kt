// The file store: library.json, a list of Book, and each book's <id>.txt in the files dir.
package m5

import android.content.Context
import com.synevio.pdfeditor.api.models.Book
import java.io.File
import kotlinx.serialization.json.Json

class FileStore(context: Context) {
    private val dir = context.filesDir

    fun library(): List<Book> =
        File(dir, "library.json").takeIf { it.exists() }?.let { Json.decodeFromString(it.readText()) } ?: emptyList()

    /**
     * Null when the book has no text file.
     */
    fun text(id: Int) = File(dir, "$id.txt").takeIf { it.exists() }?.readText()
}
