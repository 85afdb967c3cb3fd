package com.tellato.xmedia.elements;

import java.io.Serializable;

/**
 * One points question and its answer.
 */
public class ElementIntegralQuestion implements Serializable {
    /**
     * Fixed so stored copies still read back after compatible class changes.
     */
    private static final long serialVersionUID = 1L;
}
