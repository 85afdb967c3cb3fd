package com.tellato.xmedia.elements;

import java.io.Serializable;

/**
 * One points entry (type or record).
 */
public class ElementIntegral implements Serializable {
    /**
     * Fixed so stored copies still read back after compatible class changes.
     */
    private static final long serialVersionUID = 1L;
}
