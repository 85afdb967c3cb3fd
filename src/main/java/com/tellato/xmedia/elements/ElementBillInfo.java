package com.tellato.xmedia.elements;

import java.io.Serializable;

/**
 * Post-paid bill of the account.
 */
public class ElementBillInfo implements Serializable {
    /**
     * Fixed so stored copies still read back after compatible class changes.
     */
    private static final long serialVersionUID = 1L;
}
