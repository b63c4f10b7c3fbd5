/*
 * Photo picker grid of three columns backed by PhotoPublishAdapter, where an entry with an empty
 * image url acts as the add button and sits at the end of the list while fewer than nine photos
 * are held. Adding goes through the add listener, which is told how many more photos may be
 * chosen; the caller then passes the chosen paths to setPhotos. Deleting removes the entry, puts
 * the add entry back if the list no longer ends with one, and then forwards the position to the
 * delete listener. getData returns only the non-empty urls, so the add entry never appears in its
 * results.
 */
package com.pririnix.cgs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnix.cgs.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.SpaceItemDecoration;
import app.adapter2.PhotoPublishAdapter;

public class AddPhotoView extends FrameLayout {
    public RecyclerView photoRecycler;
    public PhotoPublishAdapter adapter;

    public PhotoPublishAdapter.OnDeleteClickListener deleteListener;

    public final int maxPhotoCount = 9;
    /**
     * Starts at nine and is not changed in this view; the add callback subtracts the current photo
     * count from it.
     */
    public int remainingSlots = maxPhotoCount;

    public OnAddPhotoClickListener addClickListener;

    public AddPhotoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddPhotoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs, defStyleAttr);
    }

    public View rootView;

    public final void initView(@Nullable AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AddPhotoView);
        typedArray.getColor(R.styleable.AddPhotoView_devide_color, getResources().getColor(R.color.cgs_view_ge_color));

        View view = LayoutInflater.from(getContext()).inflate(getLayout(), this);
        photoRecycler = view.findViewById(R.id.rv_photo);
        rootView = view.findViewById(R.id.item_add_photo_rootview);
        photoRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        List<PhotoPublishAdapter.PublishImgEntity> list = new ArrayList<>();
        // The initial list holds only the add entry, so an empty picker shows just the add button.
        list.add(new PhotoPublishAdapter.PublishImgEntity(""));
        adapter = new PhotoPublishAdapter(list);
        photoRecycler.setAdapter(adapter);
        photoRecycler.addItemDecoration(new SpaceItemDecoration.Builder(getContext())
                .setDividerSize((int) getContext().getResources().getDimension(R.dimen.dp12))
                .setSkipFirstDivider(false)
                .setCenterLastItem(true)
                .setColor(Color.TRANSPARENT)
                .setHorizontalDividerEnabled(true).build());
        adapter.setAddClickListener(v -> onAddButtonClick(v));
        adapter.setOnDeleteClickListener(new PhotoPublishAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                adapter.removeAt(position);
                //最后一项不是添加按钮时补回添加按钮
                PhotoPublishAdapter.PublishImgEntity entity = adapter.getItem(adapter.getItemCount() - 1);
                if (!entity.getImgurl().isEmpty()) {
                    adapter.add(new PhotoPublishAdapter.PublishImgEntity(""));
                }

                if (deleteListener != null) {
                    deleteListener.onDeleteClick(position);
                }
            }
        });
        photoRecycler.setNestedScrollingEnabled(false);
        typedArray.recycle();
    }

    public final void onAddButtonClick(View v) {
        if (addClickListener != null) {
            // The photo count is the item count minus the add entry; with three photos plus the
            // add entry this passes 9 - (4 - 1) = 6.
            addClickListener.onAddClick(remainingSlots - (adapter.getItemCount() - 1));
        }
    }

    public PhotoPublishAdapter getmAdapter() {
        return adapter;
    }

    public void setOnDeletePhotoClickListener(PhotoPublishAdapter.OnDeleteClickListener listener) {
        this.deleteListener = listener;
    }

    /**
     * 设置图片点击
     *
     * @param listener PhotoPublishAdapter.OnPhotoClickListener
     */
    public void setOnItemPhotoClickListener(PhotoPublishAdapter.OnPhotoClickListener listener) {
        adapter.setPhotoClickListener(listener);
    }

    private int getLayout() {
        return R.layout.item_addphoto;
    }

    /**
     * 获取图片路径
     */
    public List<String> getData() {
        List<String> stringList = new ArrayList<>();

        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (!adapter.getItem(i).getImgurl().isEmpty()) {
                stringList.add(adapter.getItem(i).getImgurl());
            }
        }
        return stringList;
    }

    public SparseArray<PhotoPublishAdapter.PublishImgEntity> getmImageViews() {
        return adapter.createSparseArray();
    }

    public void setPhotos(ArrayList photos) {
        List<PhotoPublishAdapter.PublishImgEntity> list = new ArrayList<>();
        // Copies every item except the last, relying on the last item being the add entry, then
        // appends the new paths.
        for (int i = 0; i < adapter.getItemCount() - 1; i++) {
            list.add(adapter.getItem(i));
        }
        for (int i = 0; i < photos.size(); i++) {
            list.add(new PhotoPublishAdapter.PublishImgEntity((String) photos.get(i)));
        }
        // The add entry is re-appended only below nine items; for example two photos plus three
        // new ones give five, so the submitted list has six entries, while nine or more get no add
        // button.
        if (list.size() < 9) {
            list.add(new PhotoPublishAdapter.PublishImgEntity(""));
        }
        adapter.submitList(list);
    }

    /**
     * 设置加图片按钮点击
     *
     * @param listener OnAddPhotoClickListener
     */
    public void setAddPhotoClickListener(OnAddPhotoClickListener listener) {
        this.addClickListener = listener;
    }

    public void setRootviewBackColor(int RootviewBackColor) {
        // rootView is null when the inflated layout has no item_add_photo_rootview, in which case
        // the color is ignored.
        if (rootView != null) {
            rootView.setBackgroundColor(RootviewBackColor);
        }
    }

    public interface OnAddPhotoClickListener {
        void onAddClick(int canSelectMaxCount);
    }
}
