package com.tellato.xmedia.elements;

import java.io.Serializable;

/**
 * Address of the message (TCP) server.
 */
public class ElementTcpServer implements Serializable {
    /**
     * Fixed so stored copies still read back after compatible class changes.
     */
    private static final long serialVersionUID = 1L;
}
