// The app's component, ad callbacks, image caches, main screen, its view model and shortcuts.
package app

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.graphics.Bitmap
import android.util.Log
import android.util.LruCache
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synevio.pdfeditor.MainActivity
import com.synevio.pdfeditor.api.models.Book
import com.synevio.pdfeditor.ui.screens.reader.main.activities.ReaderActivity
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import m5.FileStore
import okhttp3.Cache
import reader.BOOK_ID

/**
 * Marker interface: the test checks that the app's component is a NovusAppInjector.
 */
interface NovusAppInjector

class InitializationListener {
    /**
     * The tests look for this exact message text in the log, with status "ready" after the ads
     * initializer runs.
     */
    fun onInitializationComplete(status: Any) = Log.i("NovusApp", "mobile ads initialized: $status")
}

class InterstitialLoadCallback {
    fun onAdLoaded(ad: Any) = Log.i("NovusApp", "interstitial loaded: $ad")
}

/** n 0 makes the image memory cache, 1 the disk cache in the cache dir. */
class CacheInitializer(private val app: Context, private val n: Int) : () -> Any {
    /**
     * With n 0 this gives a memory cache of up to 100 entries, since LruCache counts entries
     * unless sizeOf is overridden. Any other n gives an OkHttp disk cache of 250 MiB in
     * cacheDir/image_cache, since 250 shl 20 = 262,144,000 bytes.
     */
    override fun invoke(): Any =
        if (n == 0) LruCache<String, Bitmap>(100) else Cache(File(app.cacheDir, "image_cache"), 250L shl 20)
}

class MainViewModel : ViewModel() {
    /**
     * The first library call sets this and later calls get the same Deferred, so the screen and
     * the shortcut task share one load.
     */
    @Volatile
    private var library: Deferred<List<Book>>? = null

    /**
     * This stays true before any library call and while the load runs, so a fresh model reports
     * loading.
     */
    val isLoading get() = library?.isCompleted != true

    /**
     * The read runs on the IO dispatcher in the view model's scope, so clearing the model cancels
     * it. Once a Deferred exists, the store passed on later calls is ignored.
     */
    fun library(store: FileStore) =
        library ?: viewModelScope.async(Dispatchers.IO) { store.library() }.also { library = it }
}

/**
 * Makes a vertical layout, puts it inside a ScrollView added to root, and returns the inner layout
 * so that rows go into the scrolling column.
 */
fun column(root: ViewGroup) = LinearLayout(root.context).apply {
    orientation = LinearLayout.VERTICAL
    root.addView(ScrollView(root.context).also { it.addView(this) })
}

fun label(context: Context, text: CharSequence) = TextView(context).also { it.text = text }

/**
 * Adds two rows per book: the title, then the author names joined by "; ". The rows go in on the
 * main thread after the load resolves. A missing library.json adds none.
 */
class ScreenContent(private val activity: MainActivity, private val n: Int) : (ViewGroup) -> Unit {
    override fun invoke(root: ViewGroup) {
        val books = column(root)
        val viewModel = activity.mainViewModel
        viewModel.viewModelScope.launch {
            for (book in viewModel.library(activity.fileStore).await()) {
                books.addView(label(activity, book.title))
                books.addView(label(activity, book.authors.joinToString("; ") { it.name }))
            }
        }
    }
}

class ShortcutUpdateTask(
    private val viewModel: MainViewModel,
    private val limit: Int,
    private val context: Context,
    private val onComplete: (List<ShortcutInfo>) -> Unit,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Makes at most limit shortcuts, in library order, each with id book_<id> and a VIEW intent to
     * ReaderActivity that carries the id under BOOK_ID. For example, limit 2 over books 1, 2 and 3
     * gives book_1 and book_2.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        onComplete(viewModel.library(FileStore(context)).await().take(limit).map { book ->
            val intent = Intent(context, ReaderActivity::class.java).setAction(Intent.ACTION_VIEW)
            ShortcutInfo.Builder(context, "book_${book.id}")
                .setShortLabel(book.title)
                .setIntent(intent.putExtra(BOOK_ID, book.id))
                .build()
        })
    }
}
