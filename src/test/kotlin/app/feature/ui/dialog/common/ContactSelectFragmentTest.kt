/*
 * Tests ContactSelectFragment against a provider registered under the contacts authority and
 * against the ContactsViewModel held by the host activity. Each test sets the view model's list
 * directly and idles the main looper so the RecyclerView binds it. The test then checks either the
 * provider calls a delete makes or the text a row shows. The provider writes what it is asked into
 * companion lists, which the first test reads back.
 */
package app.feature.ui.dialog.common

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.common.ViewStatus
import app.main.ui.compress.image.ContactsViewModel
import core.app.confirmDelete
import core.app.host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import turbo.aka.megatron.R

@RunWith(RobolectricTestRunner::class)
class ContactSelectFragmentTest {
    // The phone's contacts provider: one contact with a phone number; it records what is asked of it
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * This answers every query with the same single row (id 1, named Ann, with a phone
         * number), whatever the URI, projection or selection. It records the URI before returning.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.Contacts.HAS_PHONE_NUMBER)).apply { addRow(arrayOf(1L, "Ann", 1)); queries.add(uri) }
        /**
         * This records the URI with its selection arguments as a list and reports one row removed.
         * a!! makes the call throw if no arguments are passed.
         */
        override fun delete(uri: Uri, s: String?, a: Array<String>?): Int { deletes.add(uri to a!!.toList()); return 1 }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        companion object { val queries = mutableListOf<Uri>(); val deletes = mutableListOf<Pair<Uri, List<String>>>() }
    }

    @Test
    fun deletingTheChosenContactAsksTheProviderForItsRawContactThenReloads() {
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        val host = host(ContactSelectFragment())
        // The view model is taken from the host activity, so the test relies on the fragment
        // observing this same activity-scoped instance.
        val viewModel = ViewModelProvider(host)[ContactsViewModel::class.java]
        // the list as the loader posts it (its own query stops at the contacts' hidden column names)
        viewModel.getData().value = ViewStatus.success(listOf(ContactsViewModel.SuperContact(1, "Ann", "A", 7, "555")), null)
        shadowOf(Looper.getMainLooper()).idle()

        val recycler = host.findViewById<RecyclerView>(R.id.recycler)
        recycler.getChildAt(0).performClick()
        // Idling after the confirmation lets the main-thread work it queued run, such as the
        // reload, before the provider records are read.
        confirmDelete(host.window.decorView)
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails unless exactly one delete reached the provider.
        val (uri, args) = Contacts.deletes.single()
        // Only the path is compared, so the check holds whatever query part the delete URI
        // carries.
        assertEquals(ContactsContract.RawContacts.CONTENT_URI.path, uri.path)
        assertEquals(listOf("7"), args)
        // The one recorded query is the reload on the contacts URI that follows the delete.
        assertEquals(ContactsContract.Contacts.CONTENT_URI, Contacts.queries.single())
        // The reload's own query gets only the provider's three columns and ends in an error
        // status, which shows the reload ran.
        assertTrue(viewModel.getData().value!!.isError())
    }

    @Test
    fun contactWithoutANameIsListedByItsNumber() {
        val host = host(ContactSelectFragment())
        // a contact that has no display name, as the loader posts it
        ViewModelProvider(host)[ContactsViewModel::class.java].getData().value =
            ViewStatus.success(listOf(ContactsViewModel.SuperContact(2, "", "A", 8, "556")), null)
        shadowOf(Looper.getMainLooper()).idle()

        val row = host.findViewById<RecyclerView>(R.id.recycler).getChildAt(0)
        assertEquals("556", row.findViewById<TextView>(R.id.tvTel).text.toString())
        // With an empty display name, the row shows the number in tvTel and leaves the
        // first-letter view empty.
        assertEquals("", row.findViewById<TextView>(R.id.tvFirstChar).text.toString())
    }
}
