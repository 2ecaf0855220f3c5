/*
 * Media helpers insert rows through the content resolver and write the matching files, so pages
 * list and delete real entries. host attaches a page to a set-up activity. idle moves the paused
 * main looper's clock, while idleUntil polls a condition, stepping the looper and sleeping so that
 * other threads progress. awaitAnimation, play, awaitFinished and awaitScan are built on those
 * two.
 */
package core.app

import android.app.AlertDialog
import android.content.ContentProvider
import android.content.ContentUris
import android.content.Context
import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ads.core.mediation.support.mapping.TaggedCallbackTarget
import app.cleaner.feature.storage.scan.FileScanner
import app.core.ui.common.ViewStatus
import app.main.ui.compress.image.ImageCompressViewModel
import app.sdk.ads.core.common.util.Logger
import com.airbnb.lottie.LottieAnimationView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import turbo.aka.megatron.R
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration
import java.util.Random

// Helpers the tests share: the media store, hosting a page, running the main looper, the app's log, the compress job, the storage scan

// Adds a file to the media store (a row and its file), as a camera or download would; the row has the type and the
// size that are given, the file that size (three bytes when no size is given)
fun addMedia(context: Context, collection: Uri, name: String, mime: String? = null, size: Long? = null): Pair<Long, String> {
    // The insert must succeed (!!); the file path is not chosen here but read back from the new
    // row's DATA column.
    val uri = context.contentResolver.insert(collection, ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        // Type and size are written only when given, so an absent mime leaves that column unset.
        if (mime != null) put(MediaStore.MediaColumns.MIME_TYPE, mime)
        if (size != null) put(MediaStore.MediaColumns.SIZE, size)
    })!!
    val path = context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)!!
        .use { it.moveToFirst(); it.getString(0) }
    File(path).apply {
        // The row's directory may not exist yet, so it is made before the file is written.
        parentFile!!.mkdirs()
        // With a size, setLength sets the file's length directly without writing data; for
        // example, 20 MiB gives a 20,971,520-byte file.
        if (size == null) writeBytes(byteArrayOf(1, 2, 3)) else RandomAccessFile(this, "rw").use { it.setLength(size) }
    }
    // The row id is parsed from the URI's last segment and paired with the file path.
    return ContentUris.parseId(uri) to path
}

fun rowExists(activity: FragmentActivity, collection: Uri, id: Long): Boolean =
    activity.contentResolver.query(ContentUris.withAppendedId(collection, id), null, null, null, null)!!.use { it.count == 1 }

// Hosts a grid page in a plain activity (the flow's host stops earlier, at its binding's hidden factory name)
fun host(page: Fragment): FragmentActivity = host(page, FragmentActivity::class.java)

// Hosts a page in a new activity of the given type, as its content
fun <A : FragmentActivity> host(page: Fragment, type: Class<A>): A {
    val activity = Robolectric.buildActivity(type).setup().get()
    // commitNow adds the page synchronously, so its view exists when host returns.
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
    return activity
}

/**
 * idleFor advances the paused looper's clock by the given seconds and runs everything that falls
 * due, delayed posts included.
 */
fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

// The main looper's due work, run once (the step idleUntil takes unless told)
private val idleNow: () -> Unit = { shadowOf(Looper.getMainLooper()).idle() }

// Runs the main looper (step) until done, for work that other threads post to it: done is asked first, then each try
// steps and sleeps sleepMs; after tries tries it gives up (the caller's own checks tell)
fun idleUntil(tries: Int = 100, sleepMs: Long = 10, step: () -> Unit = idleNow, done: () -> Boolean) {
    repeat(tries) {
        // done is checked before each step, so a condition already true costs no step or sleep;
        // with the defaults of 100 tries and 10 ms, waiting ends after about a second at most.
        if (done()) return
        step()
        // The real sleep lets background threads make progress before the next step.
        Thread.sleep(sleepMs)
    }
}

// Waits for a Lottie view's animation to load (loading sets its drawable)
fun awaitAnimation(animation: LottieAnimationView, step: () -> Unit = idleNow) =
    idleUntil(step = step) { animation.composition != null }

// Robolectric does not tell an animation's drawable that it is on screen, which starts it: play does, then runs the looper
fun play(animation: LottieAnimationView, settle: () -> Unit = { idle() }) {
    // The arguments mean visible true, restart false.
    animation.drawable.setVisible(true, false)
    settle()
}

fun tapItem(page: Fragment, position: Int) {
    // The row must be laid out, or findViewHolderForAdapterPosition gives null and !! fails.
    page.requireView().findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

// Clicks a page's delete button and confirms in the dialog it opens (its negative button is the confirm)
fun confirmDelete(root: View, button: Int = R.id.btnDelete) {
    root.findViewById<View>(button).performClick()
    // getLatestAlertDialog takes the most recent platform AlertDialog, so the page must open one
    // of those.
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
}

// Clicks the shown dialog's button twice and tells whether the dialog closed
fun clickTwice(dialog: DialogFragment, button: Int): Boolean {
    val view = dialog.requireView().findViewById<Button>(button)
    view.performClick()
    view.performClick()
    // idle lets the dismissal happen before isAdded is read; a dialog that closes on the first
    // click also returns true.
    idle()
    return !dialog.isAdded
}

// Turns the app's log on and gives back the tags it writes, in order: the events' names (each message is still asked for)
fun recordLog(): List<String> {
    // ad threads write while the test reads
    val written = java.util.concurrent.CopyOnWriteArrayList<String>()
    Logger.sink = object : TaggedCallbackTarget {
        override fun tag() = "test"
        override fun enable() = true
        override fun log(tag: () -> String, message: () -> String) {
            // tag() is kept in the list; message() is evaluated and discarded, so building both
            // texts still runs.
            written += tag().also { message() }
        }
    }
    // The live list is returned and keeps growing as the app logs.
    return written
}

// The device's media store as far as the compress job uses it: each inserted photo is a file
class TestMediaProvider : ContentProvider() {
    /**
     * Files keyed by the row id handed out at insert.
     */
    val files = mutableMapOf<Long, File>()
    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // The id is the map size plus one, so the first insert gets 1 and the second gets 2.
        val id = files.size + 1L
        // The file lies in the cache directory named id-displayname (for example 1-a.jpg) and only
        // comes into being when it is opened for writing.
        files[id] = File(context!!.cacheDir, "$id-" + values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        return ContentUris.withAppendedId(uri, id)
    }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(files[ContentUris.parseId(uri)]!!, ParcelFileDescriptor.parseMode(mode))
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) =
        if (files.remove(ContentUris.parseId(uri))?.delete() == true) 1 else 0
    /**
     * Every query answers null.
     */
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
    override fun getType(uri: Uri): String? = null
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
}

// Photos a test makes: noisy JPEGs at full quality, so a compressed copy is smaller
fun makePhotos(vararg names: String): List<ImageCompressViewModel.CompressedItem> {
    val dir = ApplicationProvider.getApplicationContext<android.content.Context>().getExternalFilesDir("DCIM")!!
    // The fixed seed 7 makes the noise, and with it the file sizes, the same on every run.
    val random = Random(7)
    return names.mapIndexed { i, name ->
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        // Every pixel is random with the alpha byte forced to 0xFF (fully opaque); such noise
        // compresses poorly.
        for (x in 0 until 300) for (y in 0 until 300) bitmap.setPixel(x, y, random.nextInt() or (0xFF shl 24))
        val file = File(dir, name)
        // Quality 100 keeps the originals large, so the compressed copies come out smaller.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        // Ids run 100, 101 and so on by position.
        ImageCompressViewModel.CompressedItem(100L + i, file.path, 0)
    }
}

fun awaitFinished(vm: ImageCompressViewModel) =
    idleUntil(300, 20) { vm.compressStatementLiveData.value?.state == ImageCompressViewModel.CompressState.FINISHED }

// A file of size bytes on the shared storage, where the storage scan looks
fun file(path: String, size: Int) =
    File(Environment.getExternalStorageDirectory(), path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }

fun awaitScan(scanner: FileScanner): List<FileScanner.ScanItem> {
    // Up to 100 tries 50 ms apart.
    idleUntil(100, 50) { scanner.scanLiveData.value is ViewStatus.StatusSuccess }
    // A scan that has not succeeded in time fails the test, with the last status in the message.
    val done = scanner.scanLiveData.value as? ViewStatus.StatusSuccess ?: throw AssertionError("scan did not finish: ${scanner.scanLiveData.value}")
    // The success value must be non-null.
    return done.value!!
}
