// Stands in for Firebase's RemoteMessage: a push's data and its notification part.
package com.google.firebase.messaging

import android.net.Uri

class RemoteMessage(val data: Map<String, String> = emptyMap(), val notification: Notification? = null) {
    class Notification(val title: String? = null, val body: String? = null, val imageUrl: Uri? = null)
}
