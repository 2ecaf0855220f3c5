package app.main.ui.compress.image

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactsViewModelTest {
    // The phone's contacts provider: one contact with a phone number; it records what is asked of it
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.Contacts.HAS_PHONE_NUMBER)).apply { addRow(arrayOf(1L, "Ann", 1)); queries.add(uri) }
        override fun delete(uri: Uri, s: String?, a: Array<String>?): Int { deletes.add(uri to a!!.toList()); return 1 }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        companion object { val queries = mutableListOf<Uri>(); val deletes = mutableListOf<Pair<Uri, List<String>>>() }
    }

    @Test
    fun deleteSendsTheChosenRawContactsToTheProviderThenReloads() {
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(host)[ContactsViewModel::class.java]
        val chosen = ContactsViewModel.SuperContact(1, "Ann", "A", 7, "555")

        viewModel.deleteContacts(host, listOf(chosen))
        shadowOf(Looper.getMainLooper()).idle()

        val (uri, args) = Contacts.deletes.single()
        assertEquals(ContactsContract.RawContacts.CONTENT_URI.path, uri.path)
        assertArrayEquals(arrayOf("7"), args.toTypedArray())
        assertEquals(ContactsContract.Contacts.CONTENT_URI, Contacts.queries.single())
        // the contact's columns are hidden names, so the reload stops there
        assertTrue(viewModel.getData().value!!.isError())
    }
}
