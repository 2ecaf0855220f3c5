/*
 * Holds one selectable list entry, with its name, optional icon and subtitle, and package name.
 */
package ralritro.rlmkexe

import android.graphics.drawable.Drawable

import app.main.ui.compress.image.BaseListViewModel

class ListItem(
    val name: String,
    val icon: Drawable?,
    val packageName: String,
    val subtitle: String? = null,
    selected: Boolean = false
) : BaseListViewModel.SelectedItem(selected)
