/*
 * Four cast-device connection stages, from no device found to connected.
 */
package app.common.state

enum class CastConnectionState {
    NO_DEVICES_AVAILABLE,
    NOT_CONNECTED,
    CONNECTING,
    CONNECTED
}
