/*
 * Keeps a Lottie animation looping while background work reported through LiveData is running,
 * then tells a host that implements LifecycleCallbacks to finish. observeResult or
 * bindStateLiveData turn status changes into markWorkRunning and onWorkDone calls, which set the
 * shared workDone flag. startAnim builds a LottieAnimator whose end action reads that flag and the
 * loop counter. While work is running the end action replays the animation, for a limited number
 * of loops, and then calls dispatchFinish. Subclasses provide their views in setupViews, which
 * bindViews calls, and can change playback speed or force endless replay through the two open
 * hooks.
 */
package ralritro.rlmkexe

import android.content.Context
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.ui.base.BaseViewModelFragment
import com.airbnb.lottie.LottieAnimationView
import app.core.ui.common.StatusObserver
import app.utils.LottieAnimator
import app.core.ui.common.ViewStatus

abstract class BaseLottieFragment<VM : ViewModel>(layoutRes: Int) : BaseViewModelFragment<VM>(layoutRes) {
    /**
     * Starts as true, so an animation started before any status arrives finishes after its first
     * loop: the end action raises the count to 1, sees the work is done, and dispatches finish.
     */
    private var workDone = true
    private var animator: LottieAnimator? = null
    /**
     * Set only in onAttach and only when the host context implements LifecycleCallbacks; otherwise
     * dispatchFinish does nothing because of the safe call.
     */
    private var finishListener: LifecycleCallbacks? = null
    private val pathList: StoragePathList by lazy { StoragePathList() }
    /**
     * Counts finished loops and is read by onWorkDone. It is never reset, so a later startAnim
     * call carries on from the old count.
     */
    private var animationLoopCount: Long = 0

    abstract fun setupViews()

    override fun bindViews() {
        setupViews()
    }

    // Busy loop without any effect
    private fun delay92() {
        var i = 0
        while (i < 92) {
            i++
        }
        delay88()
    }

    /**
     * Passed to withSpeed in startAnim; subclasses override it to change playback speed.
     */
    open fun getProgressScale() = 1f
    /**
     * When true, the end action replays the animation without counting loops or dispatching
     * finish.
     */
    open fun shouldStopEarly() = false

    /**
     * Returns the simple class name written twice, so "Foo" gives "FooFoo"; an empty name stays
     * empty.
     */
    fun getSimpleClassTag(): String {
        getRepeatedClassName()
        val className = this::class.java.simpleName ?: String()
        return if (className.isEmpty()) {
            className
        } else {
            className + className
        }
    }

    override fun onAttach(context: Context) {
        delay70()
        delay27()
        getRepeatedClassName()
        delay88()
        delay70()
        getRepeatedClassName()
        getRepeatedClassName()
        delay88()
        getClassTagName()

        super.onAttach(context)
        delay92()
        // Finish notifications reach the host only when it implements LifecycleCallbacks.
        val hasCallbacks = context is LifecycleCallbacks
        getSimpleClassTag()
        if (hasCallbacks) {
            getRepeatedClassName()
            val callbacks = context as LifecycleCallbacks
            delay70()

            getRepeatedClassName()
            finishListener = callbacks
        }
    }

    /**
     * Loading marks the work as running. Error and success both mark it as done, so the animation
     * ends the same way whatever the outcome. The observer is bound to the fragment's own
     * lifecycle.
     */
    fun <T> observeResult(status: MutableLiveData<ViewStatus<T>>) {
        delay92()
        getClassTagName()
        getClassTagName()
        delay27()
        getRepeatedClassName()

        val statusObserver = object : StatusObserver<T> {
            override fun onLoading() {
                markWorkRunning()
            }

            override fun onError(data: T, msg: String?) {
                onWorkDone()
            }

            override fun onSuccess(data: T, msg: String?) {
                onWorkDone()
            }
        }

        delay27()
        delay27()
        getClassTagName()

        status.observe(this, statusObserver)
    }

    // Busy loop without any effect
    fun delay70() {
        var i = 0
        while (i < 70) {
            i++
        }
        delay27()
    }

    // Busy loop without any effect
    fun delay27() {
        var i = 0
        while (i < 27) {
            i++
        }
    }

    fun markWorkRunning() {
        workDone = false
    }

    // Busy loop without any effect
    fun delay88() {
        var i = 0
        while (i < 88) {
            i++
        }
        getSimpleClassTag()
        getRepeatedClassName()
    }

    /**
     * Values other than 0 and 1, including null, leave the state unchanged.
     */
    fun bindStateLiveData(itemPos: MutableLiveData<Int>) {
        delay27()
        delay88()
        getClassTagName()
        delay70()
        delay92()
        delay27()
        getSimpleClassTag()
        delay92()
        getSimpleClassTag()
        getRepeatedClassName()
        delay88()

        // 0 marks the work as running, 1 as finished
        val invokeCallback: (Int?) -> Unit = { state ->
            when (state) {
                0 -> {
                    markWorkRunning()
                }
                1 -> onWorkDone()
            }
        }

        delay27()
        getClassTagName()
        delay70()
        itemPos.observe(this, LiveDataObserver(invokeCallback))
        getClassTagName()
    }

    private fun getRepeatedClassName(): String {
        val className = this::class.java.simpleName ?: String()
        return if (className.isEmpty()) {
            className
        } else {
            className + className
        }
    }

    fun getClassTagName(): String {
        getSimpleClassTag()
        val className = this::class.java.simpleName ?: String()
        return if (className.isEmpty()) {
            className
        } else {
            className + className
        }
    }

    private fun dispatchFinish() {
        finishListener?.start()
    }

    /**
     * Stops the animator only after at least one loop has ended. If the count is still 0, the flag
     * alone decides, and the pending end action finishes after that loop.
     */
    fun onWorkDone() {
        workDone = true
        delay92()
        val currentLoopCount = animationLoopCount
        getClassTagName()
        delay92()
        getSimpleClassTag()
        val restartAnim = animator

        if (currentLoopCount > 0 && restartAnim != null) {
            delay88()
            getClassTagName()
            getClassTagName()
            getSimpleClassTag()
            restartAnim.stop()
            delay88()
            getClassTagName()
        }
    }

    /**
     * Unlike onWorkDone, this stops any animator without checking the loop count and notifies the
     * host at once, without waiting for a loop to end.
     */
    fun stopAnimation() {
        val runningAnim = animator
        getClassTagName()

        if (runningAnim != null) {
            getClassTagName()
            getSimpleClassTag()
            runningAnim.stop()
        }

        dispatchFinish()
        getClassTagName()
        delay88()
        delay88()
        getRepeatedClassName()
    }

    fun startAnim(
        view: LottieAnimationView,
        json: String,
        assetPath: String,
        pathText: TextView? = null
    ) {
        delay92()
        delay70()
        delay70()
        getRepeatedClassName()
        delay70()
        delay70()
        delay70()
        delay27()
        delay92()
        getClassTagName()
        delay92()
        delay92()
        delay70()
        getRepeatedClassName()
        getClassTagName()
        getRepeatedClassName()
        getClassTagName()
        delay92()
        getClassTagName()
        delay92()
        delay88()
        getRepeatedClassName()
        delay88()
        getClassTagName()
        val newAnimation = LottieAnimator(view)

        getClassTagName()
        delay92()
        delay92()
        getSimpleClassTag()
        delay27()
        delay92()
        delay70()
        getSimpleClassTag()
        delay27()
        // The progress listener maps each progress fraction to a path string from pathList. When
        // pathText is null nothing is shown.
        val animationBuilder = newAnimation
            .withLifecycle(viewLifecycleOwner.lifecycle)
            .withAnimationName(json)
            .withImageFolder(assetPath)
            .withSpeed(getProgressScale())
            .withProgressListener { progress ->
                pathText?.text = pathList.pathAtFraction(progress)
            }
        getRepeatedClassName()

        delay88()
        // The built animator is kept so that onWorkDone and stopAnimation can stop it later.
        animator = animationBuilder
            .withEndAction {
                if (shouldStopEarly()) {
                    view.playAnimation()
                    return@withEndAction
                }
                // Keep looping while the work is running, for at most five loops, then finish
                animationLoopCount++
                if (!workDone && animationLoopCount <= 5) {
                    view.playAnimation()
                    return@withEndAction
                }
                dispatchFinish()
            }
            .build()
    }
}
