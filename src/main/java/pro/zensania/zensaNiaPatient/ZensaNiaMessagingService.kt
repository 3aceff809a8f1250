/*
 * For data-only pushes (no notification part), after the parent service handles the message, reads
 * the "badge" key as an integer and sets or clears the launcher icon badge.
 */
package pro.zensania.zensaNiaPatient

import android.util.Log

import com.google.firebase.messaging.RemoteMessage

import io.invertase.firebase.messaging.RNFirebaseMessagingService

import me.leolin.shortcutbadger.ShortcutBadger

class ZensaNiaMessagingService : RNFirebaseMessagingService() {
    private val tag = "zensaNiaMessagingService"
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        if (message.notification == null) {
            Log.d(tag, "Received push data ${message.data}")

            try {
                // A missing key skips the block; a non-numeric value such as "abc" throws, is
                // caught below and only logged.
                message.data["badge"]?.toInt()?.let {
                    // Zero clears the badge instead of applying a count of 0.
                    if (it == 0) {
                        Log.d(tag, "Resetting badge count to 0")
                        ShortcutBadger.removeCount(applicationContext)
                    } else {
                        Log.d(tag, "Setting badge count to $it")
                        ShortcutBadger.applyCount(applicationContext, it)
                    }
                }
            } catch (ex: Exception) {
                Log.d(tag, "Error parsing badge from PUSH")
            }
        }
    }
}
