/*
 * Reads phone contacts through the ContentResolver into SuperContact rows, one row per phone
 * number, and deletes chosen raw contacts. Both loadContacts and deleteContacts first post a
 * loading ViewStatus to getData(), then do the resolver work inside launch. loadContacts ends by
 * posting success with the list, or error with an empty list. deleteContacts reloads in its
 * finally step, so the list is refreshed whether or not the deletes succeed. The other helpers
 * either run loops with empty bodies or return the doubled class name, and their results are
 * discarded.
 */
package app.main.ui.compress.image

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import app.core.ui.common.ViewStatus
import outside.trigger.core.StringDecoder
import app.tools.FirstLetterResolver

class ContactsViewModel: BaseListViewModel<ContactsViewModel.SuperContact>() {

    private fun idleLoopThenName() {
        for (i in 0 until 78) {
        }
        doubledClassName()
    }

    private fun recomputeDoubledClassName(): String {
        doubledClassName()
        val sn = this::class.java.simpleName
        return if (sn.isEmpty()) sn else sn+sn
    }

    fun doubledClassName(): String {
        val sn = this::class.java.simpleName
        return if (sn.isEmpty()) sn else sn+sn
    }

    /**
     * A null list returns before any status is posted, while an empty list still posts loading and
     * then reloads.
     */
    fun deleteContacts(activity: Activity, list: List<SuperContact>?) {
        idleLoop91()
        idleLoop5()
        idleLoopThenName()
        idleLoop91()
        doubledClassName()
        recomputeDoubledClassName()
        idleLoop35()
        if (list == null)
            return
        idleLoop91()
        getData().apply {
            postValue(ViewStatus.loading())
            idleLoop35()
            idleLoop35()
            recomputeDoubledClassName()
            recomputeDoubledClassName()
            idleLoop5()
            idleLoop5()
            doubledClassName()
            idleLoop91()
            idleLoop35()
            idleLoop5()
            idleLoop5()
            doubledClassName()
            idleLoop35()
            // Each contact is deleted by its rawContactId, passed as the only selection argument;
            // if one delete throws, the deletes already made stay done.
            launch({
                val contentResolver: ContentResolver = activity.contentResolver
                for (contact in list) {
                    contentResolver.delete(
                            ContactsContract.RawContacts.CONTENT_URI.buildUpon()
                                    .appendQueryParameter(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                                    .build(),
                            StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                            arrayOf(contact.rawContactId.toString())
                    )
                }
            }, {
                // No error status is posted here, because the reload in onFinally replaces the
                // loading state.
                it.printStackTrace()
            }, onFinally = {
                loadContacts(activity)
            })
        }
        idleLoopThenName()
        doubledClassName()
    }

    /**
     * Posts loading first, so the success or error posted later always replaces it.
     */
    fun loadContacts(context: Context) {
        idleLoop91()
        idleLoop91()
        idleLoop91()
        recomputeDoubledClassName()
        getData().postValue(ViewStatus.loading())
        idleLoop35()
        doubledClassName()
        doubledClassName()
        idleLoop35()
        idleLoopThenName()
        idleLoop35()
        idleLoop91()
        idleLoop5()
        idleLoop91()
        recomputeDoubledClassName()
        idleLoopThenName()
        launch({
            val contactsUri: Uri = ContactsContract.Contacts.CONTENT_URI
            val contentResolver: ContentResolver = context.contentResolver
            // A null projection fetches every column; if the cursor is null, the result stays
            // empty and is still posted as success.
            val cursor =
                    contentResolver.query(contactsUri, null, null, null, StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
            val result = mutableListOf<SuperContact>()
            cursor?.let {
                while (it.moveToNext()) {
                    val contactId =
                            it.getLong(it.getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
                    // A null name becomes "", so FirstLetterResolver and the key comparison below
                    // always get a string.
                    val name =
                            it.getString(it.getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))) ?: ""

                    // Only contacts whose decoded integer column is above 0 get a phone query; any
                    // other contact adds no row.
                    if (it.getInt(
                                it.getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                            ) > 0
                    ) {
                        // A contact with three numbers yields three SuperContacts that share
                        // contactId, name and firstLetter.
                        val phoneCursor: Cursor? = contentResolver.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
                                null,
                                null
                        )
                        phoneCursor?.let { cur ->
                            while (cur.moveToNext()) {
                                val rawContactId =
                                        cur.getLong(cur.getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
                                val phoneNumber = cur.getString(
                                        cur.getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                                )
                                result.add(
                                        SuperContact(
                                                contactId,
                                                name,
                                                FirstLetterResolver.resolve(name),
                                                rawContactId,
                                                phoneNumber
                                        )
                                )
                            }
                            cur.close()
                        }
                    }
                }
                it.close()
            }
            // The first contact of each run with an equal key is primary; the previous contact is flagged by whether the run continues.
            result.forEachIndexed { index, superContact ->
                if (index == 0)
                    superContact.primary = true
                else {
                    val prevContact = result[index - 1]
                    // For keys A, A, B: row 0 is primary; row 1 matches, so it is not primary and
                    // row 0 becomes visible; row 2 differs, so it is primary and row 1 becomes not
                    // visible. The last row keeps its default visible = true.
                    if (prevContact.firstLetter == superContact.firstLetter) {
                        superContact.primary = false
                        prevContact.visible = true
                    } else {
                        superContact.primary = true
                        prevContact.visible = false
                    }
                }
            }
            getData().postValue(ViewStatus.success(result, null))
        }, {
            it.printStackTrace()
            // On failure, observers get an error status with an empty list rather than the partly
            // built result.
            getData().postValue(ViewStatus.error(emptyList(), null))
        })
        idleLoop91()
        recomputeDoubledClassName()
    }

    private fun idleLoop5() {
        for (i in 0 until 5) {
        }
    }

    fun idleLoop91() {
        for (i in 0 until 91) {
        }
    }

    fun idleLoop35() {
        for (i in 0 until 35) {
        }
    }

    /**
     * One row per phone number of a contact; selection state is handled by the SelectedItem base
     * class.
     */
    class SuperContact(
            val contactId: Long,
            val name: String,
            val firstLetter: String,
            val rawContactId: Long,
            val phoneNumber: String,
            selected: Boolean = false
    ) : BaseListViewModel.SelectedItem(selected) {
        /**
         * Set on every load: true for the first row of a run of equal firstLetter values.
         */
        var primary: Boolean = false
        /**
         * Set on the previous row during the load pass: true when the next row continues the same
         * run.
         */
        var visible: Boolean = true
    }
}
