/*
 * Builds a menu screen as a vertical list of icon-and-text rows, each carrying a click action that
 * opens another activity or, in debug builds, runs a developer tool. onFinishSetup assembles the
 * rows and hands them to the adapter, while bindViews attaches that adapter to the recycler and
 * shows or hides the ad container depending on whether an ad provider exists for the current
 * config. The view binding comes from a delegate that onDestroyView resets, so binding is meant to
 * be read only while the fragment's view exists.
 */
package app.client.ui.views.callbacks.`val`

import android.content.Intent
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.checklist.ui.IconTextAdapter
import app.checklist.ui.IconTextItem

import app.storagestats.WebViewActivity

import app.ui.util.ViewBindingDelegate
import app.sdk.ads.core.common.util.Logger
import app.ui.util.PermissionHelper
import app.ui.util.ToastHelper

import sylano.ejzyk.frics.ratio.LanguageSelectActivity
import screens.common.views.ratio.ToolActivity

import app.ui.main.shared.viewmodel.AppViewModel
import app.core.base.viewmodel.LaunchViewModel as MenuViewModel

import app.ads.AdManager as AdProviderFactory
import core.app.App
import ralritro.rlmkexe.DialogHelper
import app.tools.MarkerFileHelper
import ralritro.rlmkexe.TextDecryptor as TextCrypto

import app.core.ui.base.BaseViewModelFragment

import outside.trigger.core.StringDecoder

import cleaner.feature.ui.databinding.AdListBinding as MenuFragmentBinding

import turbo.aka.megatron.R

class MainMenuFragment2 : BaseViewModelFragment<MenuViewModel>(
    R.layout.reQkztamo2lfmezq
) {

    /**
     * The provider is scoped to App.appContext rather than to this fragment, so the view model's
     * lifetime follows that owner; lazy means it is resolved on first use.
     */
    private val appViewModel: AppViewModel by lazy {
        ViewModelProvider(App.appContext).get(AppViewModel::class.java)
    }

    /**
     * Kept as its own field so onDestroyView can call reset on it; the binding property below
     * reads through this same delegate.
     */
    private val bindingDelegate = ViewBindingDelegate(MenuFragmentBinding::class.java)

    private val binding by bindingDelegate

    /**
     * Created once per fragment instance with the row layout, so the same adapter is reattached if
     * the view is recreated.
     */
    private val itemAdapter by lazy { IconTextAdapter(R.layout.reQkztamo2lfmfam) }

    /**
     * Each row's click lambda receives its own item as it, which the web rows use to pass their
     * own label along.
     */
    override fun onFinishSetup() {
        val items = mutableListOf(
            IconTextItem(
                iconRes = R.drawable.sDnmmEOtamo2dbknrmw,
                nameRes = R.string.sEsJstamo2slkdxw
            ) {
                // Both web rows pass two extras: a page string resource and the clicked row's name
                // from it.nameRes, so the opened screen gets the label of the row that was tapped.
                startActivity(Intent(requireActivity(), WebViewActivity::class.java).apply {
                    putExtra(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), getString(R.string.sEsJstamo2slkkxd))
                    putExtra(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), getString(it.nameRes))
                })
            },
            IconTextItem(
                iconRes = R.drawable.sDnmmEOtamo2dbknrdw,
                nameRes = R.string.sEsJstamo2slkdsm
            ) {
                startActivity(Intent(requireActivity(), WebViewActivity::class.java).apply {
                    putExtra(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), getString(R.string.sEsJstamo2slkknn))
                    putExtra(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), getString(it.nameRes))
                })
            },
            IconTextItem(
                iconRes = R.drawable.sDnmmEOtamo2dbknrms,
                nameRes = R.string.sfwtamo2slkckg
            ) {
                startActivity(Intent(requireActivity(), ToolActivity::class.java))
            },
            IconTextItem(
                iconRes = R.drawable.sDnmmEOtamo2dbknrlh,
                nameRes = R.string.sEsJstamo2slkdmy
            ){
                startActivity(Intent(requireActivity(), LanguageSelectActivity::class.java))
            }
        )

        // Extra rows are appended only when Logger.isDebug() is true, so the list has four rows
        // otherwise and seven in debug.
        if (Logger.isDebug()) {
            items.add(IconTextItem(
                iconRes = R.drawable.sDnmmEOtamo2dbknrlh,
                nameRes = R.string.sfwtamo2slkjhl
            ){
                // adsEnabled is cleared before the provider lookup, so it stays false even when
                // getAdProvider returns null and no inspector opens.
                App.appContext.adsEnabled = false

                AdProviderFactory.getAdProvider(appViewModel.currentConfig)?.let{
                    it.openAdInspector(requireContext(), StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                }
            })

            // Same action as the row above, under a different label.
            items.add(IconTextItem(
                iconRes = R.drawable.sDnmmEOtamo2dbknrlh,
                nameRes = R.string.sfwtamo2slkjht
            ){
                App.appContext.adsEnabled = false

                AdProviderFactory.getAdProvider(appViewModel.currentConfig)?.let{
                    it.openAdInspector(requireContext(), StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                }
            })

            items.add(IconTextItem(
                iconRes = R.drawable.sDnmmEOtamo2dbknrlh,
                nameRes = R.string.sfwtamo2slkjhw
            ){
                // Marker presence is checked once per click to pick the dialog's status text and
                // the negative button's label.
                val markerHelper = MarkerFileHelper()
                val markerFileStatus:String
                val markerFileAction:String
                if (markerHelper.isMarkerAbsent(requireContext())){
                    markerFileStatus = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                    markerFileAction = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                }
                else{
                    markerFileStatus = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                    markerFileAction = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                }
                // The message joins the decrypted text of this row's own name resource with the
                // status line, separated by a newline.
                DialogHelper.showDialog(
                    requireContext(),
                    msg = TextCrypto.decrypt(getString(R.string.sfwtamo2slkjhw))+"\n"+markerFileStatus,
                    positiveBtn = DialogHelper.DialogBtn(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())) {

                    },
                    negativeBtn = DialogHelper.DialogBtn(markerFileAction) {
                        // The first callback toggles the marker and the second shows a toast, so
                        // the marker changes only through this permission request.
                        App.requestPermission(
                            requireContext(),
                            StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                            PermissionHelper.getPermissions(),
                            {
                                markerHelper.toggleMarker(requireContext())
                            },
                            {
                                ToastHelper.showToast(
                                    requireContext(),
                                    getString(R.string.sEsJstamo2slkdqm)
                                )
                            }
                        )
                    }
                )
            })
        }

        // Replaces the adapter's contents with the rows built above.
        itemAdapter.setList(items)
    }

    override fun bindViews() {

        binding.recycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = itemAdapter
        }

        // With a provider, the container is shown and preloading is tied to the view lifecycle's
        // scope, so that work is cancelled when the view is destroyed; with none, the container is
        // hidden.
        AdProviderFactory.getAdProvider(appViewModel.currentConfig)?.let { adProvider ->
            binding.adContainer.visibility = View.VISIBLE

            adProvider.preloadContainerAd(
                binding.adContainer,
                viewLifecycleOwner.lifecycleScope
            )
        } ?: run {
            binding.adContainer.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reset runs after super so the binding for the destroyed view is not kept.
        bindingDelegate.reset()
    }
}
