/*
 * Robolectric tests that drive the activities, the app and helpers against files written into the
 * app's files dir. Private helpers write library.json from ids and JSON fragments, build
 * activities and search the log; until, content and shortcuts come from Start.kt in the same
 * package. The tests cover the main list, the splash and edge-to-edge setup, shortcuts made on
 * pause, the reader's full-screen window, models kept across recreate, app start and ads, the
 * image loader, and JSON decoding.
 */
package com.synevio.pdfeditor

import android.content.Intent
import android.content.pm.ShortcutManager
import android.graphics.Color
import android.os.Looper
import android.util.LruCache
import android.view.WindowInsets.Type
import android.view.WindowManager.LayoutParams
import app.MainViewModel
import com.synevio.pdfeditor.api.models.*
import com.synevio.pdfeditor.ui.screens.reader.main.activities.ReaderActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import m5.FileStore
import okhttp3.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Robolectric.buildActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import reader.BOOK_ID

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app = RuntimeEnvironment.getApplication() as NovusApp

    /**
     * Writes one book per id, titled T<id>. The authors and more arguments replace the author list
     * and the translators and formats fields, so a test can feed odd or missing fields. For
     * example, library(1, 2) gives T1 and T2, each by A.
     */
    private fun library(vararg ids: Int, authors: String = """{"name":"A"}""", more: String = """"translators":[],"formats":{}""") =
        File(app.filesDir, "library.json").writeText(ids.joinToString(",", "[", "]") {
            """{"id":$it,"title":"T$it","authors":[$authors],$more,"subjects":[],"bookshelves":[],"languages":[],
            "copyright":false,"mediaType":"Text","downloadCount":0}"""
        })

    private fun logged(text: String) = ShadowLog.getLogs().any { text in it.msg }

    /**
     * A null id builds the reader with no intent, so it sees no BOOK_ID extra.
     */
    private fun reader(id: Int?) = buildActivity(ReaderActivity::class.java, id?.let { Intent(app, ReaderActivity::class.java).putExtra(BOOK_ID, it) }).setup()

    private fun main() = buildActivity(MainActivity::class.java).setup()

    @Test
    fun mainScreenShowsLibraryAndKeepsItsModels() {
        assertTrue(MainViewModel().isLoading)
        library(1, 2)
        val controller = main()
        val main = controller.get()
        // Polls the main looper until the library load has finished, giving up after 5 s.
        until { !main.mainViewModel.isLoading }
        assertEquals(listOf("T1", "A", "T2", "A"), content(main))
        // dispatchOnPreDraw returns true when a listener cancels the draw, so false shows that the
        // splash no longer holds drawing back once loading is done.
        assertFalse(main.window.decorView.viewTreeObserver.dispatchOnPreDraw())
        assertEquals(listOf(Color.TRANSPARENT, c.EdgeToEdge.DefaultLightScrim), listOf(main.window.statusBarColor, main.window.navigationBarColor))
        assertTrue(logged("interstitial loaded: InterstitialAd(adUnitId=${main.getString(R.string.admob_interstitial_id)})"))
        val kept = main.run { listOf(primaryViewModel, mainViewModel, savedStateHandleHolder) }
        // recreate passes through a configuration change, so the same models and holder should
        // come back. destroy then ends the recreated activity.
        controller.recreate().destroy()
        assertEquals(kept, controller.get().run { listOf(primaryViewModel, mainViewModel, savedStateHandleHolder) })
        assertNull(main.savedStateHandleHolder!!.savedState)
    }

    @Test
    fun missingLibraryShowsNothing() {
        val main = main().get()
        until { !main.mainViewModel.isLoading }
        assertTrue(content(main).isEmpty())
    }

    @Test
    fun pauseMakesShortcutsUpToTheLimit() {
        library(1, 2, 3)
        // Caps shortcuts at 2 per activity, so of three books only T1 and T2 are expected.
        shadowOf(app.getSystemService(ShortcutManager::class.java)).setMaxShortcutCountPerActivity(2)
        main().pause()
        until { shortcuts().isNotEmpty() }
        assertEquals(listOf("T1", "T2"), shortcuts().map { it.shortLabel })
        val intent = shortcuts()[0].intent!!
        assertEquals(listOf(ReaderActivity::class.java.name, 1), listOf(intent.component!!.className, intent.extras!![BOOK_ID]))
    }

    @Test
    fun readerShowsTheBookFullScreen() {
        library(7)
        File(app.filesDir, "7.txt").writeText("text")
        val controller = reader(7)
        val reader = controller.get()
        until { content(reader).isNotEmpty() }
        assertEquals(listOf("T7", "text"), content(reader))
        reader.window.run {
            assertTrue(attributes.flags and LayoutParams.FLAG_KEEP_SCREEN_ON != 0 && !decorFitsSystemWindows())
            assertEquals(LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, attributes.layoutInDisplayCutoutMode)
            // Zero means the system bars and the cutout are all requested hidden.
            assertEquals(0, insetsController!!.requestedVisibleTypes and (Type.systemBars() or Type.displayCutout()))
            // 8 is APPEARANCE_LIGHT_STATUS_BARS, a request for dark status-bar icons.
            assertEquals(8, insetsController!!.systemBarsAppearance)
        }
        val kept = reader.run { listOf(screenViewModel, viewModelDelegate.value, componentHolder) }
        controller.recreate().destroy()
        assertEquals(kept, controller.get().run { listOf(screenViewModel, viewModelDelegate.value, componentHolder) })
        assertNull(reader.componentHolder!!.savedState)
    }

    @Test
    fun readerWithUnknownOrNoIdShowsNothing() {
        library(7)
        for (reader in listOf(reader(8), reader(null)).map { it.get() }) {
            // Waits on the model's cached Deferred so the empty result has settled. The 0 passed
            // here is ignored, since the activity's own load is already held.
            runBlocking { reader.viewModelDelegate.value.book(FileStore(app), 0).await() }
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(content(reader).isEmpty())
        }
    }

    @Test
    fun appStartMakesComponentConfigAdsAndTracksActivities() {
        val component = app.component() as app.NovusAppInjector
        // Resets the shared initializer so that the second onCreate has to initialize and log
        // again.
        k9.MobileAdsInitializer.getInstance().isInitialized = false
        app.onCreate()
        assertSame(component, app.component())
        assertEquals(MainActivity::class.java, v7.CrashConfigHolder.config!!.restartActivityClass)
        assertTrue(logged("Initializing on calling thread") && logged("mobile ads initialized: ready"))
        val first = main()
        assertSame(first.get(), app.currentActivity)
        val second = main()
        // Once the first activity is destroyed, currentActivity should point to the one still
        // alive.
        first.pause().stop().destroy()
        assertSame(second.get(), app.currentActivity)
    }

    @Test
    fun foregroundLoadsThenShowsAppOpenAd() {
        val controller = main()
        val ad = app.appOpenAdManager.appOpenAd!!
        assertFalse(logged("app-open ad shown"))
        // Stopping and restarting the only activity returns the app to the foreground, where the
        // loaded ad is shown. Dismissal then loads a new ad.
        controller.pause().stop().start()
        assertTrue(logged("app-open ad shown") && ad.callbacks.contentCallback != null)
        assertNotSame(ad, app.appOpenAdManager.appOpenAd!!)
    }

    @Test
    fun imageLoaderHasClientCachesAndLogger() {
        val loader = app.newImageLoader()
        val client = loader.callFactory!!.value as OkHttpClient
        // Expects 60 s connect and write timeouts and a 100 s read timeout.
        assertEquals(listOf(60_000, 100_000, 60_000), client.run { listOf(connectTimeoutMillis, readTimeoutMillis, writeTimeoutMillis) })
        assertTrue(loader.memoryCache!!.value is LruCache<*, *> && loader.logger is n8.DebugLogger)
        assertEquals(File(app.cacheDir, "image_cache"), (loader.diskCache!!.value as Cache).directory)
        assertEquals(j8.DefaultRequestOptions(true, true), loader.defaults)
    }

    @Test
    fun fileStoreDecodesModels() {
        library(1, authors = """{"name":"A"},{}""", more = """"translators":[{"name":"X","birthYear":1}],"formats":{"a":"u","b":"v"}""")
        val book = FileStore(app).library().single()
        // An author object without a name decodes with the name N/A.
        assertEquals(listOf(Author(null, null, "A"), Author(null, null, "N/A")), book.authors)
        assertEquals(listOf(Translator(1, null, "X")), book.translators)
        assertEquals(mapOf("a" to "u", "b" to "v"), book.formats)
        // With the formats field left out, decoding throws, so formats has no default.
        library(1, more = """"translators":[]""")
        assertThrows(SerializationException::class.java) { FileStore(app).library() }
    }
}
