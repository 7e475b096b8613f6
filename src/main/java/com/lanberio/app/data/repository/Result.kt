package com.lanberio.app.data.repository

/**
 * Outcome of a repository call. The member functions let code written against kotlin.Result use it
 * too; an Error reaches onFailure as an Exception carrying its message.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val message: String, val code: Int? = null) : Result<Nothing>()
    object Loading : Result<Nothing>()

    fun <R> fold(onSuccess: (T) -> R, onFailure: (Throwable) -> R): R = when (this) {
        is Success -> onSuccess(data)
        is Error -> onFailure(Exception(message))
        is Loading -> onFailure(IllegalStateException("Loading"))
    }

    fun onSuccess(action: (T) -> Unit): Result<T> {
        if (this is Success) action(data)
        return this
    }

    fun onFailure(action: (Throwable) -> Unit): Result<T> {
        if (this is Error) action(Exception(message))
        return this
    }

    fun getOrNull(): T? = (this as? Success)?.data
}
