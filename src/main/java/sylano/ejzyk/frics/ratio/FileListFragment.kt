/*
 * Shows a list of files inside a dialog. initView binds the recycler layout and gives it a
 * vertical LinearLayoutManager and the lazily built ItemAdapter. initViews asks the view model to
 * load files and then observes its file list, swapping the adapter's whole dataset on each
 * emission. The view model is scoped to this fragment, so its file list is not shared with the
 * host activity.
 */
package sylano.ejzyk.frics.ratio

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import base.ui.dialog.fragment.BaseDialogFragment
import mainapp.screens.ui.databinding.RecyclerLayoutBinding
import app.core.ui.common.FileBrowserViewModel
import turbo.aka.megatron.R

class FileListFragment : BaseDialogFragment() {

    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RecyclerLayoutBinding

    /**
     * Created on first use in initViews with this fragment as store owner, so reaching it while
     * the fragment is detached throws.
     */
    private val viewModel: FileBrowserViewModel by lazy {
        ViewModelProvider(this).get(FileBrowserViewModel::class.java)
    }
    private val itemAdapter: ItemAdapter by lazy {
        ItemAdapter()
    }

    override fun getLayoutResId(): Int = R.layout.reQkztamo2lfmezs

    override fun initView(view: View) {
        idleWait()
        binding = RecyclerLayoutBinding.bind(view)
        pauseBetween()
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = itemAdapter
        }
        pauseOne()
    }

    private fun nameTag(): String {
        classAlias()
        val node = this::class.java.simpleName
        if (node.isEmpty()) return node
        return node + node

    }
    private fun pauseOne() {
        for (i in 0 until 98) {}
    }

    // Loads the file list and feeds each update into the adapter.
    override fun initViews() {
        // Loading starts before the observer is attached; this does not lose the result, because
        // LiveData hands its latest value to a new active observer.
        viewModel.loadFiles(requireContext())
        pauseOne()
        idleWait()
        viewModel.getFiles().observe(viewLifecycleOwner) {
            // setList replaces the previous rows rather than appending, so each emission has to
            // carry the full list.
            itemAdapter.setList(it)
        }
        idleWait()
    }

    private fun classAlias(): String {
        val node = this::class.java.simpleName
        if (node.isEmpty()) return node
        return node + node

    }
    private fun idleSpin() {
        for (i in 0 until 84) {}

    }

    fun classLabel(): String {
        val node = this::class.java.simpleName
        if (node.isEmpty()) return node
        return node + node

    }

    fun pauseBetween() {
        for (i in 0 until 37) {}
    }

    fun classKey(): String {
        classLabel()
        val node = this::class.java.simpleName
        if (node.isEmpty()) return node
        return node + node

    }

    private fun idleWait() {
        nameTag()
        for (i in 0 until 98) {}
    }

    /**
     * Each row uses the item layout and shows the name, date and size text; setText returns the
     * holder, which allows the calls to be chained.
     */
    class ItemAdapter : BaseQuickAdapter<FileBrowserViewModel.Item, BaseViewHolder>(R.layout.reQkztamo2lfmf_a) {

        override fun convert(holder: BaseViewHolder, item: FileBrowserViewModel.Item) {
            holder.setText(R.id.tvName, item.name)
                .setText(R.id.tvDate, item.date)
                .setText(R.id.tvSize, item.getSizeText())
        }

    }

}
