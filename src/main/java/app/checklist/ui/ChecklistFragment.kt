/*
 * Shows seven icon-and-label rows whose labels come from string resources run through
 * Crypto.decrypt, and marks rows finished as a Lottie animation plays. Each progress tick turns
 * the animation fraction into a row index, flips that row's flag and redraws it. When the
 * animation ends, the fragment shows a rewarded ad if the activity-scoped view model has an
 * adProvider, and otherwise goes straight on; both paths register a resume observer. On a later
 * resume, that observer hands a Bundle to the host activity when the host implements
 * BundleCallback.
 */
package app.checklist.ui

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.main.ui.compress.image.AdViewModel as AppAdsViewModel
import app.core.tipi.analytics.events.EventLogger as Analytics
import app.core.tipi.analytics.events.TypedAnalyticsEvent
import ralritro.rlmkexe.TextDecryptor as Crypto
import app.utils.LottieAnimator as LottieAnimationBuilder
import cleaner.booster.ui.databinding.ListStateBinding as ChecklistBinding
import outside.trigger.core.StringDecoder
import com.chad.library.adapter.base.BaseQuickAdapter
import app.core.ui.base.BaseViewModelFragment
import app.sdk.ads.core.common.util.BundleCallback
import app.ui.util.ViewBindingDelegate
import app.ui.util.ViewUtils
import appkit.common.ui.view.widget.LoadingImageView as ProgressImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import turbo.aka.megatron.R
import java.lang.ref.WeakReference

class ChecklistFragment : BaseViewModelFragment<AppAdsViewModel>(R.layout.reQkztamo2lfmf__) {

    private val binding by ViewBindingDelegate(ChecklistBinding::class.java)
    /**
     * The adapter is lazy, so onFinishSetup and bindViews share one instance whichever of them
     * runs first.
     */
    private val itemAdapterLazy = lazy { ItemAdapter() }
    /**
     * Stays null unless the host context implements BundleCallback, and then every deliverState
     * call is skipped.
     */
    private var listener: BundleCallback? = null
    override fun onFinishSetup() {
        val names = listOf(
            Crypto.decrypt(getString(R.string.sfwtamo2slkdfk)),
            Crypto.decrypt(getString(R.string.sfwtamo2slkdfm)),
            Crypto.decrypt(getString(R.string.sfwtamo2slkdft)),
            Crypto.decrypt(getString(R.string.sfwtamo2slkdfv)),
            Crypto.decrypt(getString(R.string.sfwtamo2slkdfy)),
            Crypto.decrypt(getString(R.string.sfwtamo2slkdgb)),
            Crypto.decrypt(getString(R.string.sfwtamo2slkdge)),
        )
        // Names and drawables are paired by position, so the drawable list must be at least as
        // long as names or the [i] lookup throws IndexOutOfBoundsException.
        getItemAdapter().setList(
            names.indices.map { i ->
                Item(
                    listOf(
                        R.drawable.sDnmmEOtamo2dbknrdm,
                        R.drawable.sDnmmEOtamo2dbknrkx,
                        R.drawable.sDnmmEOtamo2dbknrnb,
                        R.drawable.sDnmmEOtamo2dbknrfh,
                        R.drawable.sDnmmEOtamo2dbknrfi,
                        R.drawable.sDnmmEOtamo2dbknrdh,
                        R.drawable.sDnmmEOtamo2dbknrmj
                    )[i],
                    names[i]
                )
            }
        )
    }

    override fun bindViews() {
        val textView = binding.textView
        textView.text = Crypto.decrypt(textView.context.getString(R.string.sfwtamo2slkdgi))
        Analytics.logTypedEvent(TypedAnalyticsEvent.CHECKLIST)
        LottieAnimationBuilder(binding.lottieView)
            .withLifecycle(viewLifecycleOwner.lifecycle)
            .withAnimationName(getString(R.string.sEsJstamo2slkkil))
            .withImageFolder(getString(R.string.sEsJstamo2slkkiq))
            .withProgressListener {
                // Maps animation progress (0..1) onto the item indices.
                val nextIndex = (getItemAdapter().data.lastIndex * it).toInt()
                // With seven items lastIndex is 6: progress 0.5 gives 3, and only progress 1.0
                // reaches 6 because toInt truncates. Each tick marks only the single row at that
                // index.
                getItemAdapter().markItemFinished(nextIndex)
            }
            .withEndAction {
                val adProvider = viewModel.adProvider
                // With no ad provider, the observer is registered at once. Otherwise it is
                // registered only when showRewarded invokes the callback.
                if (adProvider == null) {
                    registerResumeObserver()
                } else {
                    adProvider.showRewarded(WeakReference(requireActivity())) {
                        registerResumeObserver()
                    }
                }
            }
            .build()
        with(binding.recycler) {
            ViewUtils.disableChangeAnimations(this)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = getItemAdapter()
        }
    }

    /**
     * Supplies the activity as the ViewModelStoreOwner, so the view model belongs to the activity
     * rather than to this fragment.
     */
    override fun getViewModelStoreOwner(): ViewModelStoreOwner {
        return requireActivity()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BundleCallback) listener = context
    }

    private fun getItemAdapter(): ItemAdapter = itemAdapterLazy.value

    /**
     * isFinished is mutable so markItemFinished can set it in place. No shown code sets it back to
     * false.
     */
    data class Item(val iconRes: Int, val name: String, var isFinished: Boolean = false)

    class ItemAdapter :
        BaseQuickAdapter<Item, BaseViewHolder>(R.layout.reQkztamo2lfmfae) {
        override fun convert(holder: BaseViewHolder, item: Item) {
            holder.setImageResource(R.id.ivIcon, item.iconRes)
                .setText(R.id.tvName, item.name)
                .getView<ProgressImageView>(R.id.progressImageView)
                .setFinished(item.isFinished)
        }

        fun markItemFinished(index: Int) {
            // Rejects out-of-range indices. With an empty list, lastIndex is -1, so progress 0.5
            // gives 0, which is not below itemCount 0.
            if (index in 0 until itemCount) {
                getItem(index).isFinished = true
                notifyItemChanged(index)
            }
        }

    }

    private fun registerResumeObserver() {
        // viewLifecycleOwner throws IllegalStateException when the fragment has no view, which
        // lands in onFailure.
        runCatching {
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    // The observer is never removed, so every later resume builds a new Bundle and
                    // delivers it again while the fragment is added.
                    if (isAdded) listener?.deliverState(Bundle().apply {
                        this.putBoolean(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), true)
                        this.putString(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                    })
                }
            })
        }.onFailure {
            // If registering the observer fails, notify the listener right away.
            listener?.deliverState(null)
        }
    }


}
