/*
 * Hosts a ViewPager2 of subclass-supplied pages under a TabLayout, with a bottom delete bar whose
 * visibility and count follow the visible page's selection. MyPagerAdapter builds pages through
 * getPageFragment, so any page implementing SelectionController reports its count back through
 * onSelect. Tab selection, pager scroll-state changes and the cancel button all recompute the bar
 * from selectedFragment, which finds the visible page by the tag FragmentStateAdapter gives it.
 * bindViews must run before any of this, because it attaches the adapter and every listener.
 */
package app.storagestats

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.core.ui.base.BaseViewModelFragment
import outside.trigger.core.StringDecoder
import ralritro.rlmkexe.LifecycleCallbacks
import screens.manager.ui.databinding.TabPagerBinding
import app.ui.util.ViewBindingDelegate
import app.ui.util.ViewUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import turbo.aka.megatron.R

/**
 * 提供基础的标签页实现框架，子类可以只关注标签页的创建与处理，
 * 由父类统一处理 ViewPager 绑定、删除按钮逻辑以及选中数量更新。
 */
abstract class TabPagerFragment<VM : ViewModel> :
    BaseViewModelFragment<VM>(R.layout.reQkztamo2lfmf_c), IndexCallback {

    /** 通过委托获取布局的 ViewBinding 实例。 */
    private val binding by ViewBindingDelegate(TabPagerBinding::class.java)

    /** 标签页标题列表，由子类提供。 */
    abstract val tabTitles: List<String>

    /** 顶部栏标题文本。 */
    abstract val title: String

    /** 创建指定位置的子页面实例。 */
    abstract fun createPageFragment(position: Int): Fragment

    /** 处理删除确认逻辑，由子类决定真正的删除流程。 */
    abstract fun confirmDelete(onDeleted: () -> Unit)

    /** 提供 ViewPager 的适配器实例，延迟初始化。 */
    val pagerAdapter: MyPagerAdapter by lazy {
        // Lazy, so the abstract tabTitles is first read on access rather than during base-class
        // construction; the list is captured once, so later changes to tabTitles are not seen by
        // the adapter.
        MyPagerAdapter(
            fragment = this,
            titles = tabTitles,
            fragmentFactory = ::getPageFragment,
        )
    }

    /** 当页面选中项数量变更时更新底部删除栏。 */
    override fun onSelect(total: Int) = updateDeleteGroup(total > 0, total)

    /**
     * 使用宿主 Activity 作为 ViewModelStoreOwner。
     */
    override fun getViewModelStoreOwner(): ViewModelStoreOwner = requireActivity()

    /**
     *  按索引获取标签页'列表'的 fragment，并为其注册选中数量回调
     */
    private fun getPageFragment(index: Int): Fragment {
        // Every page the adapter creates gets this fragment as its selection listener, which is
        // how onSelect receives counts.
        return createPageFragment(index).apply {
            if (this is SelectionController) {
                this.setListener(this@TabPagerFragment)
            }
        }
    }

    /**
     *  更新删除区域的可见性并刷新按钮上的选中数量。
     */
    fun updateDeleteGroup(show: Boolean, count: Int) {
        binding.apply {
            if (show) {
                deleteGroup.isVisible = true
                // The count fills the string resource's format argument, so count 3 shows that
                // text with 3.
                btnDelete.text = getString(R.string.sKwptamo2slkdmg, count)
            } else {
                // The button text is left as it was; the next show always rewrites it before the
                // bar becomes visible.
                deleteGroup.isGone = true
            }
        }
    }

    /**
     *  初始化标题栏、底部删除栏按钮、标签页与 ViewPager。
     */
    override fun bindViews() {
        binding.titleBar.apply {
            setTitle(this@TabPagerFragment.title)
            setLeftClick {
                // The isAdded check keeps requireActivity from throwing when the fragment is
                // already detached.
                if (isAdded) requireActivity().onBackPressed()
            }
        }

        binding.btnCancel.apply {
            // Both buttons store 500L under R.id.clickDelay and return early whenever
            // ViewUtils.shouldTriggerClick rejects the click.
            setTag(R.id.clickDelay, 500L)
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (!ViewUtils.shouldTriggerClick(this@apply)) {
                        return
                    }
                    // Clears the visible page's selection, then hides the bar directly instead of
                    // relying on a callback from the page.
                    selectedFragment?.reset()
                    updateDeleteGroup(false, 0)
                }
            })
        }

        binding.btnDelete.apply {
            setTag(R.id.clickDelay, 500L)
            this.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (!ViewUtils.shouldTriggerClick(this@apply)) {
                        return
                    }
                    // confirmDelete decides when this runs; afterwards the activity's start() is
                    // called only if the fragment is still added and the activity implements
                    // LifecycleCallbacks.
                    confirmDelete {
                        if (isAdded) {
                            (requireActivity() as? LifecycleCallbacks)?.start()
                        }
                    }
                }
            })
        }

        // 监听 TabLayout 的切换，根据标签页状态动态加粗或还原字体。
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                getTabTextView(tab)?.typeface = Typeface.DEFAULT_BOLD
                // Re-reads the newly shown page's count, so each tab shows its own selection; a
                // missing or non-selectable page gives 0 and hides the bar.
                val total = selectedFragment?.size() ?: 0
                updateDeleteGroup(total > 0, total)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                getTabTextView(tab)?.typeface = Typeface.DEFAULT
            }
        })

        binding.viewPager.adapter = pagerAdapter

        // 将 TabLayout 与 ViewPager 进行联动，标签标题取自适配器。
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            true,
            false,
            TabSelectionAdapter(this)
        ).attach()
        // The bar is hidden during any drag or settle. lastPosition holds currentItem from the
        // last non-idle state, and at idle the count is restored only if the item still matches;
        // for example, dragging on page 0 and snapping back leaves both at 0, so the bar returns.
        val callback = object : ViewPager2.OnPageChangeCallback() {
            var lastPosition = 0
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    if (lastPosition == binding.viewPager.currentItem) {
                        val total = selectedFragment?.size() ?: 0
                        updateDeleteGroup(total > 0, total)
                    }
                } else {
                    lastPosition = binding.viewPager.currentItem
                    updateDeleteGroup(false, 0)
                }
            }
        }
        binding.viewPager.registerOnPageChangeCallback(callback)
    }


    class MyPagerAdapter(
        fragment: Fragment,
        val titles: List<String>,
        private val fragmentFactory: (Int) -> Fragment
    ) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int {
            return titles.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragmentFactory(position)
        }

    }

    val currentFragment: Fragment?
        get() {
            // FragmentStateAdapter tags its pages "f" plus the item id, and its default getItemId
            // returns the position, so page 2 is "f2"; before that page exists this returns null.
            return childFragmentManager.findFragmentByTag("f${pagerAdapter.getItemId(binding.viewPager.currentItem)}")
        }

    val selectedFragment: SelectionController?
        get() {
            val fragment = currentFragment ?: return null
            return if (fragment is SelectionController) fragment else null
        }

    companion object {
        @JvmStatic
        fun bindTabTitle(host: TabPagerFragment<*>, tab: TabLayout.Tab, position: Int) {
            // position indexes the same titles list that sets getItemCount, so it stays in range
            // for tabs built from this adapter.
            tab.text = host.pagerAdapter.titles[position]
        }
    }

    // 获取 TabLayout 标签项内部的 TextView 以便动态修改字体。
    private fun getTabTextView(tab: TabLayout.Tab?): TextView? {
        // Reads a private TextView inside TabView by a field name decoded at runtime; any
        // reflection failure is printed and returns null, so the bold/regular switch is simply
        // skipped.
        return try {
            tab?.view?.let { tabView ->
                val field = TabLayout.TabView::class.java.getDeclaredField(
                    StringDecoder.decodeString(byteArrayOf(25, 3, 19, 27, 56, 14, 15, 26), byteArrayOf())
                ).apply {
                    isAccessible = true
                }
                field.get(tabView) as? TextView
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
