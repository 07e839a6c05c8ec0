/*
 * Both variants keep both type parameters, so either one fits any Outcome of those types.
 */
package com.moloco.sdk.internal

/**
 * The result of an operation: a value, or a failure that may carry no error code.
 */
sealed class Outcome<out T, out E> {
    data class Success<out T, out E>(val value: T) : Outcome<T, E>()

    data class Failure<out T, out E>(val errorCode: E?) : Outcome<T, E>()
}
