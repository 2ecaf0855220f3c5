/*
 * Collects Lottie playback settings through chained setters, and build then applies them to the
 * view and starts playback. The setters only store fields, so nothing reaches the view until build
 * runs, and every setting must be made before that call. When a lifecycle is given, one shared
 * observer plays on resume, pauses on pause and cancels on destroy. Without a lifecycle, build
 * plays at once. When the animation ends, the end action runs and the observer is detached.
 */
package app.utils

import android.animation.Animator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

class LottieAnimator(private val animationView: LottieAnimationView) {

    private var animationName: String? = null
    private var imageFolder: String? = null
    private var baseFolder: String? = null
    /**
     * Zero means the animation plays once. Only withInfiniteRepeat changes it.
     */
    private var repeatCount: Int = 0
    private var speed: Float = 1f
    private var lifecycle: Lifecycle? = null
    private var endAction: (() -> Unit)? = null
    private var progressListener: ((Float) -> Unit)? = null

    /**
     * Built on first use and then shared, so the instance that build adds to the lifecycle is the
     * same one the end listener later removes.
     */
    private val lifecycleObserverLazy = lazy {
        LifecycleEventObserver { source, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // Each branch checks isAnimating first, so a running animation is not started
                    // twice and an idle one is not paused or cancelled.
                    if (!animationView.isAnimating) animationView.playAnimation()
                }
                Lifecycle.Event.ON_PAUSE -> {
                    if (animationView.isAnimating) animationView.pauseAnimation()
                }
                Lifecycle.Event.ON_DESTROY -> {
                    if (animationView.isAnimating) animationView.cancelAnimation()
                }
                else -> {}
            }
        }
    }

    private val lifecycleObserver by lifecycleObserverLazy

    fun withAnimationName(name: String): LottieAnimator {
        this.animationName = name
        return this
    }

    fun withInfiniteRepeat(): LottieAnimator {
        this.repeatCount = LottieDrawable.INFINITE
        return this
    }

    fun withImageFolder(folder: String): LottieAnimator {
        this.imageFolder = folder
        return this
    }

    fun withSpeed(speed: Float): LottieAnimator {
        this.speed = speed
        return this
    }

    fun withLifecycle(lifecycle: Lifecycle): LottieAnimator {
        this.lifecycle = lifecycle
        return this
    }

    fun withEndAction(action: () -> Unit): LottieAnimator {
        this.endAction = action
        return this
    }

    fun withProgressListener(listener: (Float) -> Unit): LottieAnimator {
        this.progressListener = listener
        return this
    }

    /**
     * Cancels only a running animation. The lifecycle observer stays registered, so a later
     * ON_RESUME can start playback again.
     */
    fun stop(){
        if(animationView.isAnimating){
            animationView.cancelAnimation()
        }
    }

    fun build(): LottieAnimator {
        // A set name is used as the asset path. Otherwise the path is data.json under baseFolder,
        // and images are looked up the same way below.
        animationView.setAnimation(animationName ?: "$baseFolder/data.json")
        animationView.setRepeatCount(repeatCount)
        animationView.setImageAssetsFolder(imageFolder ?: "$baseFolder/images")

        // Each call to build adds another listener pair, so build should run once per animator. On
        // end, the observer is removed so that later resumes do not replay a finished animation.
        animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                endAction?.invoke()
                lifecycle?.removeObserver(lifecycleObserver)
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        animationView.addAnimatorUpdateListener { animation ->
            progressListener?.invoke(animation.animatedFraction)
        }
        // Speed is applied before playback is triggered below, so the first frame already uses it.
        animationView.setSpeed(speed)

        // Without a lifecycle the animation starts right away; otherwise the observer drives it.
        lifecycle?.addObserver(lifecycleObserver) ?: run {
            if (!animationView.isAnimating) {
                animationView.playAnimation()
            }
        }
        return this
    }
}
