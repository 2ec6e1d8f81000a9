package com.dalrarel.rest

import com.dalrarel.manager.error.NetworkingError

/** The answer of one server call; `in T` and `T & Any` let callbacks typed with T or T? both serve. */
abstract class ApiCommonCallback<in T> {
    abstract fun onSuccess(response: T & Any)
    abstract fun onError(model: NetworkingError)
    abstract fun onUnauthenticated()
}
