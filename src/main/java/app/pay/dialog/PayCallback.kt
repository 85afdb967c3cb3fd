package app.pay.dialog

/**
 * What SubscribePresenter reports to the screen that runs a Google Play purchase.
 */
interface PayCallback {
    /** The purchase was activated by the server. */
    fun onPaySuccess()

    /** A downgrade was bought; it takes effect when the current period ends. */
    fun onDowngradeSuccess()

    /** No earlier purchase stands in the way: the screen creates the order. */
    fun onSelectPayType()

    /** Billing setup or the pre-order failed. */
    fun onPayError()

    /** Billing is not connected, or the current subscription is not known yet. */
    fun onUnavailable()

    /** The current subscription was paid another way. */
    fun onCannotPurchase()

    /** The store's purchases belong to another member. */
    fun onAccountMismatch()
}
