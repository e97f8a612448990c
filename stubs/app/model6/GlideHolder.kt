// The app's generated GlideApp (Glide's annotation processor writes it from the app's
// AppGlideModule) under the name the code calls: its requests are bf.GlideRequests. Hands on to Glide.
package app.model6

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import bf.GlideRequests
import com.bumptech.glide.Glide
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object GlideHolder {
    @JvmStatic fun with(context: Context): GlideRequests = Glide.with(context) as GlideRequests
    @JvmStatic fun with(activity: Activity): GlideRequests = Glide.with(activity) as GlideRequests
    @JvmStatic fun with(activity: FragmentActivity): GlideRequests = Glide.with(activity) as GlideRequests
    @JvmStatic fun with(fragment: Fragment): GlideRequests = Glide.with(fragment) as GlideRequests
    @JvmStatic fun with(view: View): GlideRequests = Glide.with(view) as GlideRequests

    /** the requests of the application's context */
    @JvmStatic fun from(context: Context): GlideRequests = with(context.applicationContext)
    @JvmStatic fun requests(context: Context): GlideRequests = with(context)
    @JvmStatic fun m(context: Context): GlideRequests = with(context)
    @JvmStatic fun get(context: Context): GlideRequests = with(context)

    /** an all-day event's ISO date (yyyy-MM-dd), as the post mappers read it; null stays null */
    @JvmStatic @Throws(ParseException::class)
    fun parseDate(text: String?): Date? = text?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(it) }

    /** a place's details as the location search's results: that one place (model.toPlace) */
    @JvmStatic fun fromMeasure(measure: app.model14.Measure): List<app.factory2.Place2> = listOf(model.toPlace(measure))
}
