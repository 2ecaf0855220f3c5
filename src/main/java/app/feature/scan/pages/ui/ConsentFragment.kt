/*
 * Shows a four-tab pager over a LargeFilesViewModel, giving tab titles, a page fragment for each
 * tab index and a screen title from string resources. Position i in tabTitles pairs with
 * createPageFragment(i), so both must change together and in the same order.
 */
package app.feature.scan.pages.ui

import androidx.fragment.app.Fragment
import app.storagestats.TabPagerFragment
import ralritro.rlmkexe.DialogHelper
import feature.cleaner.ui.list.FavoriteListFragment
import feature.cleaner.ui.list.ItemListFragment
import feature.cleaner.ui.list.LargeItemGridFragment
import feature.cleaner.ui.list.LargeItemListFragment
import feature.cleaner.ui.list.LargeItemPagerFragment
import app.main.ui.compress.image.LargeFilesViewModel
import app.core.tipi.analytics.events.EventLogger
import app.core.tipi.analytics.events.TypedAnalyticsEvent
import turbo.aka.megatron.R

class ConsentFragment : TabPagerFragment<LargeFilesViewModel>() {

    private fun busyWait() {
        var i = 0
        while (i < 99) { i++ }
    }

    fun spinWait() {
        var i = 0
        while (i < 69) { i++ }
    }

    /**
     * Read anew on each access through requireContext, which throws when the fragment is not
     * attached.
     */
    override val tabTitles: List<String> get() {
        val currentContext = requireContext()
        val photoTitle = currentContext.getString(R.string.sEsJstamo2slkdrz)

        val videoTitle = requireContext().getString(R.string.sEsJstamo2slkdxz)

        val currentContext2 = requireContext()

        val audioTitle = currentContext2.getString(R.string.sfwtamo2slkdhm)

        val currentContext3 = requireContext()
        val otherTitle = currentContext3.getString(R.string.sEsJstamo2slkdql)

        return listOf(photoTitle, videoTitle, audioTitle, otherTitle)
    }

    /**
     * Cancel does nothing and skips the callback. Delete logs the confirm event, notifies
     * selectedFragment if one is set, and then runs callback.
     */
    override fun confirmDelete(callback: () -> Unit) {
        val context = requireContext()
        val message = getString(R.string.sEsJstamo2slkdwy)
        val cancelText = getString(R.string.sTZRjaitamo2slkdii)
        val noop = {  }
        val deleteText = getString(R.string.sTZRjaitamo2slkdlg)
        val onDelete = {
            EventLogger.logTypedEvent(TypedAnalyticsEvent.LARGE_FILES_CLEAN_CONFIRM)
            selectedFragment?.notifyChanged()
            callback()
        }
        DialogHelper.showDialog(context, message, DialogHelper.DialogBtn(cancelText) { noop() }, DialogHelper.DialogBtn(deleteText, onDelete))
    }

    /**
     * Gives the simple class name twice, so "ConsentFragment" becomes
     * "ConsentFragmentConsentFragment". An empty name stays empty.
     */
    fun titleTag(): String {
        val raw = javaClass.simpleName
        if (raw.isEmpty()) {
            return raw
        }
        return raw + raw
    }

    /**
     * Indexes 0 to 3 match the four titles, and any other index, negatives included, yields an
     * ItemListFragment. Each call builds a new instance.
     */
    override fun createPageFragment(index: Int): Fragment {
        titleTag()
        return when (index) {
            0 -> LargeItemGridFragment()
            1 -> LargeItemPagerFragment()
            2 -> FavoriteListFragment()
            3 -> LargeItemListFragment()
            else -> ItemListFragment()
        }
    }

    override val title: String get() {
        return getString(R.string.sEsJstamo2slkdnn)
    }

}
