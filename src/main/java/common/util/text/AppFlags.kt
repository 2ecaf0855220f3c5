package common.util.text

// The main screen's switches; nothing in the app changes them
object AppFlags {
    // the main screen lays out inside the system bars
    const val fitsSystemWindows = true

    // back on the main screen offers the exit dialog
    const val exitDialogDisabled = false
}
