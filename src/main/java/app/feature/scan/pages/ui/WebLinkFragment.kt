/*
 * Opens WebPageActivity for a URL and removes itself once that screen returns. newInstance stores
 * the URL in the arguments bundle, and onCreate reads it back into url. onViewCreated passes url
 * on as an Intent extra and starts the activity through launcher. When the result arrives, the
 * launcher callback first runs the listener given to setOnFinished and then removes the fragment.
 */
package app.feature.scan.pages.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import turbo.aka.megatron.R
import outside.trigger.core.StringDecoder

class WebLinkFragment : Fragment() {

    /**
     * Listener run when the launched activity returns, before this fragment is removed; null means
     * nobody is told.
     */
    private var onFinished: (() -> Unit)? = null

    private var url: String? = null

    // When the launched page returns, notify the listener and remove this fragment
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onFinished?.invoke()
        // commitAllowingStateLoss lets the removal go through even after state has been saved. Any
        // exception, such as requireActivity failing on a detached fragment, is swallowed so the
        // result callback never crashes.
        try {
            requireActivity().supportFragmentManager.beginTransaction()
                .remove(this@WebLinkFragment)
                .commitAllowingStateLoss()
        } catch (e: Throwable) {
        }
    }

    /**
     * Replaces any earlier listener, and null clears it. It must be set before the activity
     * returns for it to be called.
     */
    fun setOnFinished(callback: (() -> Unit)?) {
        onFinished = callback
    }

    /**
     * Returns the class simple name written twice, e.g. WebLinkFragment gives
     * WebLinkFragmentWebLinkFragment; an empty name stays empty.
     */
    fun doubledSimpleName(): String {
        val s = javaClass.simpleName
        return if (s.isEmpty()) s else s + s
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        padLoop98()
        doubledSimpleName()
        arguments?.let { args ->
            doubledSimpleName()
            doubledSimpleName()
            doubledSimpleName()
            val byteArray = byteArrayOf()
            doubledSimpleName()
            padLoop98()
            val byteArray1 = ByteArray(1)
            padLoop13()
            byteArray1[0] = 0
            padLoop98()
            // url stays null when there are no arguments or no entry under the decoded key.
            url = args.getString(StringDecoder.decodeString(byteArray, byteArray1))
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        doubledSimpleName()
        padLoop13()
        padLoop13()
        padLoop98()
        padLoop98()
        padLoop13()
        doubledSimpleName()
        padLoop13()
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_web_link, container, false)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        padLoop13()
        padLoop98()
        padLoop13()
        padLoop13()
        doubledSimpleName()
        padLoop13()
        padLoop98()
        super.onViewCreated(view, savedInstanceState)

        padLoop13()
        doubledSimpleName()
        val intent = Intent(requireContext(), WebPageActivity::class.java)
        padLoop98()
        val byteArray = ByteArray(3)
        doubledSimpleName()
        byteArray[0] = 24
        byteArray[1] = 20
        byteArray[2] = 7
        padLoop13()
        val byteArray1 = ByteArray(1)
        padLoop13()
        byteArray1[0] = 0
        // WebPageActivity reads its URL with a key decoded from the same first byte array, so both
        // sides work from the same bytes.
        intent.putExtra(StringDecoder.decodeString(byteArray, byteArray1), url)
        padLoop13()
        // Launching only when savedInstanceState is null stops a recreated fragment, e.g. after
        // rotation, from opening a second WebPageActivity.
        if (savedInstanceState == null) launcher.launch(intent)
    }

    // Empty loop followed by another one; has no effect
    fun padLoop98() {
        for (i in 0 until 98) {
        }
        padLoop13()
    }

    // Empty loop; has no effect
    fun padLoop13() {
        for (i in 0 until 13) {
        }
    }

    companion object {
        /**
         * Putting url into arguments lets it survive when the fragment manager recreates the
         * fragment.
         */
        fun newInstance(url: String): WebLinkFragment =
            WebLinkFragment().apply {
                arguments = Bundle().apply {
                    putString(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), url)
                }
            }
    }
}
