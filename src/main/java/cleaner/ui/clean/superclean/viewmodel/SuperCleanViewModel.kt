/*
 * Turns file-scanner results into a two-level selectable tree for a cleaning screen and deletes
 * what the user has selected. bind stores the scanner and observes its scanLiveData. Each result
 * is rebuilt into SuperCleanHandleItem groups that hold SuperCleanItem children, and the list is
 * posted to dataLiveData. deleteSelected posts 0 to stateLiveData, collects the names of selected
 * children, passes them to the scanner, trims each group and posts copies, then posts 1 in
 * onFinally. bind must run before deleteSelected, because scanner starts as null and removal is
 * skipped until it is set.
 */
package cleaner.ui.clean.superclean.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.cleaner.feature.storage.scan.FileScanner
import app.core.base.viewmodel.LaunchViewModel
import app.core.ui.common.StatusObserver
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import outside.trigger.core.StringDecoder
import ralritro.rlmkexe.TextDecryptor
import ralritro.rlmkexe.SizeFormatter
import turbo.aka.megatron.R
import selveren.zye.vasv.FileHelper

class SuperCleanViewModel : LaunchViewModel() {

    private var scanner: FileScanner? = null
    val dataLiveData by lazy { MutableLiveData<List<SuperCleanHandleItem>>() }
    /**
     * Screen state flag: it starts at 0, is 0 while a delete runs, and is 1 once scan data or a
     * delete result is ready.
     */
    val stateLiveData by lazy { MutableLiveData(0) }
    /**
     * Running sum of the sizes of the groups kept by buildItems, exposed through
     * selectedSizeValue.
     */
    private var selectedSize = 0L
    private var lastText = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())

    /**
     * 初始化数据观察者
     */
    fun bind(context: Context, owner: LifecycleOwner, scanner: FileScanner) {
        this.scanner = scanner
        // Observing with owner ties the callbacks to that lifecycle, so updates stop when the
        // owner is destroyed.
        scanner.scanLiveData.observe(owner, object : StatusObserver<List<FileScanner.ScanItem>?> {
            override fun onSuccess(list: List<FileScanner.ScanItem>?, label: String?) {
                dataLiveData.postValue(buildItems(list))
                stateLiveData.postValue(1)
            }

            override fun onInit(list: List<FileScanner.ScanItem>?) {
                // A null list still posts an empty item list, but the screen is marked ready only
                // when a list exists.
                dataLiveData.postValue(buildItems(list))
                if (list != null) {
                    stateLiveData.postValue(1)
                }
            }

            override fun onLoading() {
            }

            override fun onError(list: List<FileScanner.ScanItem>?, msg: String?) {

            }


            // Skips entries of size zero and entries whose name matches no key. Kept entries keep
            // their original position as id, so ids can have gaps. Example: sizes [0, 5, 7] with
            // matching names give two groups with ids 1 and 2, and selectedSize becomes 12.
            private fun buildItems(list: List<FileScanner.ScanItem>?): List<SuperCleanHandleItem> {
                val items = ArrayList<SuperCleanHandleItem>()
                // Reset is needed because the loop below only adds to the total.
                selectedSize = 0L
                list?.forEachIndexed { index, item ->
                    if (item.size == 0L) return@forEachIndexed
                    val label = when (item.name) {
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) -> TextDecryptor.decrypt(context.getString(R.string.sfwtamo2slkckt))

                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) -> TextDecryptor.decrypt(context.getString(R.string.sfwtamo2slkdgr))

                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) -> TextDecryptor.decrypt(context.getString(R.string.sfwtamo2slkctf))

                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) -> TextDecryptor.decrypt(context.getString(R.string.sfwtamo2slkcks))

                        else -> null
                    }
                    if (label == null) {
                        TextDecryptor.decrypt(context.getString(R.string.sfwtamo2slkdgv))
                        return@forEachIndexed
                    }
                    val superCleanItems = toItems(item.children)
                    items.add(
                        SuperCleanHandleItem(
                            index.toLong(), label, item.size, superCleanItems
                        )
                    )
                    selectedSize += item.size
                }
                // Groups are built unselected, so one toggle marks each group and all of its
                // children as selected.
                items.forEach { it.toggle() }
                return items
            }


            // Children become flat leaf nodes numbered by position. A null input stays null, so
            // the group then has no child list.
            private fun toItems(children: List<FileScanner.ScanItem>?): MutableList<BaseNode>? {
                if (children == null) return null
                val items = ArrayList<BaseNode>()
                children.forEachIndexed { index, item ->
                    items.add(SuperCleanItem(index.toLong(), item.name, item.size))
                }
                return items
            }

        })
    }

    /**
     * 删除选中的项
     */
    fun deleteSelected() {
        // Marks the screen busy before the launched block runs. onFinally posts 1 afterwards.
        stateLiveData.postValue(0)
        launch({
            val paths = ArrayList<String>()
            // Paths are collected from the selected children before the group is trimmed, because
            // trimming removes exactly those children.
            dataLiveData.value?.forEach {
                val children = it.selectedChildren()
                // 添加到数组中
                children.forEach { child ->
                    FileHelper.exists(child.name)
                    paths.add(child.name)
                }
                // 更新子项，剔除已经选中的
                it.keepUnselectedChildren()
            }
            scanner?.removeScanned(paths)
            val list = ArrayList<SuperCleanHandleItem>()
            dataLiveData.value?.forEach {
                // Posting new objects lets observers see a changed value. copy trims again, and
                // the new group starts unselected and collapsed.
                list.add(it.copy())
            }
            dataLiveData.postValue(list)
        }, onFinally = {
            stateLiveData.postValue(1)
        })
    }

    interface OnToggle {
        fun toggle()
    }

    /**
     * Group node whose children are SuperCleanItem leaves. applySelection pushes the group's flag
     * down to the children, and updateSelected pulls it up from them.
     */
    class SuperCleanHandleItem(
        private val index: Long,
        val name: String,
        private val size: Long,
        var children: MutableList<BaseNode>?
    ) : BaseExpandNode(), OnToggle {
        var selected = false
            private set

        init {
            isExpanded = false
        }

        // 获取被选择的项
        fun selectedChildren(): List<SuperCleanItem> {
            val items = ArrayList<SuperCleanItem>()
            childNode?.forEach {
                if (it is SuperCleanItem && it.selected) {
                    items.add(it)
                }
            }
            return items
        }

        /**
         * Builds a new list that holds only unselected SuperCleanItem children. Nodes of any other
         * type are dropped.
         */
        fun keepUnselectedChildren() {
            childNode?.let { children ->
                val newChildren = ArrayList<BaseNode>()
                children.forEach {
                    if (it is SuperCleanItem) {
                        // 判断一下是否添加
                        if (!it.selected) {
                            newChildren.add(it)
                        }
                    }
                }
                this@SuperCleanHandleItem.children = newChildren
            }
        }

        /**
         * Every child is cast to SuperCleanItem, so any other node type throws. Null children give
         * 0.
         */
        fun selectedTotalSize(): Long {
            return childNode?.sumOf {
                (it as SuperCleanItem).selectedSize()
            } ?: 0L
        }

        /**
         * The group is selected only if every child is. An empty or null child list counts as
         * selected.
         */
        fun updateSelected() {
            childNode?.forEach {
                if (!(it as SuperCleanItem).selected) {
                    selected = false
                    return
                }
            }
            selected = true
        }

        override val childNode: MutableList<BaseNode>? get() = children

        /**
         * Trims this group first, then passes the same trimmed list to the new instance, so both
         * objects share it.
         */
        fun copy(): SuperCleanHandleItem {
            keepUnselectedChildren()
            return SuperCleanHandleItem(index, name, size, childNode)
        }

        fun formattedSize(): String {
            return SizeFormatter.formatSize(size)
        }

        fun applySelection() {
            childNode?.forEach { (it as SuperCleanItem).selected = selected }
        }

        override fun toggle() {
            selected = !selected
            applySelection()
        }
    }

    // 扫描结果中的单个子项
    class SuperCleanItem(
        private val index: Long, val name: String, private val size: Long, private val children: MutableList<BaseNode>? = null
    ) : BaseNode(), OnToggle {
        /**
         * The setter is public so that a parent group can push its state down through
         * applySelection.
         */
        var selected = false

        override val childNode: MutableList<BaseNode>? get() = children

        override fun toggle() {
            selected = !selected
        }

        /**
         * Counts toward the total only while selected. Example: a 4096-byte item gives 4096 when
         * selected and 0 otherwise.
         */
        fun selectedSize(): Long {
            return if (selected) size else 0L
        }

        fun formattedSize(): String {
            return SizeFormatter.formatSize(size)
        }
    }

    fun describeSelf(): String {
        return nameDoubled()
    }

    private fun nameDoubled(): String {
        val n = javaClass.simpleName
        // An empty name stays empty. Otherwise the name is repeated, so Foo gives FooFoo.
        return if (n.isEmpty()) n else n + n
    }

    fun doubledSimpleName(): String {
        val n = this@SuperCleanViewModel.javaClass.simpleName
        return if (n.isEmpty()) n else n + n
    }

    private fun warmUp() {
        if (nameDoubled().isEmpty()) {
            return
        }
    }

    /**
     * Gives outside code read and write access to the total computed in buildItems.
     */
    var selectedSizeValue: Long
        get() = selectedSize
        set(value) {
            selectedSize = value
        }

    var lastTextValue: String
        get() = lastText
        set(value) {
            lastText = value
        }
}
