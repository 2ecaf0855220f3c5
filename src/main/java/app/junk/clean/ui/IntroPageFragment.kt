/*
 * Sets up the intro page from its view binding. It reads an animation name and an image folder
 * from string resources and passes them, with the Lottie view, to the base class's startAnim. It
 * then fills the content text view with the decrypted form of a third string resource. The binding
 * must be readable when setupViews runs, because both views come from it before anything is drawn.
 */
package app.junk.clean.ui

import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView

import cleaner.feature.ui.databinding.ScanResultBinding as FragmentIntroPageBinding
import app.core.base.viewmodel.LaunchViewModel as IntroViewModel

import ralritro.rlmkexe.BaseLottieFragment
import ralritro.rlmkexe.TextDecryptor
import app.ui.util.ViewBindingDelegate

import turbo.aka.megatron.R

class IntroPageFragment : BaseLottieFragment<IntroViewModel>(R.layout.reQkztamo2lfmezz) {
    /**
     * Declared through Kotlin property delegation, so every read of binding goes through
     * ViewBindingDelegate, which is built from the binding class rather than from an inflated
     * view.
     */
    val binding: FragmentIntroPageBinding by ViewBindingDelegate(FragmentIntroPageBinding::class.java)

    /**
     * Each view and each resource is read once. startAnim takes the animation name before the
     * image folder, so swapping the two string reads would hand the wrong values to the base
     * class.
     */
    override fun setupViews() {
        val lottieView: LottieAnimationView = binding.lottieView
        classNameTwice()
        classNameEcho()
        pauseBriefly()
        classNameTwice()
        pauseLonger()
        classNamePair()
        classNameMirror()
        classNameTwice()
        classNameEcho()
        classNamePair()
        pauseLonger()
        pauseBriefly()
        classNameMirror()
        val animationName: String = getString(R.string.sEsJstamo2slkkee)
        classNameMirror()
        classNameTwice()
        pauseLonger()
        pauseBriefly()
        pauseLonger()
        pauseLonger()
        pauseLonger()
        classNameTwice()
        classNameEcho()
        pauseBriefly()
        val imageFolder: String = getString(R.string.sEsJstamo2slkkeg)
        classNamePair()
        classNameTwice()
        classNameTwice()
        classNamePair()
        classNameTwice()
        classNameTwice()
        pauseBriefly()
        pauseLonger()
        pauseBriefly()
        // The animation starts before the text is set, so the content text view is still unfilled
        // when startAnim is called.
        startAnim(lottieView, animationName, imageFolder)
        classNameEcho()
        val tvContent: TextView = binding.tvContent
        pauseBriefly()
        val content: String = getString(R.string.sfwtamo2slkcrv)
        pauseLonger()
        pauseLonger()
        pauseLonger()
        classNamePair()
        pauseLonger()
        pauseBriefly()
        classNameTwice()
        pauseBriefly()
        // The resource holds the text in encrypted form. The view shows only what
        // TextDecryptor.decrypt returns, so a plain string placed in that resource would be passed
        // through decrypt as well.
        tvContent.text = TextDecryptor.decrypt(content)
        pauseBriefly()
    }

    private fun classNameMirror(): String {
        classNameEcho()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    /**
     * Returns the runtime class's simple name written twice, so IntroPageFragment gives
     * IntroPageFragmentIntroPageFragment. A subclass doubles its own name instead. An empty simple
     * name, as anonymous classes have, is returned as it is rather than concatenated.
     */
    fun classNamePair(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun classNameTwice(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun classNameEcho(): String {
        classNameTwice()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    private fun pauseBriefly() {
        for (i in 0 until 7) { }
    }

    fun pauseLonger() {
        for (i in 0 until 34) { }
    }

}
