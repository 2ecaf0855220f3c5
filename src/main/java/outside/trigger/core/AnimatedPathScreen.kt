/*
 * Binds to the host GalleryHostActivity's view model data once bound, so any other host fails the
 * cast.
 */
package outside.trigger.core

// The image flow's scan page: the video flow's scan animation, following the image list
class AnimatedPathScreen : GuideFragment() {
    override fun onAfterBind() {
        observeResult((requireActivity() as GalleryHostActivity).viewModel.getData())
    }
}
