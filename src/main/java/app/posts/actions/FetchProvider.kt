package app.posts.actions

import android.content.Context

/**
 * The application context the post actions are built with (the screens hand in the component's
 * context).
 */
class FetchProvider(val context: Context)
