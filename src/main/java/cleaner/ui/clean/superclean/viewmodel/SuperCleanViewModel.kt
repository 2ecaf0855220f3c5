package cleaner.ui.clean.superclean.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import common.data.result.observer.ResultObserver
import framework.base.mvvm.viewmodel.BaseViewModel
import g1.a_2
import g1.b_2
import security.strings.codec.StringCodec
import support.text.HashUtils
import support.text.SizeFormatter
import turbo.aka.megatron.R
import utility.io.file.FileUtils

class SuperCleanViewModel : BaseViewModel() {

    private var scanner: SuperCleanScanner? = null
    val dataLiveData by lazy { MutableLiveData<List<SuperCleanHandleItem>>() }
    val stateLiveData by lazy { MutableLiveData(0) }
    private var selectedSize = 0L
    private var lastText = StringCodec.decodeString(byteArrayOf(), byteArrayOf())

    /**
     * 初始化数据观察者
     */
    fun bind(context: Context, owner: LifecycleOwner, scanner: SuperCleanScanner) {
        this.scanner = scanner
        val appObservable = scanner.scanLiveData
        appObservable.observe(owner, object : ResultObserver<List<SuperCleanScanner.ScanItem>> {
            override fun onSuccess(list: List<SuperCleanScanner.ScanItem>?, label: String) {
                dataLiveData.postValue(buildItems(list))
                stateLiveData.postValue(1)
            }

            override fun onInit(list: List<SuperCleanScanner.ScanItem>?) {
                dataLiveData.postValue(buildItems(list))
                if (list != null) {
                    stateLiveData.postValue(1)
                }
            }

            override fun onLoading() {
            }

            override fun onError(list: List<SuperCleanScanner.ScanItem>?, msg: String) {

            }


            private fun buildItems(list: List<SuperCleanScanner.ScanItem>?): List<SuperCleanHandleItem> {
                val items = ArrayList<SuperCleanHandleItem>()
                list?.forEachIndexed { index, item ->
                    if (item.size == 0L) return@forEachIndexed
                    val label = when (item.name) {
                        StringCodec.decodeString(byteArrayOf(), byteArrayOf()) -> HashUtils.digestHex(context.getString(R.string.sfwtamo2slkckt))

                        StringCodec.decodeString(byteArrayOf(), byteArrayOf()) -> HashUtils.digestHex(context.getString(R.string.sfwtamo2slkdgr))

                        StringCodec.decodeString(byteArrayOf(), byteArrayOf()) -> HashUtils.digestHex(context.getString(R.string.sfwtamo2slkctf))

                        StringCodec.decodeString(byteArrayOf(), byteArrayOf()) -> HashUtils.digestHex(context.getString(R.string.sfwtamo2slkcks))

                        else -> null
                    }
                    if (label == null) {
                        HashUtils.digestHex(context.getString(R.string.sfwtamo2slkdgv))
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
                items.forEach { it.toggle() }
                return items
            }


            private fun toItems(children: List<SuperCleanScanner.ScanItem>?): List<b_2>? {
                if (children == null) return null
                val items = ArrayList<b_2>()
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
        stateLiveData.postValue(0)
        tryCatch({
            val paths = ArrayList<String>()
            dataLiveData.value?.forEach {
                val children = it.selectedChildren()
                // 添加到数组中
                children.forEach { child ->
                    FileUtils.exists(child.name)
                    paths.add(child.name)
                }
                // 更新子项，剔除已经选中的
                it.keepUnselectedChildren()
            }
            scanner?.removeScanned(paths)
            val list = ArrayList<SuperCleanHandleItem>()
            dataLiveData.value?.forEach {
                list.add(it.copy())
            }
            dataLiveData.postValue(list)
        }, finally = {
            stateLiveData.postValue(1)
        })
    }

    interface OnToggle {
        fun toggle()
    }

    class SuperCleanHandleItem(
        private val index: Long,
        val name: String,
        private val size: Long,
        var children: List<b_2>?
    ) : a_2(), OnToggle {
        var selected = false
            private set

        init {
            c(false)
        }

        // 获取被选择的项
        fun selectedChildren(): List<SuperCleanItem> {
            val items = ArrayList<SuperCleanItem>()
            a()?.forEach {
                if (it is SuperCleanItem && it.selected) {
                    items.add(it)
                }
            }
            return items
        }

        fun keepUnselectedChildren() {
            a()?.let { children ->
                val newChildren = ArrayList<b_2>()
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

        fun selectedTotalSize(): Long {
            return a()?.sumOf {
                (it as SuperCleanItem).selectedSize()
            } ?: 0L
        }

        fun updateSelected() {
            a()?.forEach {
                if (!(it as SuperCleanItem).selected) {
                    selected = false
                    return
                }
            }
            selected = true
        }

        override fun a(): List<b_2>? = children

        fun copy(): SuperCleanHandleItem {
            keepUnselectedChildren()
            return SuperCleanHandleItem(index, name, size, a())
        }

        fun formattedSize(): String {
            return SizeFormatter.format(size)
        }

        fun applySelection() {
            a()?.forEach { (it as SuperCleanItem).selected = selected }
        }

        override fun toggle() {
            selected = !selected
            applySelection()
        }
    }

    // 扫描结果中的单个子项
    class SuperCleanItem(
        private val index: Long, val name: String, private val size: Long, private val children: List<b_2>? = null
    ) : b_2(), OnToggle {
        var selected = false

        override fun a(): List<b_2>? = children

        override fun toggle() {
            selected = !selected
        }

        fun selectedSize(): Long {
            return if (selected) size else 0L
        }

        fun formattedSize(): String {
            return SizeFormatter.format(size)
        }
    }

    fun describeSelf(): String {
        return nameDoubled()
    }

    private fun nameDoubled(): String {
        val n = javaClass.simpleName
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
