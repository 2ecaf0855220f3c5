/*
 * Image view that sets its height from its width. The intrinsic proportions of a set drawable come
 * first, then nonzero widthRatio and heightRatio, and otherwise default measuring.
 */
package sylano.ejzyk.frics.ratio

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.ceil

class RatioImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    var widthRatio: Int = 0
    var heightRatio: Int = 0

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var handled = false
        drawable?.let {
            val widthSize = MeasureSpec.getSize(widthMeasureSpec)
            // A 200x100 drawable at width 500 gives ceil(500*100/200)=250; the width size is used
            // whatever the spec mode.
            val heightSize = ceil(widthSize * it.intrinsicHeight * 1.0 / it.intrinsicWidth).toInt()
            // The superclass measure is skipped here, so its own bounds adjustment does not apply.
            setMeasuredDimension(widthSize, heightSize)
            handled = true
        }
        if (!handled) {
            // For example, 4:3 at width 300 gives 225.
            if (widthRatio != 0 && heightRatio != 0) {
                val widthSize = MeasureSpec.getSize(widthMeasureSpec)
                val heightSize = ceil(widthSize * heightRatio * 1.0 / widthRatio).toInt()
                setMeasuredDimension(widthSize, heightSize)
                handled = true
            }
        }
        if (!handled) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
