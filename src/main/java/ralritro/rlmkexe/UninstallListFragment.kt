/*
 * Lists apps from AppListViewModel with one uninstall button per row, with selection turned off
 * and no delete confirmation. Tapping a button logs an event and starts a package-specific intent
 * through an activity-result launcher. When that screen returns, the list is reloaded. An observer
 * compares each new item count with the previous one and calls start() on a LifecycleCallbacks
 * host activity when the count changes.
 */
package ralritro.rlmkexe

import app.core.tipi.analytics.events.EventLogger
import app.core.tipi.analytics.events.TypedAnalyticsEvent as EventType
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appmanager.feature.apps.list.viewmodel.AppListViewModel
import app.storagestats.BaseSelectFragment
import outside.trigger.core.StringDecoder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.icon.PackageNameKey
import turbo.aka.megatron.R
import app.core.ui.common.StatusObserver as ViewStatusObserver
import core.app.App

class UninstallListFragment : BaseSelectFragment<ListItem, AppListViewModel>() {

    // Item count seen in the previous update
    private var lastSize = 0
    /**
     * Built lazily, so the adapter and its click listener are created once, when createAdapter
     * first asks for it.
     */
    val itemAdapter by lazy {
        ListAdapter().apply {
            setOnItemChildClickListener { _, _, position ->
                EventLogger.logTypedEvent(EventType.UNINSTALL_CLICK)
                // The "package:" scheme URI carries the package name of the row that was tapped.
                val uri: Uri = Uri.parse("package:" + getItem(position).packageName)
                val intent = Intent(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), uri)
                // The false call here and the true call in the result callback bracket the time
                // spent in the launched screen.
                App.logState(false, this@UninstallListFragment.tag.orEmpty())
                uninstallLauncher.launch(intent)
            }
        }
    }

    // Reloads the list once the launched screen returns
    private val uninstallLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Runs for every result, whatever its result code, so the list is reloaded even when
        // nothing changed.
        viewModel.loadApps(requireContext())
        App.logState(true, tag.orEmpty())
    }

    override fun onAfterBind() {
        super.onAfterBind()
        viewModel.getData().observe(getViewLifecycleOwner(), object : ViewStatusObserver<List<ListItem>?> {
            override fun onSuccess(data: List<ListItem>?, msg: String?) {
                val size = data?.size ?: 0
                // With lastSize 12 and a new size of 11, start() is called. The first load
                // (lastSize 0) and an unchanged count skip the call, and isAdded keeps
                // requireActivity from throwing once the fragment is detached.
                if (lastSize != 0 && lastSize != size && this@UninstallListFragment.isAdded) {
                    val requireActivity = requireActivity()
                    if (requireActivity is LifecycleCallbacks) {
                        (this@UninstallListFragment.requireActivity() as LifecycleCallbacks).start()
                    }
                }
                lastSize = size
            }

            override fun onLoading() {
            }

            override fun onError(data: List<ListItem>?, msg: String?) {
            }
        })
    }

    override fun getTitle(): String {
        return getString(R.string.sEsJstamo2slkdvq)
    }

    override fun isSelectionEnabled(): Boolean {
        return false
    }

    override fun confirmDelete(onConfirm: () -> Unit) {
    }

    override fun isPaddingRequired(): Boolean {
        return false
    }

    override fun createAdapter(): BaseSelectFragment.SimpleAdapter<ListItem> {
        return itemAdapter
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(requireContext())
    }

    class ListAdapter : BaseSelectFragment.SimpleAdapter<ListItem>(R.layout.reQkztamo2lfmfax) {
        init {
            // Registers the uninstall button so that its taps reach the child-click listener set
            // up in itemAdapter, along with the row position.
            addChildClickViewIds(R.id.tvUninstall)
        }

        override fun convert(holder: BaseViewHolder, item: ListItem) {
            holder.setText(R.id.tvName, item.name)
            val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
            // Loads the icon from a package-name key rather than a URL, with disk caching turned
            // off so icons are never written to Glide's disk cache.
            Glide.with(ivIcon)
                .load(PackageNameKey(item.packageName))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(ivIcon)
        }
    }
}
