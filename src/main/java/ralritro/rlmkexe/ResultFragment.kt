package ralritro.rlmkexe

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import exitflow.app.screen.main.FeatureFlags
import exitflow.app.screen.main.IntentRouter

import com.chad.library.adapter.base.BaseQuickAdapter

import app.core.tipi.analytics.events.EventLogger as Analytics
import app.core.tipi.analytics.events.TypedAnalyticsEvent

import core.app.App
import app.ads.AdManager as AdProviderFactory

import app.ui.main.shared.viewmodel.AppViewModel
import app.core.base.viewmodel.LaunchViewModel as ResultViewModel
import app.cleaner.feature.storage.scan.FileScanner as ScanViewModel

import java.lang.ref.WeakReference

import app.ui.util.ViewBindingDelegate

import kotlin.random.Random

import app.feature.scan.pages.ui.FlagListener

import app.core.ui.base.BaseViewModelFragment

import outside.trigger.core.StringDecoder

import app.feature.ui.databinding.RecyclerTitleBarBinding as FragmentResultBinding
import cleaner.feature.ui.databinding.AdResultBinding as HeaderResultBinding

/**
 * Screen that shows a titled list of action cards under a header view. Values read from the
 * arguments in onCreate decide which cards onFinishSetup adds and which header text bindViews
 * picks. bindViews also asks the ad provider to load a native ad into that header.
 */
class ResultFragment : BaseViewModelFragment<ResultViewModel>(
    turbo.aka.megatron.R.layout.reQkztamo2lfmezv,
) {
    /**
     * Resolved through a ViewModelProvider scoped to App.appContext rather than to this fragment,
     * so it is shared with any other code that uses the same owner. Being lazy, it is created on
     * first use, which here is when mAdProvider reads currentConfig.
     */
    private val appViewModel by lazy {
        ViewModelProvider(App.appContext)[
            AppViewModel::class.java,
        ]
    }

    /**
     * Scoped to the same App.appContext owner as appViewModel, so it is the same ScanViewModel
     * instance that other callers of that owner get. Only the file-size card in onFinishSetup
     * reads it, through totalSize().
     */
    private val scanViewModel by lazy {
        ViewModelProvider(App.appContext)[
            ScanViewModel::class.java,
        ]
    }

    // Returns the simple class name written twice, or the empty name unchanged.
    private fun doubledClassName(): String {
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }

    // Filler helper without any effect on state.
    fun padCall() {
        doubledClassName()
        var i = 0
        while (i < 62) {
            val i1 = i + 1
            i = i1
        }
    }

    // Filler helper without any effect on state.
    private fun pad() {
        padCall()
        var i = 0
        while (i < 48) {
            val i1 = i + 1
            i = i1
        }
    }

    /**
     * Builds a card description by taking the resource text for resId, passing it through
     * TextDecryptor.decrypt to get a format template, and putting value into it. The first
     * occurrence of value is then styled red, bold and 1.2 times larger. For example, a template
     * "Free %s now" with value "12 MB" gives "Free 12 MB now", with highlightIndex 5 and spans
     * over characters 5 up to 10. The padCall and doubledClassName calls in between do not affect
     * the returned text.
     */
    fun buildHighlightedText(@StringRes resId: Int, value: String): CharSequence {
        padCall()
        val string = getString(resId)
        padCall()
        padCall()
        doubledClassName()
        padCall()
        doubledClassName()
        padCall()
        doubledClassName()
        // value is substituted into the decrypted text, not into the raw resource string, so
        // placeholders must be present after decryption.
        val template = TextDecryptor.decrypt(string)
        padCall()
        padCall()
        pad()
        // value is the only format argument, and String.format uses the default locale.
        val highlightStart =
            String.format(
            template,
            value,
        )
        pad()
        padCall()
        doubledClassName()
        padCall()
        pad()
        padCall()
        doubledClassName()
        pad()
        pad()
        val spannableString = SpannableString(highlightStart)
        pad()
        pad()
        doubledClassName()
        // indexOf returns the first match, so if the template's fixed text already contains value
        // earlier, that earlier copy is the one styled. If the formatted text does not contain
        // value at all, this is -1, and setSpan rejects the negative start with an exception.
        val highlightIndex = highlightStart.indexOf(value)
        padCall()
        doubledClassName()
        padCall()
        val valueEnd = value.length
        padCall()
        // All three spans share the same start and end, so their styles stack on the same
        // characters. EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge from taking the
        // style.
        spannableString.setSpan(
            ForegroundColorSpan(
            Color.RED,
        ),
            highlightIndex,
            highlightIndex + valueEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        padCall()
        padCall()
        pad()
        padCall()
        spannableString.setSpan(
            StyleSpan(
            android.graphics.Typeface.BOLD,
        ),
            highlightIndex,
            highlightIndex + valueEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        doubledClassName()
        doubledClassName()
        pad()
        doubledClassName()
        doubledClassName()
        padCall()
        doubledClassName()
        spannableString.setSpan(
            RelativeSizeSpan(
            1.2f,
        ),
            highlightIndex,
            highlightIndex + valueEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        padCall()
        pad()
        return spannableString
    }

    /**
     * Logs one of two click events, chosen by isPremium. Every card's onClick calls this before
     * launching its screen, so the event is logged before navigation starts.
     */
    private fun applyPremiumState() {
        padCall()
        padCall()
        if (isPremium) {
            pad()
            pad()
            doubledClassName()
            doubledClassName()
            pad()
            padCall()
            Analytics.logTypedEvent(
                TypedAnalyticsEvent.RESULT_ITEM_CLICK_PREMIUM,
            )
            pad()
            doubledClassName()
            padCall()
        } else {
            padCall()
            pad()
            Analytics.logTypedEvent(TypedAnalyticsEvent.RESULT_ITEM_CLICK)
            pad()
        }
    }

    /**
     * One card row. desc is the only mutable field and may be null. onClick runs when the row's
     * btnOk is tapped, through the child-click listener set in bindViews.
     */
    data class Item(
        val imgRes: Int,
        val name: String,
        var desc: CharSequence?,
        val btn: String,
        val onClick: () -> Unit,
    )

    /**
     * Binds each Item into the row layout. Registering btnOk in init is what lets
     * setOnItemChildClickListener fire for that button, so only the button runs an item's onClick,
     * not the whole row.
     */
    class ItemAdapter : BaseQuickAdapter<Item, BaseViewHolder>(turbo.aka.megatron.R.layout.reQkztamo2lfmfcb) {
        init {
            addChildClickViewIds(turbo.aka.megatron.R.id.btnOk)
        }

        /**
         * Each BaseViewHolder setter returns the holder, which lets the calls chain. desc is a
         * nullable CharSequence and is passed to setText as it is.
         */
        override fun convert(holder: BaseViewHolder, item: Item) {
            holder.setImageResource(turbo.aka.megatron.R.id.ivIcon, item.imgRes)
                .setText(turbo.aka.megatron.R.id.tvName, item.name)
                .setText(turbo.aka.megatron.R.id.tvDesc, item.desc)
                .setText(turbo.aka.megatron.R.id.btnOk, item.btn)
        }
    }

    /**
     * Compared by exact string equality against decrypted resource titles in onFinishSetup and
     * bindViews, so it must equal the decrypted text character for character to match. It is null
     * when no arguments were set.
     */
    private var title: String? = null
    /**
     * When true, bindViews takes the first header-text branch, ahead of any message.
     */
    private var isResultMode: Boolean = false
    /**
     * Shown as header text only when isResultMode is false and this is neither null nor blank.
     */
    private var message: String? = null
    /**
     * Selects the premium or regular click event in applyPremiumState, and alone decides whether
     * bindViews logs RESULT_SHOW.
     */
    private var isPremium: Boolean = false
    private val binding by ViewBindingDelegate(FragmentResultBinding::class.java)
    /**
     * Inflated on first access, which happens in bindViews. The same view is then reused for the
     * lifetime of this fragment instance.
     */
    private val headerBinding by lazy { HeaderResultBinding.inflate(layoutInflater) }
    private val itemAdapter by lazy { ItemAdapter() }
    /**
     * Created once, from the currentConfig that appViewModel has at first access. bindViews reads
     * it only through safe calls, so a null provider skips all ad work.
     */
    private val mAdProvider by lazy {
        AdProviderFactory.getAdProvider(appViewModel.currentConfig)
    }

    /**
     * Copies the four argument values into fields. If arguments is null, the fields keep their
     * defaults of null, false, null and false. A missing key gives null from getString and false
     * from getBoolean.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        padCall()
        padCall()
        arguments?.let { args ->
            pad()
            pad()
            pad()
            padCall()
            padCall()
            pad()
            padCall()
            pad()
            title =
                args.getString(
                StringDecoder.decodeString(
                byteArrayOf(0x1D, 0x07, 0x19, 0x0E, 0x03, 0x56),
                byteArrayOf(0),
            ),
            )
            pad()
            doubledClassName()
            padCall()
            padCall()
            isResultMode = args.getBoolean(
                StringDecoder.decodeString(
                byteArrayOf(0x1D, 0x07, 0x19, 0x0E, 0x03, 0x55),
                byteArrayOf(0),
            ),
            )
            pad()
            pad()
            padCall()
            doubledClassName()
            pad()
            message = args.getString(
                StringDecoder.decodeString(
                byteArrayOf(0x1D, 0x07, 0x19, 0x0E, 0x03, 0x54),
                byteArrayOf(0),
            ),
            )
            padCall()
            doubledClassName()
            pad()
            isPremium = args.getBoolean(
                StringDecoder.decodeString(
                byteArrayOf(),
                byteArrayOf(),
            ),
            )
            pad()
        }
    }

    /**
     * Fills the card list in a fixed order. Four cards need App.isAllowed(). Three of those four
     * are also skipped when title equals that card's own decrypted name. The login, settings and
     * contacts cards are always added. The last card also needs FeatureFlags.isEnabled(). setList
     * at the end hands the whole list to the adapter in one step.
     */
    override fun onFinishSetup() {
        val itemList = mutableListOf<Item>()
        if (App.isAllowed()) {
            val txtMyFiles = TextDecryptor.decrypt(
                requireContext().getString(
                    turbo.aka.megatron.R.string.sfwtamo2slkcnm,
                ),
            )
            // Leaves out the card whose decrypted name matches the screen title.
            if (txtMyFiles != title) {
                val totalSize = scanViewModel.totalSize()
                val fileSizeStr =
                    SizeFormatter.formatSize(totalSize)
                // Below the byte threshold from SizeUnits.kbToBytes(10), the description gets an
                // empty string instead of the formatted size.
                val fileSize =
                    if (totalSize < SizeUnits.kbToBytes(10)) "" else fileSizeStr
                val name =
                    TextDecryptor.decrypt(requireContext().getString(turbo.aka.megatron.R.string.sfwtamo2slkcnm))
                val buildSp = buildHighlightedText(turbo.aka.megatron.R.string.sfwtamo2slkcnn, fileSize)
                val btnText =
                    TextDecryptor.decrypt(getString(turbo.aka.megatron.R.string.sfwtamo2slkcrn))
                itemList.add(
                    Item(
                        imgRes = turbo.aka.megatron.R.drawable.sDnmmEOtamo2dbknrik,
                        name = name,
                        desc = buildSp,
                        btn = btnText,
                    ) {
                        // The lambda calls requireContext when the button is tapped, not when the
                        // list is built. That call throws if the fragment is no longer attached at
                        // that moment.
                        applyPremiumState()
                        IntentRouter.launchFlagged(
                            requireContext(),
                        )
                    },
                )
            }
        }
        if (App.isAllowed()) {
            val profileName =
                TextDecryptor.decrypt(requireContext().getString(turbo.aka.megatron.R.string.sfwtamo2slkcra))
            val highlight =
                TextDecryptor.decrypt(requireContext().getString(turbo.aka.megatron.R.string.sfwtamo2slkcri))
            val buildSp = buildHighlightedText(turbo.aka.megatron.R.string.sfwtamo2slkcrf, highlight)
            val profileBtn = TextDecryptor.decrypt(getString(turbo.aka.megatron.R.string.sfwtamo2slkded))
            itemList.add(
                Item(
                    imgRes = turbo.aka.megatron.R.drawable.sDnmmEOtamo2dbknrfg,
                    name = profileName,
                    desc = buildSp,
                    btn = profileBtn,
                ) {
                    applyPremiumState()
                    IntentRouter
                        .launchProfile(requireContext())
                },
            )
        }
        if (App.isAllowed()) {
            val appsTitle =
                TextDecryptor.decrypt(getString(turbo.aka.megatron.R.string.sfwtamo2slkcmn))
            // Same rule as the first card: skipped when its decrypted title equals title.
            if (appsTitle != title) {
                AppStats.getAppCount()
                val highlight =
                    TextDecryptor.decrypt(getString(turbo.aka.megatron.R.string.sfwtamo2slkcmy))
                val name =
                    TextDecryptor.decrypt(getString(turbo.aka.megatron.R.string.sfwtamo2slkcmn))
                val buildSp = buildHighlightedText(turbo.aka.megatron.R.string.sfwtamo2slkcmt, highlight)
                val btnText =
                    TextDecryptor.decrypt(getString(turbo.aka.megatron.R.string.sfwtamo2slkd_f))
                itemList.add(
                    Item(
                        imgRes = turbo.aka.megatron.R.drawable.sDnmmEOtamo2dbknrfm,
                        name = name,
                        desc = buildSp,
                        btn = btnText,
                    ) {
                        applyPremiumState()
                        IntentRouter
                            .launchHelp(requireContext())
                    },
                )
            }
        }
        if (App.isAllowed()) {
            val sectionTitle =
                TextDecryptor.decrypt(getString(turbo.aka.megatron.R.string.sfwtamo2slkcn_))
            // Same title check, this time against the decrypted string that is also used as the
            // card name.
            if (sectionTitle != title) {
                val name =
                    TextDecryptor.decrypt(getString(turbo.aka.megatron.R.string.sfwtamo2slkcn_))
                val highlight =
                    TextDecryptor.decrypt(getString(turbo.aka.megatron.R.string.sfwtamo2slkcni))
                val buildSp = buildHighlightedText(turbo.aka.megatron.R.string.sfwtamo2slkcne, highlight)
                val btnText = TextDecryptor.decrypt(getString(turbo.aka.megatron.R.string.sfwtamo2slkd_f))
                itemList.add(
                    Item(
                        imgRes = turbo.aka.megatron.R.drawable.sDnmmEOtamo2dbknrjl,
                        name = name,
                        desc = buildSp,
                        btn = btnText,
                    ) {
                        applyPremiumState()
                        IntentRouter
                            .launchHome(requireContext())
                    },
                )
            }
        }
        // Unlike the earlier cards, these resource strings go through getString alone, with no
        // TextDecryptor step. They are still formatted by buildHighlightedText, which does decrypt
        // its template.
        val loginName = getString(turbo.aka.megatron.R.string.sTZRjaitamo2slkdjm)
        val loginHighlight = getString(turbo.aka.megatron.R.string.sTZRjaitamo2slkdjx)
        val buildSp =
            buildHighlightedText(turbo.aka.megatron.R.string.sTZRjaitamo2slkdjt, loginHighlight)
        // The login, settings, contacts and location cards all use the same button text resource.
        val loginBtn = getString(turbo.aka.megatron.R.string.sEsJstamo2slkdnx)
        itemList.add(
            Item(
                imgRes = turbo.aka.megatron.R.drawable.sDnmmEOtamo2dbknrkg,
                name = loginName,
                desc = buildSp,
                btn = loginBtn,
            ) {
                applyPremiumState()
                IntentRouter
                    .launchLogin(requireContext())
            },
        )
        val settingsName = getString(turbo.aka.megatron.R.string.sTZRjaitamo2slkdk_)
        val settingsHighlight = getString(turbo.aka.megatron.R.string.sTZRjaitamo2slkdkc)
        val settingsDesc = buildHighlightedText(turbo.aka.megatron.R.string.sTZRjaitamo2slkdkb, settingsHighlight)
        val settingsBtn = getString(turbo.aka.megatron.R.string.sEsJstamo2slkdnx)
        itemList.add(
            Item(
                imgRes = turbo.aka.megatron.R.drawable.sDnmmEOtamo2dbknrev,
                name = settingsName,
                desc = settingsDesc,
                btn = settingsBtn,
            ) {
                applyPremiumState()
                IntentRouter
                    .launchSettings(requireContext())
            },
        )
        val contactsName = getString(turbo.aka.megatron.R.string.sTZRjaitamo2slkdim)
        val contactsHighlight = getString(turbo.aka.megatron.R.string.sTZRjaitamo2slkdiy)
        val contactsDesc =
            buildHighlightedText(turbo.aka.megatron.R.string.sTZRjaitamo2slkdit, contactsHighlight)
        val contactsBtn = getString(turbo.aka.megatron.R.string.sEsJstamo2slkdnx)
        itemList.add(
            Item(
                imgRes = turbo.aka.megatron.R.drawable.sDnmmEOtamo2dbknrir,
                name = contactsName,
                desc = contactsDesc,
                btn = contactsBtn,
            ) {
                applyPremiumState()
                IntentRouter
                    .launchContacts(requireContext())
            },
        )

        // Added only when both checks pass. It stays last in the list because it is appended after
        // the others.
        if (App.isAllowed() && FeatureFlags.isEnabled()) {
            val locationName = getString(turbo.aka.megatron.R.string.sTZRjaitamo2slkdjc)
            val locationHighlight = getString(turbo.aka.megatron.R.string.sTZRjaitamo2slkdji)
            val locationDesc = buildHighlightedText(
                turbo.aka.megatron.R.string.sTZRjaitamo2slkdjg,
                locationHighlight,
            )
            val locationBtn = getString(turbo.aka.megatron.R.string.sEsJstamo2slkdnx)
            itemList.add(
                Item(
                    imgRes = turbo.aka.megatron.R.drawable.sDnmmEOtamo2dbknrhs,
                    name = locationName,
                    desc = locationDesc,
                    btn = locationBtn,
                ) {
                    applyPremiumState()
                    IntentRouter
                        .launchLocation(requireContext())
                },
            )
        }
        // Replaces the adapter's data. The header view added in bindViews is kept apart from this
        // list.
        itemAdapter.setList(itemList)
    }

    /**
     * Logs RESULT_SHOW only when isPremium is true. It then sets up the title bar, the recycler
     * and its child-click handling, adds the header, picks the header text, and starts ad loading.
     */
    override fun bindViews() {

        if (isPremium) {
            Analytics.logTypedEvent(
                TypedAnalyticsEvent.RESULT_SHOW,
            )
        }

        // A null title is shown as an empty title.
        binding.titleBar.setTitle(title.orEmpty())
        binding.titleBar.setLeftClick {
            // The left title-bar button hands back navigation to the host activity's
            // onBackPressed.
            requireActivity().onBackPressed()
        }
        binding.recycler.layoutManager = LinearLayoutManager(
            requireContext(),
        )

        binding.recycler.adapter = itemAdapter

        itemAdapter.setOnItemChildClickListener { _, _, position ->
            itemAdapter.getItem(position).onClick.invoke()
        }

        // Adds the header view with the default position arguments.
        itemAdapter.addHeaderView(headerBinding.root)
        // The branches are checked in order, so isResultMode takes precedence over message. A
        // title that matches no inner case leaves tvResult with whatever text the header layout
        // already has. A null title never matches, because every case is a decrypted String.
        when {
            isResultMode ->
                when (title) {
                    // The first two cases set the same result text resource.
                    TextDecryptor.decrypt(getString(turbo.aka.megatron.R.string.sfwtamo2slkcmn)) -> {
                        headerBinding.tvResult.text = TextDecryptor.decrypt(getString(turbo.aka.megatron.R.string.sfwtamo2slkcml))
                    }

                    TextDecryptor.decrypt(getString(turbo.aka.megatron.R.string.sfwtamo2slkcn_)) -> {
                        headerBinding.tvResult.text = TextDecryptor.decrypt(getString(turbo.aka.megatron.R.string.sfwtamo2slkcml))
                    }

                    TextDecryptor.decrypt(getString(turbo.aka.megatron.R.string.sTZRjaitamo2slkdjl)) -> {
                        headerBinding.tvResult.text = TextDecryptor.decrypt(getString(turbo.aka.megatron.R.string.sfwtamo2slkcqf))
                    }

                    TextDecryptor.decrypt(getString(turbo.aka.megatron.R.string.sfwtamo2slkczk)) -> {
                        headerBinding.tvResult.text = TextDecryptor.decrypt(getString(turbo.aka.megatron.R.string.sfwtamo2slkcqh))
                    }

                    TextDecryptor.decrypt(getString(turbo.aka.megatron.R.string.sfwtamo2slkczs)) -> {
                        headerBinding.tvResult.text = TextDecryptor.decrypt(getString(turbo.aka.megatron.R.string.sfwtamo2slkcqt))
                    }

                    TextDecryptor.decrypt(getString(turbo.aka.megatron.R.string.sfwtamo2slkczq)) -> {
                        headerBinding.tvResult.text = TextDecryptor.decrypt(getString(turbo.aka.megatron.R.string.sfwtamo2slkcql))
                    }

                    TextDecryptor.decrypt(getString(turbo.aka.megatron.R.string.sfwtamo2slkdh_)) -> {
                        headerBinding.tvResult.text = TextDecryptor.decrypt(getString(turbo.aka.megatron.R.string.sfwtamo2slkcqx))
                    }
                }

            // Reached only when isResultMode is false and message is null or blank. Several cases
            // build their text from random numbers drawn with a Random seeded by the current time.
            message.isNullOrBlank() ->
                when (title) {
                    TextDecryptor.decrypt(getString(turbo.aka.megatron.R.string.sfwtamo2slkcmn)) -> {
                        val len =
                            AppStats.getAppCount()
                        // Inclusive range from a third of the app count up to the full count. For
                        // example, 30 apps gives 10..30, and 0 gives 0..0, so "0". A negative
                        // count would give an empty range, and random would then throw
                        // NoSuchElementException.
                        val days =
                            IntRange(
                                (
                                    len /
                                        3
                                ),
                                len,
                            )
                        val dayNum =
                            days.random(
                                Random(
                                System.currentTimeMillis(),
                            ),
                            ).toString()

                        headerBinding.tvResult.text =
                                String.format(
                            TextDecryptor.decrypt(
                                getString(
                                turbo.aka.megatron.R.string.sfwtamo2slkcnt,
                            ),
                            ),
                            dayNum,
                        )
                    }

                    TextDecryptor.decrypt(getString(turbo.aka.megatron.R.string.sfwtamo2slkcn_)) -> {
                        headerBinding.tvResult.text = TextDecryptor.decrypt(getString(turbo.aka.megatron.R.string.sfwtamo2slkcnx))
                    }

                    // This case uses getString directly, with no TextDecryptor step.
                    TextDecryptor.decrypt(getString(turbo.aka.megatron.R.string.sTZRjaitamo2slkdjl)) -> {
                        headerBinding.tvResult.text =
                            getString(turbo.aka.megatron.R.string.sTZRjaitamo2slkdjz)
                    }

                    TextDecryptor.decrypt(getString(turbo.aka.megatron.R.string.sfwtamo2slkczk)) -> {
                        // endNum is drawn from 2..10 and startNum from 100..1000, both inclusive.
                        // They are passed to the format in that order, endNum first.
                        val endNum =
                            IntRange(2, 10).random(Random(System.currentTimeMillis())).toString()
                        val startNum =
                            IntRange(
                                100,
                                1000,
                            ).random(
                                Random(
                                System.currentTimeMillis(),
                            ),
                            ).toString()
                        val formatted =
                            String.format(
                            TextDecryptor.decrypt(
                                getString(
                                turbo.aka.megatron.R.string.sfwtamo2slkcqi,
                            ),
                            ),
                            endNum,
                            startNum,
                        )
                        headerBinding.tvResult.text = formatted
                    }

                    TextDecryptor.decrypt(getString(turbo.aka.megatron.R.string.sfwtamo2slkczs)) -> {
                        headerBinding.tvResult.text = TextDecryptor.decrypt(getString(turbo.aka.megatron.R.string.sfwtamo2slkcqt))
                    }

                    TextDecryptor.decrypt(getString(turbo.aka.megatron.R.string.sfwtamo2slkczq)) -> {
                        // The drawn number is an inclusive value from 1 to 20.
                        val dayCount =
                            IntRange(1, 20)
                        val todayDay =
                            dayCount.random(Random(System.currentTimeMillis())).toString()
                        val formatted =
                            String.format(
                            TextDecryptor.decrypt(
                                getString(
                                turbo.aka.megatron.R.string.sfwtamo2slkcqr,
                            ),
                            ),
                            todayDay,
                        )
                        headerBinding.tvResult.text = formatted
                    }

                    TextDecryptor.decrypt(getString(turbo.aka.megatron.R.string.sfwtamo2slkdh_)) -> {
                        // Formats a single inclusive random value from 50 to 800 into the
                        // decrypted template.
                        headerBinding.tvResult.text =
                                String.format(
                            TextDecryptor.decrypt(
                                getString(
                                turbo.aka.megatron.R.string.sfwtamo2slkcqz,
                            ),
                            ),
                            IntRange(
                                    50,
                                    800,
                                ).random(
                                Random(
                                System.currentTimeMillis(),
                            ),
                            ).toString(),
                        )
                    }
                }
            else ->
                headerBinding.tvResult.text = message
        }

        // The activity is passed inside a WeakReference. Loading is tied to viewLifecycleOwner's
        // coroutine scope, so it follows the view's lifetime rather than the fragment's.
        mAdProvider
            ?.preloadNative(
                WeakReference(
                    requireActivity(),
                ),
                viewLifecycleOwner.lifecycleScope,
                object : FlagListener {
                    override fun onFlagChanged(shouldShow: Boolean) {
                        // The ad is shown only when the listener reports true. A false value does
                        // nothing and leaves adNativeContainer as it is.
                        if (shouldShow) {
                            // requireActivity and viewLifecycleOwner are read when the callback
                            // fires. Both throw if the fragment is detached or its view is gone by
                            // then.
                            mAdProvider
                                ?.showNative(
                                    WeakReference(
                                        requireActivity(),
                                    ),
                                    viewLifecycleOwner,
                                    headerBinding.adNativeContainer,
                                ) { }
                        }
                    }
                },
            )
    }

    companion object {
        /**
         * Always creates a non-premium fragment. message defaults to null, and then no message
         * entry is stored.
         */
        fun newInstance(
            title: String,
            result: Boolean,
            message: String? = null,
        ): ResultFragment {
            return create(title, result, message, false)
        }

        /**
         * Packs the four values into a new arguments Bundle. The message entry is added only when
         * message is non-null, so onCreate reads null for it otherwise.
         */
        fun create(
            title: String,
            result: Boolean,
            message: String?,
            premium: Boolean,
        ): ResultFragment {
            val fragment = ResultFragment()
            val args = Bundle()
            args.putString(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), title)
            args.putBoolean(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), result)
            message?.let { args.putString(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), it) }
            args.putBoolean(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), premium)
            fragment.arguments = args
            return fragment
        }
    }
}
