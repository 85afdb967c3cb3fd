package com.tellato.xmedia.elements;

import java.io.Serializable;

/**
 * UI template of the tenant (data of auth/v1/getTemplate).
 */
public class ElementTemplateInfo implements Serializable {
    /**
     * Fixed so stored copies still read back after compatible class changes.
     */
    private static final long serialVersionUID = 1L;
}
