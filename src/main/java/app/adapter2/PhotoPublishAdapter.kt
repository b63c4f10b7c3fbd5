/*
 * Shows a grid of images picked for a post, plus an add tile. Each entry's view type comes from
 * its imgurl: an empty value becomes the add tile and any other value becomes a photo preview.
 * Each type has its own provider that inflates and binds its layout. Clicks are handed to
 * listeners the host registers: a click on an empty-url entry goes to the add listener, and the
 * delete-child callback passes the position to the delete listener.
 */
package app.adapter2

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.util.ImageLoader
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.pririnix.cgs.R

class PhotoPublishAdapter(data: MutableList<PhotoPublishAdapter.PublishImgEntity>) :
    BaseMultiItemAdapter<PhotoPublishAdapter.PublishImgEntity>(data),
    BaseQuickAdapter.OnItemChildClickListener<PhotoPublishAdapter.PublishImgEntity>,
    BaseQuickAdapter.OnItemClickListener<PhotoPublishAdapter.PublishImgEntity> {
    /**
     * Both listeners start as null and are called with ?., so clicks that arrive before
     * registration are dropped.
     */
    private var deleteListener: OnDeleteClickListener? = null
    private var addClickListener: OnAddClickListener? = null
    val photoType = 1
    private var addType = 0

    init {
        // The type keys registered here must match the values getItemType returns. Those are 1 for
        // a photo and 0 for the add tile.
        addItemType(photoType, ImagePreviewProvider())
            .addItemType(addType, AddPhotoProvider())
            .onItemViewType(ItemTypeResolver())

        // Only the delete button inside a row is registered for child clicks.
        addOnItemChildClickListener(R.id.iv_delete, this)

        setOnItemClickListener(this@PhotoPublishAdapter)
    }

    private class ItemTypeResolver : BaseMultiItemAdapter.OnItemViewTypeListener<PublishImgEntity> {
        override fun onItemViewType(position: Int, list: List<PublishImgEntity>): Int =
            list[position].getItemType()
    }

    private class ImagePreviewProvider : BaseMultiItemAdapter.OnMultiItemAdapterListener<PublishImgEntity, QuickViewHolder> {
        override fun onCreate(
            context: Context,
            parent: ViewGroup,
            position: Int
        ): QuickViewHolder =
            QuickViewHolder(LayoutInflater.from(context).inflate(R.layout.item_photo_preview_publish, parent, false))

        override fun onBind(holder: QuickViewHolder, position: Int, item: PublishImgEntity?) {
            bindImage(holder, position, item)
        }

        fun bindImage(holder: QuickViewHolder, position: Int, item: PublishImgEntity?) {
            holder.getViewOrNull<ImageView>(R.id.iv_photo)?.let { imageView ->
                val url = item?.imgurl ?: ""
                // Plain local paths are loaded as file:// URIs
                val imagePath = when {
                    url.startsWith("file://") || url.startsWith("http://") || url.startsWith("https://") -> url
                    else -> "file://$url"
                }
                ImageLoader.loadFadeImage(imageView, imagePath)
            }
        }
    }

    private class AddPhotoProvider : BaseMultiItemAdapter.OnMultiItemAdapterListener<PublishImgEntity, QuickViewHolder> {
        override fun onCreate(
            context: Context,
            parent: ViewGroup,
            position: Int
        ): QuickViewHolder =
            QuickViewHolder(LayoutInflater.from(context).inflate(R.layout.item_photo_add, parent, false))

        override fun onBind(holder: QuickViewHolder, position: Int, item: PublishImgEntity?) {
            bindAdd(holder, position, item)
        }

        fun bindAdd(holder: QuickViewHolder, position: Int, item: PublishImgEntity?) {
        }
    }

    fun createSparseArray(): SparseArray<PublishImgEntity> = SparseArray()

    // ============ 数据实体 ============
    data class PublishImgEntity(
        val imgurl: String
    ) {
        // These literals are not tied to the photoType and addType fields, so changing either side
        // alone would pair items with the wrong provider.
        fun getItemType(): Int = if (imgurl.isEmpty()) 0 else 1
    }

    // ============ Listener 接口 ============
    interface OnDeleteClickListener {
        fun onDeleteClick(position: Int)
    }

    interface OnPhotoClickListener
    interface OnAddClickListener {
        fun onAddClick(v: View)
    }

    // ============ Listener 设置方法 ============
    fun setOnDeleteClickListener(onDeleteClickListener: OnDeleteClickListener) {
        this.deleteListener = onDeleteClickListener
    }

    fun setAddClickListener(mListener: OnAddClickListener) {
        this.addClickListener = mListener
    }

    fun setPhotoClickListener(onItemClickListener: OnPhotoClickListener) {

    }

    // ============ Item 点击事件 ============
    override fun onClick(
        adapter: BaseQuickAdapter<PublishImgEntity, *>,
        view: View,
        position: Int
    ) {
        // A row with an empty imgurl is the add tile, so only that row reaches the add listener;
        // clicks on photo rows do nothing here.
        if (items[position].imgurl.isEmpty()) {
            addClickListener?.onAddClick(view)
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<PublishImgEntity, *>,
        view: View,
        position: Int
    ) {
    }

    // ============ Item Child 点击事件 ============
    override fun onItemChildClick(v: View, position: Int) {
        // Removing the item is left to the listener; the adapter only reports the position.
        deleteListener?.onDeleteClick(position)
    }
}
