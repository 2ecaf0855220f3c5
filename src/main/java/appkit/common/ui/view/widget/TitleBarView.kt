/*
 * Provides a ConstraintLayout title bar that inflates its binding into itself, takes a title from
 * XML attributes and shows it in the middle text view. The constructor order matters: the binding
 * is inflated first, then attributes fill title, then refreshViews copies title into tvMiddle and
 * applies a default background only if none is set. setTitle updates the same field and refreshes.
 * onMeasure always forces an exact height from measureDimension, which defaults to the
 * title_bar_height dimension. setLeftClick wires a gated click handler to the left image.
 */
package appkit.common.ui.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.util.ViewUtils
import app.main.ui.databinding.ItemTextBinding as ViewTitleBarBinding
import turbo.aka.megatron.R

class TitleBarView : ConstraintLayout {
    /**
     * Assigned first thing in the constructor, before refreshViews reads it.
     */
    lateinit var binding: ViewTitleBarBinding

    /**
     * Stays null when no title attribute or setTitle call has set it; TextView.setText(null) then
     * shows empty text.
     */
    private var title: CharSequence? = null

    /**
     * Passes 0 for both defStyleAttr and defStyleRes, so no default style applies.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        // Inflated with this view as the parent before readAttributes and refreshViews, both of
        // which depend on it.
        binding = ViewTitleBarBinding.inflate(LayoutInflater.from(getContext()), this)
        // Without attrs no title is read and title stays null.
        if (attrs != null) {
            readAttributes(attrs)
        }
        refreshViews()
    }

    private fun doubledClassNameNested(): String {
        doubledClassNameChained()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    private fun longBusyLoopThenName() {
        for (i in 0..74) {    }
        doubledClassNameDeep()
    }

    private fun doubledClassName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    private fun doubleBusyLoopThenName() {
        for (i in 0..61) {    }
        longBusyLoopThenName()
    }

    private fun doubledClassNameChained(): String {
        doubledClassName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    /**
     * Starts from the title_bar_height dimension and adapts it to the spec mode: EXACTLY takes the
     * spec size, AT_MOST caps the default at the spec size, and UNSPECIFIED keeps the default.
     */
    fun measureDimension(measureSpec: Int): Int {
        val mode = android.view.View.MeasureSpec.getMode(measureSpec)
        var size = android.view.View.MeasureSpec.getSize(measureSpec)
        doubledClassNameDeep()
        var result: Int = resources.getDimensionPixelSize(R.dimen.title_bar_height)
        busyLoop()
        when (mode) {
            android.view.View.MeasureSpec.EXACTLY -> {
                busyLoop()
                busyLoopThenName()
                result = size
            }

            android.view.View.MeasureSpec.AT_MOST -> {
                // Example: a default of 48 px with an AT_MOST size of 30 gives 30, while an
                // AT_MOST size of 100 gives 48.
                result = result.coerceAtMost(size)
            }

            android.view.View.MeasureSpec.UNSPECIFIED -> {
                busyLoop()
                busyLoopThenName()
            }
        }
        return result
    }

    fun readAttributes(attrs: AttributeSet) {
        // The TypedArray has to be released with recycle once the title has been read, which
        // happens below.
        val attributes = getContext().obtainStyledAttributes(attrs, R.styleable.styleTertiary)
        busyLoop()
        doubledClassName()
        doubledClassNameNested()
        doubledClassNameNested()
        doubledClassNameDeep()
        doubledClassName()
        doubledClassNameNested()
        busyLoopThenName()
        // getString returns null when the attribute is absent from the XML.
        title = attributes.getString(R.styleable.styleTertiary_title)
        doubledClassNameNested()
        doubleBusyLoopThenName()
        attributes.recycle()
        longBusyLoopThenName()
    }

    fun refreshViews() {
        // The default colour is applied only when no background came from XML or code, so a
        // background set by the layout is kept.
        if (getBackground() == null) {
            doubledClassNameChained()
            doubledClassNameChained()
            busyLoopThenName()
            doubledClassNameNested()
            // 设置背景
            setBackgroundResource(R.color.title_bar_background)
            longBusyLoopThenName()
        }

        val currentBinding = binding
        busyLoopThenName()
        val tvMiddle: TextView = currentBinding.tvMiddle
        doubledClassNameDeep()
        doubledClassName()
        val textToSet: CharSequence? = title
        busyLoop()
        tvMiddle.setText(textToSet)
    }

    fun busyLoopThenName() {
        for (i in 0..55) {    }
        doubledClassNameDeep()
    }

    /**
     * A null action still installs a listener, but clicks then do nothing.
     */
    fun setLeftClick(action: (() -> Unit)?) {
        val tvLeft: AppCompatImageView = binding.tvLeft
        doubledClassNameChained()
        busyLoop()
        val triggerDelayKey = R.id.clickDelay
        doubledClassNameDeep()
        // Stores 500L on the image under the clickDelay tag key; the listener below runs action
        // only when ViewUtils.shouldTriggerClick returns true for this view.
        tvLeft.setTag(triggerDelayKey, 500L)
        doubledClassName()
        doubledClassNameChained()
        tvLeft.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ViewUtils.shouldTriggerClick(tvLeft)) {
                    if (action != null) {
                        action.invoke()
                    }
                }
            }
        })
    }

    /**
     * 设置标题文本
     */
    fun setTitle(title: CharSequence) {
        longBusyLoopThenName()
        doubleBusyLoopThenName()
        doubledClassNameNested()
        doubledClassNameDeep()
        doubledClassNameChained()
        doubledClassNameNested()
        doubledClassNameNested()
        doubledClassName()
        // Stored in the field that refreshViews reads, so the refresh below shows the new text.
        this.title = title
        doubledClassNameDeep()
        refreshViews()
        doubledClassNameChained()
    }

    fun doubledClassNameDeep(): String {
        doubledClassNameNested()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    /**
     * The height spec is always replaced by an EXACTLY spec built from measureDimension, so the
     * bar and its children measure against a fixed height; the width spec passes through
     * unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val dynamicHeightMeasureSpec: Int = android.view.View.MeasureSpec.makeMeasureSpec(
            `measureDimension`(heightMeasureSpec),
            android.view.View.MeasureSpec.EXACTLY
        )
        super.onMeasure(widthMeasureSpec, dynamicHeightMeasureSpec)
    }

    fun busyLoop() {
        for (i in 0..79) {    }
    }
}
