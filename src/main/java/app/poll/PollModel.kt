package app.poll

import android.os.Parcelable

/** One question of a poll form; PollContent carries a list of them in its parcel. */
abstract class PollModel : Parcelable
