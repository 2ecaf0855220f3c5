/*
 * Shows a Lottie animation with a line of text. setupViews takes the views from the binding and
 * starts the animation through the base class's startAnim, using a name and an image folder read
 * from string resources. It then sets the content text to the result of TextDecryptor.decrypt on
 * another string resource.
 */
package app.junk.clean.ui

import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView

import app.core.base.viewmodel.LaunchViewModel as ScreenModel

import app.ui.util.ViewBindingDelegate

import ralritro.rlmkexe.BaseLottieFragment
import ralritro.rlmkexe.TextDecryptor

import cleaner.feature.ui.databinding.ScanResultBinding as FragmentAnimatedTextBinding

import turbo.aka.megatron.R

class AnimatedTextFragment : BaseLottieFragment<ScreenModel>(R.layout.reQkztamo2lfmezz) {

    val binding by ViewBindingDelegate(FragmentAnimatedTextBinding::class.java)

    override fun setupViews() {
        lateinit var lottieView: LottieAnimationView
        lottieView = binding.lottieView

        lateinit var animationName: String
        animationName = getString(R.string.sEsJstamo2slkket)

        lateinit var imageFolder: String
        imageFolder = getString(R.string.sEsJstamo2slkkey)

        // The animation's name and image folder both come from string resources and are handed
        // together to startAnim.
        startAnim(lottieView, animationName, imageFolder)

        lateinit var tvContent: TextView
        tvContent = binding.tvContent

        // Only the decrypt result reaches the TextView; the resource string itself is never
        // displayed.
        tvContent.text = TextDecryptor.decrypt(getString(R.string.sfwtamo2slkcrz))
    }
}
