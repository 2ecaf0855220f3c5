/*
 * Builds the main menu screen: a two-column grid of feature entries plus, when App.isAllowed() is
 * true, a second vertical list of extra entries. It also shows a preloaded ad container when an ad
 * provider is available. bindViews attaches the grid adapter and the ad container, and
 * onFinishSetup then builds MyItem lists and hands them to the two adapters. Each MyItem carries
 * its own click lambda, so both adapters only resolve the tapped item and call it. The view
 * binding lives in a delegate that is reset in onDestroyView, so binding may only be read while
 * the view exists.
 */
package app.client.ui.views.callbacks.`val`

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.tipi.analytics.events.EventLogger as Analytics
import app.core.tipi.analytics.events.TypedAnalyticsEvent as EventType
import aspect.layout.frame.ratio.RatioActivity
import app.core.ui.base.BaseViewModelFragment
import appcore.ui.main.databinding.ScrollListBinding as MainMenuBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import outside.trigger.core.GalleryHostActivity
import app.ads.AdManager as AdProviders
import core.app.App
import ralritro.rlmkexe.TextDecryptor as StringCipher
import app.feature.ui.dialog.common.HomeActivity
import app.junk.clean.ui.OnboardingActivity
import app.feature.scan.pages.ui.PageHostActivity
import app.core.main.common.ScanActivity
import app.ui.main.shared.viewmodel.AppViewModel
import app.main.ui.compress.image.JunkSizeViewModel
import outside.trigger.core.StringDecoder
import outside.trigger.core.HomeFragment
import ralritro.rlmkexe.TaskListActivity
import turbo.aka.megatron.R
import app.junk.clean.ui.MainActivity
import app.ui.util.PermissionHelper
import app.ui.util.ToastHelper
import app.ui.util.ViewBindingDelegate
import screens.onboarding.wizard.steps.OnboardingHostFragment

internal class MainMenuFragment :
    BaseViewModelFragment<JunkSizeViewModel>(R.layout.reQkztamo2lfmf_x) {

    /**
     * Obtained from a ViewModelProvider keyed on App.appContext rather than this fragment, so the
     * instance is shared beyond this screen; lazy, so it is first created when bindViews reads
     * currentConfig.
     */
    val appViewModel by lazy {
        ViewModelProvider(App.appContext).get(AppViewModel::class.java)
    }

    /**
     * Returns the hosting activity as the store owner, so a view model obtained through it is
     * scoped to the activity rather than to this fragment.
     */
    override fun getViewModelStoreOwner(): ViewModelStoreOwner = requireActivity()

    /**
     * Kept as a separate field so onDestroyView can call reset on it; binding goes through this
     * delegate.
     */
    private val bindingDelegate = ViewBindingDelegate(MainMenuBinding::class.java)

    val binding: MainMenuBinding by bindingDelegate

    /**
     * The grid has 2 columns, so type-0 tiles sit two per row while type-1 rows span the full
     * width (see isFixedViewType).
     */
    override fun bindViews() {
        binding.recycler.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = itemAdapter
        }

        val adManager = AdProviders.getAdProvider(appViewModel.currentConfig)

        // With no provider the container is collapsed with GONE so it takes no space; otherwise
        // the ad is preloaded in viewLifecycleOwner's scope, which is cancelled when the view is
        // destroyed rather than when the fragment is.
        if (adManager == null) {
            binding.adContainer.visibility = View.GONE
        } else {
            binding.adContainer.visibility = View.VISIBLE
            adManager.preloadContainerAd(binding.adContainer, viewLifecycleOwner.lifecycleScope)
        }
    }

    override fun onAfterBind() {
    }


    /**
     * itemType selects the row layout in MyItemAdapter (0 for grid tiles, 1 for full-width rows);
     * MyItemAdapter1 ignores it. onClick receives the item that was tapped.
     */
    class MyItem(
        override val itemType: Int,
        val iconRes: Int,
        val titleRes: Int,
        val onClick: (MyItem) -> Unit,
    ) : MultiItemEntity {
       companion object {
       }
    }
    val itemAdapter by lazy {
        MyItemAdapter().apply {
            // Looks up the tapped item by position and runs its own onClick, so all navigation
            // logic stays in the item definitions in onFinishSetup.
            setOnItemClickListener { adapter, view, position ->
                val item = getItem(position)
                item.onClick.invoke(item)
            }
        }
    }

    /**
     * Lazy, so this adapter is only created when the allowed branch of onFinishSetup uses it.
     */
    val secondItemAdapter by lazy {
        MyItemAdapter1().apply {
            setOnItemClickListener { adapter, view, position ->
                val item = getItem(position)
                item.onClick.invoke(item)
            }
        }
    }

    /**
     * Builds the menu data; setList replaces any earlier contents, so running this again does not
     * duplicate entries.
     */
    override fun onFinishSetup() {
        val items = mutableListOf(
            MyItem(
                itemType = 0,
                iconRes = R.drawable.sDnmmEOtamo2dbknrmq,
                titleRes = R.string.sEsJstamo2slkdsq
            ) {
                // Two handlers are passed after the permission set: the first logs the event and
                // opens the screen, and the trailing lambda shows the shared toast message
                // instead.
                App.requestPermission(requireContext(), StringDecoder.decodeString(
                                            byteArrayOf(),
                                            byteArrayOf()), PermissionHelper.storagePermissions(
                                        ), {
                    Analytics.logTypedEvent(EventType.FILES)
                    startActivity(Intent(requireActivity(), GalleryHostActivity::class.java))
                }) {
                    ToastHelper.showToast(
                        requireContext(),
                        getString(R.string.sEsJstamo2slkdqm)
                    )
                }
            },

            MyItem(
                itemType = 0,
                iconRes = R.drawable.sDnmmEOtamo2dbknriq,
                titleRes = R.string.sEsJstamo2slkdnn
            ) {
                // Same pattern as the first tile, but with PermissionHelper.readStoragePermissions
                // instead of storagePermissions.
                App.requestPermission(requireContext(), StringDecoder.decodeString(
                                            byteArrayOf(),
                                            byteArrayOf()), PermissionHelper.readStoragePermissions(
                                        ), {
                    Analytics.logTypedEvent(EventType.ONBOARDING)
                    startActivity(Intent(requireActivity(), OnboardingActivity::class.java))
                }) {
                    ToastHelper.showToast(
                        requireContext(),
                        getString(R.string.sEsJstamo2slkdqm)
                    )
                }
            },

            MyItem(
                itemType = 0,
                iconRes = R.drawable.sDnmmEOtamo2dbknrna,
                titleRes = R.string.sTZRjaitamo2slkdlc
            ) {
                App.requestPermission(requireContext(), StringDecoder.decodeString(
                                            byteArrayOf(),
                                            byteArrayOf()), PermissionHelper.storagePermissions(
                                        ), {
                    Analytics.logTypedEvent(EventType.MAIN)
                    startActivity(Intent(requireActivity(), RatioActivity::class.java))
                }) {
                    ToastHelper.showToast(
                        requireContext(),
                        getString(R.string.sEsJstamo2slkdqm)
                    )
                }
            },

            MyItem(
                itemType = 0,
                iconRes = R.drawable.sDnmmEOtamo2dbknrfw,
                titleRes = R.string.sEsJstamo2slkdvq
            ) {
                // The only base tile with no permission request; it logs and navigates directly.
                Analytics.logTypedEvent(EventType.WELCOME)
                startActivity(Intent(requireActivity(), TaskListActivity::class.java))
            }
        )
        // Example: when allowed, the grid gets the 4 tiles plus 3 full-width rows (7 items) and
        // the second list gets 4 rows. When not allowed, the grid has only the 4 tiles and the
        // second list is hidden.
        if (App.isAllowed()) {
            items.add(
                MyItem(
                    itemType = 1,
                    iconRes = R.drawable.sDnmmEOtamo2dbknrer,
                    titleRes = R.string.sfwtamo2slkddh
                ) {
                    Analytics.logTypedEvent(EventType.SCAN_FRAGMENT)
                    startActivity(Intent(requireActivity(), HomeFragment::class.java))
                }
            )

            items.add(
                MyItem(
                    itemType = 1,
                    iconRes = R.drawable.sDnmmEOtamo2dbknrgn,
                    titleRes = R.string.sfwtamo2slkclj
                ) {
                    Analytics.logTypedEvent(EventType.TASK_LIST)
                    startActivity(Intent(requireActivity(), TaskListActivity::class.java))
                }
            )

            items.add(
                MyItem(
                    itemType = 1,
                    iconRes = R.drawable.sDnmmEOtamo2dbknrhn,
                    titleRes = R.string.sfwtamo2slkcvk
                ) {
                    // Uses requestWithCallbacks, which takes no permission set; the first lambda
                    // opens the screen and the trailing one shows the toast.
                    App.requestWithCallbacks(requireContext(), StringDecoder.decodeString(
                                                    byteArrayOf(),
                                                    byteArrayOf()), {
                        Analytics.logTypedEvent(EventType.SCAN_ACTIVITY)
                        startActivity(Intent(requireActivity(), ScanActivity::class.java))
                    }) {
                        ToastHelper.showToast(
                            requireContext(),
                            getString(R.string.sEsJstamo2slkdqm)
                        )
                    }
                }
            )

            // These entries go to recycler1 through secondItemAdapter, not the grid, even though
            // they also use itemType 1.
            val items2 = mutableListOf(
                MyItem(
                    itemType = 1,
                    iconRes = R.drawable.sDnmmEOtamo2dbknrlr,
                    titleRes = R.string.sfwtamo2slkczk
                ) {
                    Analytics.logTypedEvent(EventType.WELCOME_ALT)
                    startActivity(Intent(requireActivity(), OnboardingHostFragment::class.java))
                },
                MyItem(
                    itemType = 1,
                    iconRes = R.drawable.sDnmmEOtamo2dbknrnc,
                    titleRes = R.string.sfwtamo2slkczs
                ) {
                    Analytics.logTypedEvent(EventType.ITEM_LIST)
                    startActivity(Intent(requireActivity(), HomeActivity::class.java))
                },
                MyItem(
                    itemType = 1,
                    iconRes = R.drawable.sDnmmEOtamo2dbknrjg,
                    titleRes = R.string.sfwtamo2slkczq
                ) {
                    Analytics.logTypedEvent(EventType.TUTORIAL)
                    startActivity(Intent(requireActivity(), MainActivity::class.java))
                },
                MyItem(
                    itemType = 1,
                    iconRes = R.drawable.sDnmmEOtamo2dbknrmd,
                    titleRes = R.string.sfwtamo2slkdh_
                ) {
                    Analytics.logTypedEvent(EventType.PAGE_HOST)
                    startActivity(Intent(requireActivity(), PageHostActivity::class.java))
                }
            )


            // recycler1 is only made visible and given a layout manager and adapter in this
            // branch; otherwise it stays GONE with no adapter.
            binding.recycler1.visibility = View.VISIBLE
            binding.recycler1.layoutManager = LinearLayoutManager(requireContext())
            binding.recycler1.adapter = secondItemAdapter

            secondItemAdapter.setList(items2)
        } else {

            binding.recycler1.visibility = View.GONE

        }

        // Called last, so the grid receives the base tiles together with any rows appended in the
        // allowed branch.
        itemAdapter.setList(items)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super so the binding stays readable during the base class teardown, then is
        // dropped so the destroyed view hierarchy is not kept alive.
        bindingDelegate.reset()
    }

    /**
     * Grid adapter that maps each itemType to its own row layout.
     */
    class MyItemAdapter : BaseMultiItemQuickAdapter<MyItem, BaseViewHolder>() {
        init {
            // Type 0 and type 1 each get a separate layout; both must contain ivIcon and tvName
            // for convert to fill them.
            addItemType(0, R.layout.reQkztamo2lfmf_r)
            addItemType(1, R.layout.reQkztamo2lfmezl)
        }

        /**
         * The title shown is the resource string passed through StringCipher.decrypt, not the raw
         * resource text.
         */
        override fun convert(holder: BaseViewHolder, item: MyItem) {
            holder
                .setImageResource(R.id.ivIcon, item.iconRes)
                .setText(R.id.tvName, StringCipher
                            .decrypt(holder.itemView.context.getString(
                                                        item.titleRes))
                )
        }

        /**
         * Reporting type 1 as fixed makes the library give those rows the full span of the grid,
         * while type-0 tiles take one of the two columns.
         */
        override fun isFixedViewType(itemType: Int): Boolean =
            itemType == 1
    }

    /**
     * Single-layout adapter for the vertical list; every item uses the same row layout regardless
     * of itemType.
     */
    class MyItemAdapter1 : BaseQuickAdapter<MyItem, BaseViewHolder>(R.layout.reQkztamo2lfmfaz) {
        override fun convert(holder: BaseViewHolder, item: MyItem) {
            holder
                .setImageResource(R.id.ivIcon, item.iconRes)
                .setText(R.id.tvName, StringCipher
                            .decrypt(holder.itemView.context.getString(item.titleRes))
                )
                .setGone(R.id.lineView, holder.adapterPosition == itemCount - 1)

        }
    }

}
