package com.tellato.xmedia.elements.shop;

import java.io.Serializable;

/**
 * One delivery address of the member.
 */
public class ElementShopReceiverInfo implements Serializable {
    /**
     * Fixed so stored copies still read back after compatible class changes.
     */
    private static final long serialVersionUID = 1L;
}
