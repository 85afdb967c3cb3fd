package com.tellato.xmedia.elements;

import java.io.Serializable;

/**
 * One device logged in to the account.
 */
public class ElementDeviceInfo implements Serializable {
    /**
     * Fixed so stored copies still read back after compatible class changes.
     */
    private static final long serialVersionUID = 1L;
}
