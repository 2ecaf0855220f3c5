/*
 * Follows the host GalleryHostActivity's view model data once bound, so any other host fails the
 * cast.
 */
package outside.trigger.core

// The image flow's page after a delete: the video flow's animation page, following the image list
class AnimatedTextScreen : LottieScreen() {
    override fun onAfterBind() {
        observeResult((requireActivity() as GalleryHostActivity).viewModel.getData())
    }
}
