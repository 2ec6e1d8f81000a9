package com.dalrarel.manager.error

/** Why a server call failed, as ApiClient reports it. */
class NetworkingError(val errorType: ErrorType) {
    enum class ErrorType { NO_INTERNET, UNEXPECTED_RESPONSE_CODE }
}
