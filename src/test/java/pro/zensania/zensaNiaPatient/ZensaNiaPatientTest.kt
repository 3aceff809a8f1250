/*
 * Robolectric tests call the native module and the messaging service directly and check what they
 * produce. A reflection proxy implements Promise and records each call as the method name followed
 * by its last argument. Resolve and reject outcomes therefore become plain strings, compared in
 * order against the expected list. JUnit builds a fresh test instance per test, so calls starts
 * empty each time.
 */
package pro.zensania.zensaNiaPatient

import android.app.Activity
import android.app.NotificationManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.google.firebase.messaging.RemoteMessage
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ZensaNiaPatientTest {
  private val app = getApplication()
  private val context = ReactApplicationContext(app)
  /**
   * single() throws unless the package returns exactly one module, so every test also checks that
   * only this module is registered.
   */
  private val module = RNiBolitPackage().createNativeModules(context).single() as RNiBolitPackageModule
  private val calls = mutableListOf<String>()
  /**
   * Only the last argument is kept, so a reject records whatever the module passes last. Returning
   * null suits Promise's void methods.
   */
  private val promise = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Promise::class.java)) { _, m, a ->
    calls += "${m.name} ${a.last()}"
    null
  } as Promise

  @Test fun getApplicationInfo() {
    module.getApplicationInfo(app.packageName, promise)
    module.getApplicationInfo("not.installed", promise)
    // Robolectric installs the app's own package, but the made-up name is not installed, so the
    // second call rejects with that name.
    assertEquals(listOf("resolve true", "reject not.installed"), calls)
  }

  @Test fun areAndroidNotificationsEnabled() {
    module.areAndroidNotificationsEnabled(promise)
    shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
    module.areAndroidNotificationsEnabled(promise)
    assertEquals(listOf("resolve true", "resolve false"), calls)
  }

  @Test fun setWhiteBackgroundColor() {
    module.setWhiteBackgroundColor() // no current activity: nothing happens
    val activity = Robolectric.setupActivity(Activity::class.java)
    // onHostResume makes the activity current in the context; until then setWhiteBackgroundColor
    // finds nothing to change.
    context.onHostResume(activity)
    module.setWhiteBackgroundColor()
    assertEquals(Color.WHITE, (activity.window.decorView.rootView.background as ColorDrawable).color)
  }

  @Test fun badgeFromPushData() {
    val service = Robolectric.buildService(ZensaNiaMessagingService::class.java).create().get()
    // "0" logs a reset rather than a set, and "x" logs a parse error instead of throwing.
    for (badge in listOf("3", "0", "x")) service.onMessageReceived(RemoteMessage.Builder("to").addData("badge", badge).build())
    // A notification message leaves the badge alone.
    service.onMessageReceived(RemoteMessage.Builder("to").addData("badge", "5").addData("gcm.n.e", "1").build())
    // The fourth message, which carries gcm.n.e, adds no entry at all, not even the received-data
    // line.
    assertEquals(listOf("Received push data {badge=3}", "Setting badge count to 3",
      "Received push data {badge=0}", "Resetting badge count to 0",
      "Received push data {badge=x}", "Error parsing badge from PUSH"),
      ShadowLog.getLogsForTag("zensaNiaMessagingService").map { it.msg })
  }
}
