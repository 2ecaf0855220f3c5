/*
 * Binds settings rows to a list and runs a row's own action when it is tapped.
 */
package app.checklist.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import turbo.aka.megatron.R

// The settings list: icon and name per row; a tap runs the row's action
class IconTextAdapter(layoutRes: Int) : BaseQuickAdapter<IconTextItem, BaseViewHolder>(layoutRes) {
    init {
        // The tapped item is passed to its own onClick, so one lambda can serve many rows and
        // still know which row was hit.
        setOnItemClickListener { _, _, position -> getItem(position).let { it.onClick(it) } }
    }

    override fun convert(holder: BaseViewHolder, item: IconTextItem) {
        // Fills the icon and the name from the item's resource ids.
        holder.setImageResource(R.id.ivIcon, item.iconRes)
            .setText(R.id.tvName, item.nameRes)
    }
}
