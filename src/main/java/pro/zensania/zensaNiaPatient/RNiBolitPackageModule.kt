/*
 * Exposes native helpers to React Native JavaScript under the name "RNiBolitPackage": whether a
 * given installed package is enabled, whether this app's notifications are enabled, and painting
 * the current activity's root view white. The two queries answer through a Promise and reject with
 * the exception message on failure.
 */
package pro.zensania.zensaNiaPatient

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Color

import androidx.core.app.NotificationManagerCompat

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule

@ReactModule(name = "RNiBolitPackage")
class RNiBolitPackageModule internal constructor(private val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

  override fun getName(): String {
    return "RNiBolitPackage"
  }

  @ReactMethod
  fun getApplicationInfo(packageName: String, promise: Promise) {
    try {
      val pm: PackageManager = reactContext.packageManager
      // Flags 0 ask for no extra metadata; an uninstalled package throws, which lands in the catch
      // and rejects.
      val appInfo: ApplicationInfo = pm.getApplicationInfo(packageName, 0)
      promise.resolve(appInfo.enabled)
    } catch (e: Exception) {
      // A null code leaves the JavaScript error with only the message.
      promise.reject(null, e.message)
    }
  }

  @ReactMethod
  fun areAndroidNotificationsEnabled(promise: Promise) {
    try {
      promise.resolve(NotificationManagerCompat.from(reactApplicationContext).areNotificationsEnabled())
    } catch (e: Exception) {
      promise.reject(null, e.message)
    }
  }

  @ReactMethod
  fun setWhiteBackgroundColor() {
    // Null when no activity is attached, in which case the call does nothing.
    val activity = currentActivity
    if (activity != null) {
      // View changes must run on the UI thread, not the native-modules thread.
      activity.runOnUiThread { activity.window.decorView.rootView.setBackgroundColor(Color.WHITE) }
    }
  }
}
