/*
 * Shows a list of fourteen languages, checks the row matching the activity's current locale and
 * applies a new locale when a different row is tapped. The lazy binding inflates the layout and
 * sets it as content on first access. onViewReady builds the Item list, hands it to ItemAdapter
 * and then sets selectedPosition, whose observer redraws the old and new rows. Clicks go from the
 * companion's handleItemClick to onItemClick, which compares the tapped position with
 * selectedPosition before calling applyLocale.
 */
package sylano.ejzyk.frics.ratio

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.main.common.LocaleActivity
import app.core.base.viewmodel.LaunchViewModel as ViewModelType
import app.ui.util.ViewUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import app.feature.ui.databinding.RecyclerTitleBarBinding as LanguageListBinding
import java.util.Locale
import kotlin.properties.Delegates
import outside.trigger.core.StringDecoder
import turbo.aka.megatron.R

class LanguageSelectActivity : LocaleActivity<ViewModelType>() {

    // Inflates the binding through its static factory and makes it the content view.
    val binding: LanguageListBinding by lazy {
        // The factory is found by reflection under a decoded name and invoked with a null
        // receiver, so it must be a static method taking only a LayoutInflater.
        LanguageListBinding::class.java.getMethod(
            StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
            LayoutInflater::class.java
        ).invoke(null, layoutInflater).let {
            it as LanguageListBinding
        }.also {
            setContentView(it.root)
        }
    }

    /**
     * Lazy, so initView and onViewReady share one instance whichever touches it first.
     */
    val adapter: ItemAdapter by lazy {
        ItemAdapter()
    }

    override fun onViewReady() {
        checkStoragePermission()
        // All 14 slots are filled below; filterNotNull then turns the nullable array into a plain
        // List<Item>.
        val arr = arrayOfNulls<Item>(14)

        arr[0] = Item(
            getString(R.string.sEsJstamo2slkkcl),
            Locale.US
        )

        arr[1] = Item(
            getString(R.string.sEsJstamo2slkkal),
            Locale.SIMPLIFIED_CHINESE)

        arr[2] = Item(
            getString(R.string.sEsJstamo2slkkas),
            Locale.TRADITIONAL_CHINESE)

        // Locales with no JDK constant are built from decoded language and country parts through
        // the two-argument Locale constructor.
        arr[3] = Item(
            getString(R.string.sEsJstamo2slkkbf),
            Locale(
                StringDecoder.decodeString(byteArrayOf(4, 8), byteArrayOf(0)),
                StringDecoder.decodeString(byteArrayOf(36, 34), byteArrayOf(0))))

        arr[4] = Item(
            getString(R.string.sEsJstamo2slkkav),
            Locale.GERMAN)

        arr[5] = Item(
            getString(R.string.sEsJstamo2slkkbc),
            Locale.FRANCE)

        arr[6] = Item(
            getString(R.string.sEsJstamo2slkkay),
            Locale(
                StringDecoder.decodeString(byteArrayOf(8, 21), byteArrayOf(0)),
                StringDecoder.decodeString(byteArrayOf(40, 53), byteArrayOf(0)))
        )

        arr[7] = Item(
            getString(R.string.sEsJstamo2slkkcd),
            Locale(
                StringDecoder.decodeString(byteArrayOf(29, 18), byteArrayOf(0)),
                StringDecoder.decodeString(byteArrayOf(47, 52), byteArrayOf())))

        arr[8] = Item(
            getString(R.string.sEsJstamo2slkkbr), Locale.JAPANESE)

        arr[9] = Item(
            getString(R.string.sEsJstamo2slkkbv), Locale.KOREA)

        arr[10] = Item(
            getString(R.string.sEsJstamo2slkkbk),
            Locale.ITALIAN)

        arr[11] = Item(
            getString(R.string.sEsJstamo2slkkc_),
            Locale(
                StringDecoder.decodeString(byteArrayOf(3, 10), byteArrayOf(0)),
                StringDecoder.decodeString(byteArrayOf(35, 42), byteArrayOf(0)))
        )

        arr[12] = Item(
            getString(R.string.sEsJstamo2slkkch),
            Locale(
                StringDecoder.decodeString(byteArrayOf(30, 16), byteArrayOf(0)),
                StringDecoder.decodeString(byteArrayOf(62, 35), byteArrayOf(0)))
        )

        arr[13] = Item(
            getString(R.string.sEsJstamo2slkkaz),
            Locale(
                StringDecoder.decodeString(byteArrayOf(11, 15), byteArrayOf(0)),
                StringDecoder.decodeString(byteArrayOf(43, 47), byteArrayOf(0)))
        )

        val languages = arr.filterNotNull()

        adapter.setList(languages)

        // Every match overwrites selectedPosition, so the last match wins. With no match it stays
        // at its initial 0 and the first row shows as checked. It is set after setList so the
        // observer's refreshes reach rows that exist.
        for ((i, item) in languages.withIndex()) {
            if (isCurrentLocale(item.local)) {
                adapter.selectedPosition = i
            }
        }
    }

    /**
     * Returns the simple name twice, e.g. LanguageSelectActivity becomes
     * LanguageSelectActivityLanguageSelectActivity; an empty simple name comes back unchanged.
     */
    fun doubledClassName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    /**
     * Runs an empty 61-step repeat, then spinWait; no state is read or changed.
     */
    private fun idleSpin() {
        repeat(61) {}
        spinWait()
    }

    /**
     * Walks the app's tasks and stops at the first whose top activity has this class's name. A
     * null ActivityManager returns early, and tasks without info are skipped. Nothing is returned
     * or stored.
     */
    fun checkTopActivity() {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return
        for (task in manager.appTasks) {
            val taskInfo = task.taskInfo ?: continue
            if (taskInfo.topActivity != null && javaClass.name == taskInfo.topActivity?.className) {
                break
            }
        }
    }

    override fun initView() {
        binding.titleBar.setLeftClick {
            finish()
        }

        binding.recycler.apply {
            layoutManager = LinearLayoutManager(this@LanguageSelectActivity)
            ViewUtils.disableChangeAnimations(this)
            run {
                spinWait()
            }
            adapter = this@LanguageSelectActivity.adapter
        }
        // The activity is passed explicitly because the companion functions have no receiver.
        adapter.setOnItemClickListener { itemAdapter, view, position ->
            handleItemClick(this, itemAdapter, view, position)
        }
    }

    /**
     * Prefix match on language tags. A current tag of de-DE starts with de, so Locale.GERMAN
     * matches. en-US matches Locale.US, but a plain en would not. A null current locale yields
     * false.
     */
    fun isCurrentLocale(locale: Locale): Boolean {
        return this.locale?.toLanguageTag()?.startsWith(locale.toLanguageTag()) == true
    }

    fun checkStoragePermission() {
        if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            // Runs only when READ_EXTERNAL_STORAGE is granted, calling idleSpin once, at index 10.
            repeat(92) {
                if (it == 10) {
                    idleSpin()
                }
            }
        }
    }

    private fun spinWait() {
        var counter = 0
        var state = 0
        // The counter climbs until it reaches 80, and then state 10 ends the loop; nothing is
        // returned.
        while (state != 10) {
            when (state) {
                0 -> { counter++; if (counter < 80) state = 0 else state = 10 }
            }
        }
    }


    class Item(
        val name: String,
        val local: Locale
    ) {
        /**
         * Equality uses both name and locale, which keeps it consistent with hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item) {
                return false
            }

            if (name != other.name) return false
            if (local != other.local) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines the two fields with a multiplier of 31, so equal Items hash equally.
            return name.hashCode() * 31 + local.hashCode()
        }

        override fun toString(): String {
            return "Item(name=$name, local=$local)"
        }
    }

    class ItemAdapter : BaseQuickAdapter<Item, BaseViewHolder>(R.layout.reQkztamo2lfmfag) {

        // Refreshes both the previously and the newly selected rows.
        var selectedPosition by Delegates.observable(0) { _, old, new ->
            if (old != new) {
                // The old row is redrawn unchecked and the new one checked; reassigning the same
                // value triggers neither.
                notifyItemChanged(old)
                notifyItemChanged(new)
            }
        }

        override fun convert(holder: BaseViewHolder, item: Item) {
            holder.setText(R.id.tvName, item.name)
            // The checked state is worked out at bind time from layoutPosition, so a row shows a
            // new selectedPosition only after it is rebound.
            holder.getView<CheckedTextView>(R.id.tvName).isChecked =
                    selectedPosition == holder.layoutPosition
        }
    }

    companion object {

        fun onItemClick(
            activity: LanguageSelectActivity,
            adapter: BaseQuickAdapter<*, *>, view: View, position: Int
        ) {
            // Tapping the row that is already selected does nothing. selectedPosition itself is
            // not updated here.
            if (activity.adapter.selectedPosition != position) {
                activity.applyLocale(activity.adapter.getItem(position).local)
            }
        }

        fun handleItemClick(
            activity: LanguageSelectActivity,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            onItemClick(activity, adapter, view, position)
        }
    }

}
