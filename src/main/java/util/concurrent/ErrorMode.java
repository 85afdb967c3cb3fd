package util.concurrent;

/**
 * Error handling modes.
 */
public enum ErrorMode {
    IMMEDIATE,
    BOUNDARY,
    END,

    /**
     * The lone semicolon ends the constant list, so members can follow it.
     */
    ;

}
