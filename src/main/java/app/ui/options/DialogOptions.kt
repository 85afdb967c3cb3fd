/*
 * Declares fluent dialog settings: each setter takes one flag and returns the options object, so
 * calls can be chained.
 */
package app.ui.options

interface DialogOptions {
    fun setCancelable(cancelable: Boolean): DialogOptions
    fun setDismissOnTouch(dismissOnTouch: Boolean): DialogOptions
    fun setHidden(hidden: Boolean): DialogOptions
    fun setInteractive(interactive: Boolean): DialogOptions
    fun setModal(modal: Boolean): DialogOptions
    fun setScrollable(scrollable: Boolean): DialogOptions
}
