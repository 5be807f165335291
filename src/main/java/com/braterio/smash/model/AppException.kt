/*
 * Sorts failures into a closed RuntimeException tree of network, API (server, not found, unknown)
 * and unknown cases, and most of them keep a cause.
 */
package com.braterio.smash.model

sealed class AppException private constructor(cause: Throwable?) : RuntimeException(cause) {
    private constructor() : this(null)
    /**
     * It is built through the private no-arg constructor, so it always has a null cause.
     */
    class NetworkException private constructor() : AppException()
    sealed class ApiException(cause: Throwable?) : AppException(cause) {
        class ServerException(cause: Throwable?) : ApiException(cause)
        class NotFoundException(cause: Throwable?) : ApiException(cause)
        class UnknownException private constructor() : ApiException(null)
    }
    class UnknownException(cause: Throwable?) : AppException(cause)
}
