package com.tellato.xmedia.elements.extend;

import java.io.Serializable;

/**
 * One picture of a picture group.
 */
public class ElementPictureInfo implements Serializable {
    /**
     * Fixed so stored copies still read back after compatible class changes.
     */
    private static final long serialVersionUID = 1L;
}
