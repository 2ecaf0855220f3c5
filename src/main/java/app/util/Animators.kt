/*
 * Each helper attaches one listener to a ValueAnimator and returns the same animator, so calls can
 * be chained on one instance.
 */
package app.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

// Small helpers for the splash progress animation
object Animators {
    /**
     * Example: 3 gives 3000.
     */
    fun secondsToMillis(seconds: Long): Long = seconds * 1000

    // The animation stops when its screen is destroyed
    fun cancelOnDestroy(animator: ValueAnimator, lifecycle: Lifecycle): ValueAnimator {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            // cancel also delivers onAnimationEnd, so a listener added by addEndListener runs when
            // the screen is destroyed too.
            override fun onDestroy(owner: LifecycleOwner) = animator.cancel()
        })
        return animator
    }

    fun addFractionListener(animator: ValueAnimator, listener: (Float) -> Unit): ValueAnimator {
        // The listener gets the animator's progress fraction, not its animated value.
        animator.addUpdateListener { listener(it.animatedFraction) }
        return animator
    }

    fun addEndListener(animator: ValueAnimator, listener: () -> Unit): ValueAnimator {
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) = listener()
        })
        return animator
    }
}
