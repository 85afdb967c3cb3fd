/*
 * Fills four content sections (trailers, photos, clips and related items) inside one container
 * view and opens dialogs showing their full contents. Construction looks up every section view,
 * binds an adapter to each list and inflates footer views; the show methods are called later with
 * data. Related, clips and trailers each keep two lists: a preview list, capped at three items,
 * that backs the adapter, and a full list that is handed to the dialog. Photos are never capped,
 * and their URL list is rebuilt alongside so that indexes match adapter positions.
 */
package app.vod.episode

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.CustomLoadMoreView2
import app.ui.list.EdgeSpacingDecoration
import app.vod.dialog.TrailerDialog
import app.vod.dialog.VodClipsDialog
import app.vod.dialog.VodPhotosDialogBuilder
import app.vod.dialog.VodRelatedDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tellato.xmedia.elements.ElementContentInfo
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.ClipsVodActivity
import com.zalsaro.mobile.common.vod.adapter.VodRelatedAdapter
import com.zalsaro.mobile.common.vod.adapter.VodScreenShotAdapter
import com.zalsaro.mobile.common.vod.adapter.VodTrailerAdapter
import com.zalsaro.mobile.mobile.adapter.videoBottomAdapters.VideoBottomClipsAdapter
import com.zalsaro.mobile.mobile.utils.ScreenShotUtils.ScreenShotDialog

/**
 * Every view ID below is looked up once in the container passed in here, so all eight containers
 * and four RecyclerViews must exist in that layout.
 */
class VodSectionsController(container: View) {
    
    interface OnRelatedClickListener {
        fun onRelatedClick(contentId: String)
    }
    /**
     * Kept only for the resource lookup in setupScreenShots.
     */
    private val containerView = container
    private val context: Context = container.context
    
    // Containers
    private val trailersContainer = container.findViewById<View>(R.id.trailers_container)
    private val trailersTitleContainer = container.findViewById<View>(R.id.trailers_title_container)
    private val photosContainer = container.findViewById<View>(R.id.photos_container)
    private val photosTitleContainer = container.findViewById<View>(R.id.photos_title_container)
    private val videosContainer = container.findViewById<View>(R.id.videos_container)
    private val videosTitleContainer = container.findViewById<View>(R.id.videos_title_container)
    private val relatedContainer = container.findViewById<View>(R.id.related_container)
    private val relatedTitleContainer = container.findViewById<View>(R.id.related_title_container)
    
    // RecyclerViews
    private val rvTrailers = container.findViewById<RecyclerView>(R.id.rv_trailers)
    private val rvPhotos = container.findViewById<RecyclerView>(R.id.rv_photos)
    private val rvVideos = container.findViewById<RecyclerView>(R.id.rv_videos)
    private val rvRelated = container.findViewById<RecyclerView>(R.id.rv_related)
    
    /**
     * Preview list for the related adapter; it holds at most three items once showRelatedItems has
     * run.
     */
    private val relatedList: MutableList<ElementContentInfo> = ArrayList()
    /**
     * Backs both the photo adapter and the photos dialog, and is never truncated.
     */
    private val screenShotList: MutableList<ElementContentInfo.ScreenShotInfo> = ArrayList()
    private val clipsList: MutableList<ElementContentInfo.TitbitInfo> = ArrayList()
    private val trailersList: MutableList<ElementContentInfo.TrailerInfo> = ArrayList()
    /**
     * Parallel to screenShotList: index i is the URL of screenShotList[i], so an adapter position
     * can index it directly.
     */
    private val screenShotUrls: MutableList<String> = ArrayList()
    /**
     * Full related list given to the related dialog, while relatedList holds only the preview.
     */
    private val relatedItems: MutableList<ElementContentInfo> = ArrayList()
    private val clipsItems: MutableList<ElementContentInfo.TitbitInfo> = ArrayList()
    private val trailerItems: MutableList<ElementContentInfo.TrailerInfo> = ArrayList()
    
    // Adapters
    private lateinit var screenShotAdapter: VodScreenShotAdapter
    private lateinit var clipsAdapter: VideoBottomClipsAdapter
    private lateinit var trailersAdapter: VodTrailerAdapter
    private lateinit var relatedAdapter: VodRelatedAdapter
    private lateinit var footerView: View
    private lateinit var clipsFooterView: View
    
    // Dialogs
    private lateinit var screenShotDialog: ScreenShotDialog
    private var relatedClickListener: OnRelatedClickListener? = null
    
    
    /**
     * All lateinit adapters, dialogs and footers are assigned here, so every public method can use
     * them once construction finishes.
     */
    init {
        setupTrailers()
        setupScreenShots()
        setupClips()
        setupRelated()
        inflateFooterView()
    }
    
    /**
     * An empty input changes nothing, and the section keeps its visibility and earlier content.
     * With five items, relatedItems holds all five, the adapter shows the first three and the
     * footer opens the dialog with all five; with two items, both are shown.
     */
    fun showRelatedItems(relatedInfo: List<ElementContentInfo>) {
        if (relatedInfo.isNotEmpty()) {
            relatedContainer.visibility = View.VISIBLE
            relatedList.clear()
            relatedItems.clear()
            relatedItems.addAll(relatedInfo)
            if (relatedInfo.size > 3) {
                relatedList.addAll(relatedInfo.subList(0, 3))
                // The footer appears only when items are cut off. The clips adapter uses its own
                // footer view in showClips.
                if (footerView.parent == null) {
                    relatedAdapter.addFooterView(footerView)
                }
                // footerLayout is the adapter's footer container, so tapping anywhere on the
                // footer opens the full related dialog.
                relatedAdapter.footerLayout?.setOnClickListener {
                    showRelatedDialog()
                }
            } else {
                relatedList.addAll(relatedInfo)
            }
            relatedAdapter.notifyDataSetChanged()
        }
    }
    
    /**
     * Unlike the other sections, every screenshot is shown, and the URL list is rebuilt in the
     * same order to stay aligned with screenShotList.
     */
    fun showScreenShots(screenShotInfo: List<ElementContentInfo.ScreenShotInfo>) {
        if (screenShotInfo.isNotEmpty()) {
            photosContainer.visibility = View.VISIBLE
            screenShotList.clear()
            screenShotList.addAll(screenShotInfo)
            screenShotUrls.clear()
            for (info in screenShotInfo) {
                screenShotUrls.add(info.url)
            }
            screenShotAdapter.notifyDataSetChanged()
        }
    }
    
    /**
     * Capped at three like the related section, but without a footer; the full list reaches the
     * user only through the title container's dialog.
     */
    fun showTrailers(trailerInfo: List<ElementContentInfo.TrailerInfo>) {
        if (trailerInfo.isNotEmpty()) {
            trailersContainer.visibility = View.VISIBLE
            trailersList.clear()
            trailerItems.clear()
            trailerItems.addAll(trailerInfo)
            if (trailerInfo.size > 3) {
                trailersList.addAll(trailerInfo.subList(0, 3))
            } else {
                trailersList.addAll(trailerInfo)
                // With three or fewer items nothing is hidden, so the load-more view is put into
                // its end state.
                trailersAdapter.loadMoreModule.loadMoreEnd()
            }
            trailersAdapter.notifyDataSetChanged()
            // Runs after the data change so that the load-more view leaves its loading state for
            // the new list.
            trailersAdapter.loadMoreModule.loadMoreComplete()
        }
    }
    
    /**
     * Uses clipsItems, the full clip list, not the three-item preview.
     */
    fun showClipsDialog() {
        VodClipsDialog(context)
            .setClipsList(clipsItems)
            .build()
            .show()
    }
    
    fun showRelatedDialog() {
        VodRelatedDialog.Builder(context)
            .setRelatedList(relatedItems)
            .setOnRelatedClickListener { contentId ->
                relatedClickListener?.onRelatedClick(contentId)
            }
            .build()
            .show()
    }
    
    fun showScreenShotDialog() {
        VodPhotosDialogBuilder(context)
            .setScreenShots(screenShotList)
            .setScreenShotUrls(screenShotUrls)
            .build()
            .show()
    }
    
    fun showTrailerDialog() {
        TrailerDialog(context).setTrailers(trailerItems).createDialog().show()
    }
    
    /**
     * Two separate instances of the same layout are needed because the related and clips adapters
     * each attach their own footer, and one view cannot have two parents.
     */
    fun inflateFooterView() {
        footerView = View.inflate(context, R.layout.item_vod_related_footer_view, null)
        clipsFooterView = View.inflate(context, R.layout.item_vod_related_footer_view, null)
    }
    
    fun setupScreenShots() {
        rvPhotos.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Guards against stacking another spacing decoration if this setup runs again on the same
        // RecyclerView.
        if (rvPhotos.itemDecorationCount == 0) {
            val space = containerView.context.resources.getDimensionPixelOffset(R.dimen.dp_8)
            rvPhotos.addItemDecoration(EdgeSpacingDecoration(space, space * 2, true))
        }
        screenShotAdapter = VodScreenShotAdapter(R.layout.item_vod_details_screen_shot_hor, screenShotList)
        rvPhotos.adapter = screenShotAdapter
        // Created once and reused for every screenshot tap, with new images and a start position
        // each time.
        screenShotDialog = ScreenShotDialog(context)
        
        // The position indexes screenShotUrls, so the dialog opens on the tapped image within the
        // full set.
        screenShotAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            screenShotDialog.setImages(screenShotUrls, position).show()
        }
        
        photosTitleContainer.setOnClickListener {
            showScreenShotDialog()
        }
    }
    
    fun setupRelated() {
        rvRelated.layoutManager = LinearLayoutManager(context)
        relatedAdapter = VodRelatedAdapter(R.layout.item_video_bottom_recommend_horizontal, relatedList)
        rvRelated.adapter = relatedAdapter
        
        // The position indexes the preview list, so only the three visible items are reachable
        // here; the rest go through the dialog. With no listener set, taps do nothing.
        relatedAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            relatedClickListener?.onRelatedClick(relatedList[position].contentId)
        }
        
        relatedTitleContainer.setOnClickListener {
            showRelatedDialog()
        }
    }
    
    fun setupTrailers() {
        rvTrailers.layoutManager = LinearLayoutManager(context)
        trailersAdapter = VodTrailerAdapter(R.layout.item_video_bottom_recommend_horizontal, trailersList)
        
        // No footer is used here; the custom load-more view is what showTrailers ends or
        // completes.
        trailersAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView2()
        rvTrailers.adapter = trailersAdapter
        
        // Opens the clip player with the trailer's contentId under the "assetId" extra; the clips
        // adapter below does the same.
        trailersAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val intent = Intent(context, ClipsVodActivity::class.java)
            intent.putExtra("assetId", trailersList[position].contentId)
            context.startActivity(intent)
        }
        
        trailersTitleContainer.setOnClickListener {
            showTrailerDialog()
        }
    }
    
    /**
     * The same listener serves taps in the inline related list and in the related dialog; passing
     * null turns both off.
     */
    fun setOnRelatedClickListener(listener: OnRelatedClickListener?) {
        relatedClickListener = listener
    }
    
    fun setupClips() {
        rvVideos.layoutManager = LinearLayoutManager(context)
        clipsAdapter = VideoBottomClipsAdapter(R.layout.item_video_bottom_recommend_horizontal, clipsList)
        // Load more is enabled but neither triggered automatically nor offered when the list does
        // not fill the page.
        clipsAdapter.loadMoreModule.isEnableLoadMore = true
        clipsAdapter.loadMoreModule.isAutoLoadMore = false
        clipsAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        clipsAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView2()
        rvVideos.adapter = clipsAdapter
        clipsAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val intent = Intent(context, ClipsVodActivity::class.java)
            intent.putExtra("assetId", clipsList[position].contentId)
            context.startActivity(intent)
        }
        
        videosTitleContainer.setOnClickListener {
            showClipsDialog()
        }
    }
    
    /**
     * Works the same way as showRelatedItems, using the clips footer: with four clips, three are
     * shown and the footer opens the dialog with all four.
     */
    fun showClips(clipsInfo: List<ElementContentInfo.TitbitInfo>) {
        if (clipsInfo.isNotEmpty()) {
            videosContainer.visibility = View.VISIBLE
            clipsList.clear()
            clipsItems.clear()
            clipsItems.addAll(clipsInfo)
            if (clipsInfo.size > 3) {
                clipsList.addAll(clipsInfo.subList(0, 3))
                if (clipsFooterView.parent == null) {
                    clipsAdapter.addFooterView(clipsFooterView)
                }
                clipsAdapter.footerLayout?.setOnClickListener {
                    showClipsDialog()
                }
            } else {
                clipsList.addAll(clipsInfo)
            }
            clipsAdapter.notifyDataSetChanged()
        }
    }
}
