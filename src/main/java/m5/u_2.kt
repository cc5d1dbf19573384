// The file store: library.json (a JSON list of Book) in the app's files dir, each book's text <id>.txt beside it.
package m5

import android.content.Context
import com.synevio.pdfeditor.api.models.Book
import java.io.File
import kotlinx.serialization.json.Json

class u_2(context: Context) {
    private val dir = context.filesDir

    /** A missing file is an empty library. */
    fun library(): List<Book> =
        File(dir, "library.json").takeIf { it.exists() }?.let { Json.decodeFromString(it.readText()) } ?: emptyList()

    fun text(id: Int) = File(dir, "$id.txt").takeIf { it.exists() }?.readText()
}
