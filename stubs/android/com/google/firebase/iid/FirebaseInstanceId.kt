// Stands in for Firebase's instance id: one id and token for this process.
package com.google.firebase.iid

import com.google.android.gms.tasks.Task
import java.util.UUID

class FirebaseInstanceId private constructor() {
    private val result = UUID.randomUUID().toString().let { InstanceIdResult(it, "stand-in-token-$it") }

    val instanceId: Task<InstanceIdResult>
        get() = Task(result, null)

    companion object {
        private val shared = FirebaseInstanceId()

        @JvmStatic
        fun getInstance() = shared
    }
}

class InstanceIdResult(val id: String, val token: String)
