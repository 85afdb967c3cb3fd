package player.model;

/**
 * EROOR_NO_LOGIN is kept separate from every other playback failure.
 */
public enum PlayErrorType {

    //account not logged in
    EROOR_NO_LOGIN,

    //normal error
    EROOR_NORMAL,
}
