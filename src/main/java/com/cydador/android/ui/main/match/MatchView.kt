/*
 * Shows one match post: a title, tag pills from post.interests, scrollable text, and a paged
 * carousel with forward and backward buttons and a page indicator. init inflates the layout,
 * resolves each child into MatchPostBinding and builds carouselAdapter from postAdapter and
 * pillAdapter. bind fills those adapters from MatchData and sets button and indicator visibility
 * from carouselAdapter.l. It also registers a page-change callback that moves the indicator,
 * updates the buttons and drives the VideoPlaybackController. bind and onDetachedFromWindow share
 * that callback reference, and MatchViewLayoutListener caps the text at three lines after layout
 * when the carousel is narrower.
 */
package com.cydador.android.ui.main.match

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.viewpager2.widget.ViewPager2
import app.ui.carousel.CarouselItem
import com.cydador.android.core.ui.features.pills.PillRecyclerView
import com.rd.PageIndicatorView
import com.vitastudent.my.R
import databinding.MatchPostBinding
import app.feed.VideoPlaybackController
import logging.Logger
import app.match.MatchData
import app.match.NextClickListener
import app.match.PreviousClickListener
import app.media2.VideoCarouselItem
import app.settings.AppSettings
import app.ui2.ViewUtils

class MatchView(context: Context, attrs: AttributeSet): FrameLayout(context, attrs, 0) {
    var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    val binding: MatchPostBinding
    val postAdapter: ae.b_2<VideoCarouselItem>
    val pillAdapter: ae.b_2<CarouselItem>
    val carouselAdapter: zd.b_2<be.c_2<*>>
    var resumePosition: Int = 0

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_match_post, this, false)
        addView(view)

        // Every child view is required; the first one missing aborts with its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // A lookup that returns a view of another type fails the cast with ClassCastException
        // instead of reaching missingView.
        val barrier = e.l_2.h(view, R.id.actions_barrier) as Barrier?
            ?: throw missingView(R.id.actions_barrier)
        val backward = e.l_2.h(view, R.id.backward) as ImageButton?
            ?: throw missingView(R.id.backward)
        val carousel = e.l_2.h(view, R.id.carousel) as ViewPager2?
            ?: throw missingView(R.id.carousel)
        val container = e.l_2.h(view, R.id.container) as MatchItemContainer?
            ?: throw missingView(R.id.container)
        val content = e.l_2.h(view, R.id.content) as TextView?
            ?: throw missingView(R.id.content)
        val forward = e.l_2.h(view, R.id.forward) as ImageButton?
            ?: throw missingView(R.id.forward)
        val negative = e.l_2.h(view, R.id.negative) as ImageButton?
            ?: throw missingView(R.id.negative)
        val pageIndicator = e.l_2.h(view, R.id.page_indicator) as PageIndicatorView?
            ?: throw missingView(R.id.page_indicator)
        val positive = e.l_2.h(view, R.id.positive) as ImageButton?
            ?: throw missingView(R.id.positive)
        val tags = e.l_2.h(view, R.id.tags) as PillRecyclerView?
            ?: throw missingView(R.id.tags)
        val tagsTitle = e.l_2.h(view, R.id.tags_title) as TextView?
            ?: throw missingView(R.id.tags_title)
        val title = e.l_2.h(view, R.id.title) as TextView?
            ?: throw missingView(R.id.title)
        // The inflated root must be a FrameLayout for this cast to hold.
        binding = MatchPostBinding(view as FrameLayout, barrier, backward, carousel, container, content,
            forward, negative, pageIndicator, positive, tags, tagsTitle, title)

        postAdapter = ae.b_2()
        pillAdapter = ae.b_2()
        // Both item adapters are registered with the combined adapter in order
        val sections = listOf(postAdapter, pillAdapter)
        val adapter = zd.b_2<be.c_2<*>>()
        adapter.i.addAll(sections as Collection<zd.c_2<be.c_2<*>>>)
        val size = adapter.i.size
        // Following list order, postAdapter gets j = 0 and pillAdapter gets j = 1, and each is
        // handed the combined adapter through k.
        for (index in 0 until size) {
            val section = adapter.i[index]
            section.k(adapter)
            section.j = index
        }
        adapter.m()
        // Set in init, before bind gives the adapter to the carousel, because RecyclerView refuses
        // to change stable-id mode once the adapter has observers.
        adapter.setHasStableIds(true)
        carouselAdapter = adapter

        // Lets the text scroll inside the TextView when maxLines later caps it at three lines.
        content.movementMethod = ScrollingMovementMethod()
        forward.setOnClickListener(NextClickListener(this))
        backward.setOnClickListener(PreviousClickListener(this))
    }

    fun bind(videos: VideoPlaybackController, current: AppSettings, post: MatchData) {
        // A null bio shows the fixed title "Match", and null interests give no tag pills.
        binding.title.text = post.bio ?: "Match"
        val tagItems = post.interests.orEmpty().map { CarouselItem(it, 0) }
        val tagAdapter = binding.tags.pillAdapter.itemAdapter
        tagAdapter.u(tagAdapter.p(tagItems), true, null)
        // Reset to unlimited before the new text is set, so a three-line cap from an earlier bind
        // does not carry over; the listener added next may cap it again after layout.
        binding.content.maxLines = Int.MAX_VALUE
        binding.content.text = post.location
        binding.content.viewTreeObserver.addOnGlobalLayoutListener(MatchViewLayoutListener(binding.content, this))
        binding.carousel.adapter = carouselAdapter
        val avatar = post.avatar
        // Without an avatar, the post adapter is refilled with an empty list. With one, a null
        // matchId is passed to requestSubject.d and play as an empty string.
        if (avatar != null) {
            postAdapter.u(postAdapter.p(listOf(VideoCarouselItem(videos, current, avatar))), true, null)
            videos.requestSubject.d(post.matchId.orEmpty())
            videos.play(post.matchId.orEmpty())
        } else {
            postAdapter.u(postAdapter.p(emptyList()), true, null)
        }
        // Video and photo pills use type 1, and an empty label when theirs is null, while interest
        // tags use type 0.
        val pills = mutableListOf<CarouselItem>()
        post.videos?.forEach { video -> pills.add(CarouselItem(video.label.orEmpty(), 1)) }
        post.photos?.forEach { photo -> pills.add(CarouselItem(photo.label.orEmpty(), 1)) }
        pillAdapter.u(pillAdapter.p(pills), true, null)
        ViewUtils.setVisible(binding.pageIndicator, carouselAdapter.l > 1)
        // Unregistered and cleared before pages are counted, so when there are none, no callback
        // from an earlier bind stays registered.
        this.pageChangeCallback?.let { binding.carousel.unregisterOnPageChangeCallback(it) }
        this.pageChangeCallback = null
        val count = carouselAdapter.l
        if (count > 0) {
            binding.pageIndicator.setCount(count)
            ViewUtils.setVisible(binding.forward, carouselAdapter.l > 1)
            val pageChangeCallback = object: ViewPager2.OnPageChangeCallback() {
                // With carouselAdapter.l of 3, position 0 hides backward, position 1 shows both
                // buttons, and position 2 shows backward but hides forward.
                override fun onPageSelected(position: Int) {
                    binding.pageIndicator.setSelection(position)
                    if (position > 0) {
                        // Leaving the first page calls requestSubject.d with an empty string when
                        // postAdapter.h() is above zero.
                        if (postAdapter.h() > 0) {
                            Logger.log("Changing video")
                            videos.requestSubject.d("")
                        }
                        ViewUtils.show(binding.backward)
                        ViewUtils.setVisible(binding.forward, position != carouselAdapter.l - 1)
                    } else if (position == 0) {
                        // Returning to page 0 restarts the match's video only when both
                        // postAdapter.h() and resumePosition are above zero.
                        if (postAdapter.h() > 0
                            && resumePosition > 0
                        ) {
                            Logger.log("Resume video?")
                            videos.requestSubject.d(post.matchId.orEmpty())
                            videos.play(post.matchId.orEmpty())
                        }
                        binding.backward.visibility = View.GONE
                    } else {
                        ViewUtils.show(binding.backward)
                        ViewUtils.show(binding.forward)
                    }
                }
            }
            // Each bind replaces the previous callback; the reference kept here is the one
            // onDetachedFromWindow removes.
            binding.carousel.registerOnPageChangeCallback(pageChangeCallback)
            this.pageChangeCallback = pageChangeCallback
        }  else {
            binding.forward.visibility = View.GONE
            binding.backward.visibility = View.GONE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The field is not cleared here, so a later bind unregisters the same callback again
        // before replacing it.
        pageChangeCallback?.let { binding.carousel.unregisterOnPageChangeCallback(it) }
    }

    class MatchViewLayoutListener(
        val view: View,
        val matchView: MatchView
    ): ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Waits for a layout with non-zero size and then removes itself, so each listener acts
            // once; view must be a TextView for the cast below.
            if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val content = view as TextView
                // For example, a 300-pixel carousel with 400-pixel content caps the content at
                // three lines, while an equal or wider carousel leaves it unlimited.
                if (matchView.binding.carousel.width < content.width) {
                    matchView.binding.content.maxLines = 3
                }
            }
        }
    }
}
