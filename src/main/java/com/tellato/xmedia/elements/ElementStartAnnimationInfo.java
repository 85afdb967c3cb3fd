package com.tellato.xmedia.elements;

import java.io.Serializable;

/**
 * The splash animation: its address and how many seconds it shows.
 */
public class ElementStartAnnimationInfo implements Serializable {
    /**
     * Fixed so stored copies still read back after compatible class changes.
     */
    private static final long serialVersionUID = 1L;
    /**
     * These defaults stay when a reply leaves the field out: empty address, zero seconds.
     */
    public String url = "";
    public int duration = 0;
}
