package app.checklist.ui

// A settings row: its icon, its name and what a tap on it does
class IconTextItem(val iconRes: Int, val nameRes: Int, val onClick: (IconTextItem) -> Unit)
