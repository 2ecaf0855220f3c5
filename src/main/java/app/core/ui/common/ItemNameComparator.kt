package app.core.ui.common

import java.util.Locale

// Orders directories (type 0) before files (type 1), then by upper-cased name.
class ItemNameComparator : Comparator<FileBrowserViewModel.Item> {
    override fun compare(obj1: FileBrowserViewModel.Item, obj2: FileBrowserViewModel.Item): Int {
        val name1 = obj1.type.toString() + obj1.name.uppercase(Locale.getDefault())
        val name2 = obj2.type.toString() + obj2.name.uppercase(Locale.getDefault())
        return compareValues(name1, name2)
    }
}
