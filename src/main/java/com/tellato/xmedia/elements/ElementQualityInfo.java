package com.tellato.xmedia.elements;

import java.io.Serializable;

/**
 * One play quality offered by the server.
 */
public class ElementQualityInfo implements Serializable {
    /**
     * Fixed so stored copies still read back after compatible class changes.
     */
    private static final long serialVersionUID = 1L;
}
