/*
 * Sets the height of a FrameLayout from its measured width, using ratios read once from XML
 * attributes. onMeasure tries four cases in order. A positive widthRatio and heightRatio pair
 * wins. Otherwise an aspectRatio of exactly 1 reuses the width spec. A non-positive aspectRatio
 * falls back to normal measuring. Any other aspectRatio gives a height of width divided by
 * aspectRatio.
 */
package sylano.ejzyk.frics.ratio

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.ceil
import turbo.aka.megatron.R

open class RatioFrameLayout : FrameLayout {

    var aspectRatio: Float = 1.0f
    var widthRatio: Int = 0
    var heightRatio: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context, attrs, defStyleAttr, 0
    )

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        // Load attributes
        val array = context.obtainStyledAttributes(attrs, R.styleable.RatioFrameLayout)
        aspectRatio = array.getFloat(R.styleable.RatioFrameLayout_aspectRatio, 1f)
        widthRatio = array.getInt(R.styleable.RatioFrameLayout_widthRatio, 0)
        heightRatio = array.getInt(R.styleable.RatioFrameLayout_heightRatio, 0)
        array.recycle()
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var handled = false
        if (widthRatio > 0 && heightRatio > 0) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // Multiplying by 1.0 forces floating-point division so ceil can round up; width 300 at
            // 16:9 gives ceil(168.75)=169.
            val height = ceil(width * heightRatio * 1.0 / widthRatio).toInt()
            super.onMeasure(
                widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
            handled = true
        }
        if (!handled) {
            if (aspectRatio == 1f) {
                // The width spec is reused whole, so its mode carries over as well; an AT_MOST
                // width gives an AT_MOST height.
                super.onMeasure(widthMeasureSpec, widthMeasureSpec)
                handled = true
            }
        }
        if (!handled) {
            // Written as a negation so NaN also takes this branch, which aspectRatio <= 0f would
            // not catch.
            if (!(aspectRatio > 0f)) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                handled = true
            }
        }
        if (!handled) {
            // For example, width 400 and aspectRatio 1.5 give ceil(266.67)=267.
            val desiredHeight = ceil(MeasureSpec.getSize(widthMeasureSpec) * 1.0 / aspectRatio)
                .toInt()
            val usedMeasureSpec = MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY)
            super.onMeasure(widthMeasureSpec, usedMeasureSpec)
        }
    }
}
