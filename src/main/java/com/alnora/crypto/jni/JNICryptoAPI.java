/*
 * Holds two key strings in public static fields that are not final, so any class can read or
 * replace them.
 */
package com.alnora.crypto.jni;

public class JNICryptoAPI {

    public static String sRPriKey = "YOUR_RSA_PRIVATE_KEY";

    public static String sRPubKey = "MIGJAoGBAJIcsQbnUNzE7Mcw22inz9gvEQTXjQxoYDV9qtEOSu4ObTbYPenF34iVzfZI2UuEmjd+ZAxBbLXNwKzpw194jVeBYAbRwP+QKAsSfDDI1zhkHf2qeY3EZfXjYBfAKVaKDO+CAyof5JTtK//Jxny/JaeknQ8jTk6/0Kb8xwY/9owhAgMBAAE=";
}
