/*
 * Checks whether an installed activity can open a deep link, and answers RESOLVED, NOT_RESOLVED or
 * UNKNOWN. It answers UNKNOWN when package visibility may hide other apps, because a failed lookup
 * would then prove nothing.
 */
package app.links

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import app.deeplink.ResolveResult

public class AndroidDeepLinkResolver(
  private val context: Context
) : DeepLinkResolver {
  override fun resolve(deepLink: String): ResolveResult {
    // From API 30 on, activities of other apps are only visible with QUERY_ALL_PACKAGES
    val allowQueryPackagePermission: Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.R
        || runCatching {
      ContextCompat.checkSelfPermission(
        context,
        "android.permission.QUERY_ALL_PACKAGES"
      ) == PackageManager.PERMISSION_GRANTED
    }.getOrDefault(false)

    return if (allowQueryPackagePermission) {
      val activityIntent: Intent? = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
      // resolveActivity returns null when no activity matches a VIEW intent for the parsed URI.
      if (activityIntent?.resolveActivity(context.packageManager) != null) {
        ResolveResult.RESOLVED
      } else {
        ResolveResult.NOT_RESOLVED
      }
    } else {
      ResolveResult.UNKNOWN
    }
  }
}
