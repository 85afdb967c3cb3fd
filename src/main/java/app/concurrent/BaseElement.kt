package app.concurrent

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Extends MainCoroutineDispatcher and implements Delay without adding members of its own.
 */
@OptIn(InternalCoroutinesApi::class)
abstract class BaseElement :
        MainCoroutineDispatcher(),
        Delay
