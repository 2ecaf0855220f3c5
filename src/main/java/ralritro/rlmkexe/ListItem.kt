package ralritro.rlmkexe

import android.graphics.drawable.Drawable

import feature.picker.view.list.adapter.ItemSelector

class ListItem(
    val name: String,
    val icon: Drawable?,
    val title: String,
    val subtitle: String? = null,
    selected: Boolean = false
) : ItemSelector.SelectedItem(selected)
