package app.core.component

/** The base of the app's components (ItemListControl): its one subclass calls no member of it. */
abstract class BaseComponent
