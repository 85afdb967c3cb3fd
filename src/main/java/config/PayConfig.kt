package config

/**
 * Product type and gateway code as the purchase API names them.
 */
object PayConfig {
    /**
     * The values, not the names, must match what the purchase API expects.
     */
    const val MAIN = "base"
    const val PAYHERE = "payhere"
}
