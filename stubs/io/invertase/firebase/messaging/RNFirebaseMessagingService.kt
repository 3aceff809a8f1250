// Stand-in for react-native-firebase v5's RNFirebaseMessagingService, which can't be built here.
package io.invertase.firebase.messaging

import com.google.firebase.messaging.FirebaseMessagingService

/**
 * Empty here; the library's service overrides onMessageReceived to relay messages to JavaScript.
 */
open class RNFirebaseMessagingService : FirebaseMessagingService()
