package com.tellato.zalsaro;

/**
 * Empty marker class generated for data binding.
 */
public class DataBindingTriggerClass {
}
