/*
 * Kinds of subscription purchase: upgrade, downgrade or normal.
 */
package com.alnora.pay.utlis;

import androidx.annotation.Keep;

@Keep
public enum SubscribeType {
    UPGRADE,
    DOWNGRADE,
    NORMAL;
}
