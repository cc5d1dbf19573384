// The start: the main screen, its shortcuts and the first book read, on -Dstore's files.
package com.synevio.pdfeditor

import android.app.Activity
import android.content.pm.ShortcutManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.synevio.pdfeditor.ui.screens.reader.main.activities.ReaderActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reader.BOOK_ID

/**
 * Runs the main looper in steps of about 10 ms until done holds or 5 s pass. On timeout it returns
 * quietly, so the caller's next check or output reveals the failure.
 */
fun until(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/**
 * Collects the text of each TextView under view, depth first in child order. Any other kind of
 * leaf adds nothing.
 */
fun texts(view: View?): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * android.R.id.content is the frame that setContentView fills, so this reads only what the
 * activity put on screen.
 */
fun content(activity: Activity) = texts(activity.findViewById(android.R.id.content))

fun shortcuts() = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager::class.java)!!.dynamicShortcuts

@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // With -Dstore=<dir>, copies each file in that dir into the files dir and overwrites
        // existing ones. Without the property, or when listFiles gives null, nothing is copied.
        System.getProperty("store")?.let { File(it).listFiles() }?.forEach { it.copyTo(File(app.filesDir, it.name), true) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        until { !main.get().mainViewModel.isLoading }
        content(main.get()).forEach { println("main: $it") }
        // Pausing the main activity is what makes the shortcuts, as AppTest also expects.
        main.pause()
        until { shortcuts().isNotEmpty() }
        shortcuts().forEach { println("shortcut: ${it.shortLabel} -> book ${it.intent!!.getIntExtra(BOOK_ID, -1)}") }
        // Opens the reader with the first shortcut's own intent, so it loads that book's id from
        // BOOK_ID.
        val reader = Robolectric.buildActivity(ReaderActivity::class.java, shortcuts().first().intent).setup()
        until { content(reader.get()).isNotEmpty() }
        content(reader.get()).forEach { println("reader: $it") }
    }
}
