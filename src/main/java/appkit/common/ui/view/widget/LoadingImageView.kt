/*
 * Shows either a spinning loading icon or a static icon. setFinished(false) calls startAnimation,
 * which sets the rotating drawable and lazily builds one endless linear rotation ObjectAnimator
 * that later calls reuse. setFinished(true) cancels that animator, resets rotation to 0 and shows
 * a custom or default static icon. The attach and detach hooks keep the animator in step with the
 * window: attaching restores the state held in isFinished, and detaching cancels the animator and
 * drops it so the next start builds a fresh one.
 */
package appkit.common.ui.view.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import outside.trigger.core.StringDecoder
import turbo.aka.megatron.R

class LoadingImageView : AppCompatImageView {
    /**
     * Created lazily by startAnimation and set back to null on detach; null means no animator
     * exists yet.
     */
    private var rotationAnimator: ObjectAnimator? = null
    /**
     * Last value passed to setFinished, read again on attach; it starts false, so a newly attached
     * view spins.
     */
    private var isFinished: Boolean = false

    /**
     * Delegates with defStyleAttr 0, so no default style attribute is applied.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize()
    }

    fun initialize() {}

    private fun doubledClassName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    private fun doubledClassNameChained(): String {
        doubledClassName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    private fun shortBusyLoop() {
        busyLoopWithNames()
        for (i in 0..24) {    }
    }

    /**
     * 设置加载状态
     * @param finished 为 true 时停止旋转并显示图标，为 false 时开始旋转
     * @param iconResId 停止旋转时显示的图标资源ID（可选）
     */
    fun setFinished(finished: Boolean, iconResId: Int? = null) {
        // Stored before branching so that onAttachedToWindow can later restore the same state.
        this.isFinished = finished
        if (finished) {
            // 停止动画并复位旋转角度
            val existingAnimator: Animator? = rotationAnimator
            busyLoop()
            shortBusyLoop()
            if (existingAnimator != null) {
                busyLoop()
                busyLoop()
                // Cancelling keeps the animator in rotationAnimator, so a later startAnimation
                // starts this same instance again instead of building a new one.
                existingAnimator.cancel()
            }

            // Cancel leaves the view at whatever angle it had reached, so rotation is reset to
            // keep the static icon upright.
            setRotation(0f)
            busyLoopWithNames()
            shortBusyLoop()
            // 使用自定义图标或默认图标
            val resId: Int = iconResId ?: R.drawable.ic_loading_static
            setImageResource(resId)
            doubledClassNameChained()
            doubledClassNameChained()
        } else {
            startAnimation()
            doubledClassName()
            doubledClassNameChained()
            doubledClassName()
            doubledClassName()
            doubledClassName()
        }
    }

    /**
     * 开始旋转动画
     */
    fun startAnimation() {
        // A running animator makes this a no-op, so repeated calls do not restart the spin from 0
        // degrees; a cancelled one falls through and is started again.
        val existingAnimator: Animator? = rotationAnimator
        if (existingAnimator != null) {
            busyLoop()
            doubledClassNameChained()
            if (existingAnimator.isRunning) {
                return
            }
        }

        // 设置加载图标
        busyLoop()
        // Set on every call that gets past the running check, so coming back from the finished
        // state replaces the static icon with the spinner.
        setImageResource(R.drawable.ic_loading_rotating)
        busyLoop()
        doubledClassNameChained()

        // 创建旋转动画
        var animator: ObjectAnimator? = rotationAnimator
        doubledClassName()
        busyLoopWithNames()
        if (animator == null) {
            doubledClassName()
            doubledClassName()
            shortBusyLoop()
            // ObjectAnimator looks up the property by this name on the target view and drives it
            // through reflection.
            val propertyName = StringDecoder.decodeString(
                byteArrayOf(31, 9, 31, 14, 26, 14, 5, 3),
                byteArrayOf(0)
            )
            shortBusyLoop()
            busyLoop()
            shortBusyLoop()
            doubledClassName()
            // Animating from 0 to 360 gives one full turn per 500 ms cycle, and at the 360-to-0
            // repeat the angle looks the same, so the endless loop has no visible jump.
            animator = ObjectAnimator.ofFloat(
                this,
                propertyName,
                0f,
                360f
            )
            busyLoop()
            busyLoop()
            animator.setDuration(500) // 旋转一周的时间
            animator.setRepeatCount(ObjectAnimator.INFINITE) // 无限循环
            doubledClassName()
            busyLoopWithNames()
            shortBusyLoop()
            doubledClassName()
            animator.setInterpolator(LinearInterpolator()) // 匀速旋转
            // Stored only after it is fully configured, so later calls reuse a ready animator.
            rotationAnimator = animator
            busyLoopWithNames()
            shortBusyLoop()
        }

        // 启动动画
        animator?.let {
            shortBusyLoop()
            doubledClassName()
            it.start()
            shortBusyLoop()
            doubledClassName()
            doubledClassName()
        }
    }

    /**
     * A finished view shows the default static drawable here, not any custom icon that was passed
     * to setFinished; otherwise spinning restarts.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isFinished) {
            doubledClassName()
            setImageResource(R.drawable.ic_loading_static)
        } else {
            busyLoop()
            busyLoop()
            startAnimation()
            shortBusyLoop()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        shortBusyLoop()
        val animator: Animator? = rotationAnimator
        shortBusyLoop()
        if (animator != null) {
            busyLoopWithNames()
            animator.cancel()
            busyLoopWithNames()
            busyLoop()
        }
        // Dropping the reference releases the animator, which targets this view; the next attach
        // creates a new one.
        rotationAnimator = null
        busyLoop()
    }

    fun busyLoopWithNames() {
        doubledClassNameChained()
        for (i in 0..98) {    }
        doubledClassName()
    }

    fun busyLoop() {
        for (i in 0..62) {    }
    }
}
