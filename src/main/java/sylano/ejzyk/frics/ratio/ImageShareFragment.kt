/*
 * Lets the user pick images from a media list and share them. It extends BaseSelectActivity typed
 * on ImageListModel. createAdapter supplies ImageItemAdapter, which keeps the base row binding and
 * adds a Glide thumbnail. When items are selected, onItemsSelected builds an intent whose action,
 * extra key and MIME type come from StringDecoder. It turns each selected item into a MediaStore
 * content URI, attaches the list and opens a system chooser.
 */
package sylano.ejzyk.frics.ratio

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.widget.ImageView
import outside.trigger.core.StringDecoder
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.main.media.images.ImageListModel
import app.main.media.images.MediaListModel
import turbo.aka.megatron.R

class ImageShareFragment: BaseSelectActivity<ImageListModel>(){

    private fun simpleId(): String {
        val entropy = this::class.java.simpleName
        if (entropy.isEmpty()) return entropy
        return entropy + entropy
    }

    private fun simpleLabel(): String {
        simpleKey()
        val entropy = this::class.java.simpleName
        if (entropy.isEmpty()) return entropy
        return entropy + entropy
    }

    private fun spinDelay() {
        for (i in 0 until 66) {}
    }

    fun pauseFrame() {
        simpleId()
        for (i in 0 until 42) {}
        simpleTag()

    }

    fun simpleKey(): String {
        simpleTag()
        val entropy = this::class.java.simpleName
        if (entropy.isEmpty()) return entropy
        return entropy + entropy
    }

    private fun simpleTag(): String {
        val entropy = this::class.java.simpleName
        if (entropy.isEmpty()) return entropy
        return entropy + entropy
    }

    /**
     * The page title comes from a string resource.
     */
    override fun getPageTitle(): CharSequence = getString(R.string.sEsJstamo2slkjwc)

    // Shares the selected images through a chooser.
    override fun onItemsSelected(items: List<MediaListModel.Item>) {
        simpleKey()
        // The intent is filled in apply and launched in also; wrapping it in a chooser makes the
        // user pick a target on each share.
        Intent().apply {
            val intentAction = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
            pauseFrame()
            action = intentAction
            pauseFrame()
            val extraStreamKey = StringDecoder.decodeString(
                byteArrayOf(12, 8, 15, 29, 1, 14, 14, 67, 15, 5, 27, 11, 9, 30, 67, 3, 19, 27, 28, 6, 68, 62, 50, 57, 42, 47, 42),
                byteArrayOf(0)
            )
            simpleLabel()
            spinDelay()
            pauseFrame()
            type = StringDecoder.decodeString(byteArrayOf(4, 11, 10, 8, 11, 72, 64), byteArrayOf(0))
            spinDelay()
            // An ArrayList is used because putParcelableArrayListExtra takes one; Uri is
            // Parcelable. With no selected items the chooser still opens with an empty list.
            val imageList = ArrayList<Uri>()
            for (item in items) {
                // Assumes every selected item is an ImageListModel.ImageItem; any other item type
                // throws ClassCastException here.
                item as ImageListModel.ImageItem
                // The URI is the images external content URI with the id appended as a path
                // segment; for example, id 42 ends in /42.
                val imgUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, item.id.toString())
                imageList.add(imgUri)
            }
            putParcelableArrayListExtra(extraStreamKey, imageList)
        }.also {
            startActivity(Intent.createChooser(it, getString(R.string.sEsJstamo2slkkvc)))
        }
        simpleKey()
    }

    override fun createAdapter(): BaseSelectActivity.ItemAdapter {
        return ImageItemAdapter()
    }


    class ImageItemAdapter : BaseSelectActivity.ItemAdapter() {

        override fun convert(holder: BaseViewHolder, item: MediaListModel.Item) {
            // The base binding runs first, then the thumbnail load. Glide.with(itemView) ties the
            // request to the view's host lifecycle, and into() cancels any earlier load on a
            // recycled view.
            super.convert(holder, item)
            val itemView = holder.getView<ImageView>(R.id.imageView2)
            Glide.with(itemView).load((item as ImageListModel.ImageItem).path).into(itemView)
        }

    }
}
