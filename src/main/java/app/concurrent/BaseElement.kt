package app.concurrent

import fc.q0_2
import fc.y1_2

/**
 * Extends y1_2 and implements q0_2 without adding members of its own.
 */
abstract class BaseElement :
        y1_2(),
        q0_2
