/*
 * Holds typed references to the views of the layout_yifan_buy_result_item_45orn layout: text
 * buttons, several text views, a bordered round image and a reward text view. The inflate
 * overloads build the tree and pass it to bind. bind resolves each child by id in order and either
 * returns a fully populated instance or throws NullPointerException naming the first absent id.
 * The root ConstraintLayout appears twice, privately through getRoot and publicly as
 * buyResultLayout, and both refer to the same object.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.RewardTextView;
import com.pririnix.cgs.widget.RoundCircleWithBorderImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutYifanBuyResultItem45ornBinding implements ViewBinding {
    /**
     * Root of the bound tree and the object getRoot returns; it is the same instance that
     * buyResultLayout holds.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SleTextButton buyReslutNum;

    /**
     * Assigned from the cast root and not from a lookup, so it is never checked against a child id
     * and is identical to getRoot().
     */
    @NonNull
    public final ConstraintLayout buyResultLayout;

    @NonNull
    public final TextView buyResultName;

    @NonNull
    public final SleTextButton canBianMai;

    @NonNull
    public final TextView gachaLableImg;

    @NonNull
    public final TextView itemLuckNum;

    /**
     * itemLuckNum, itemLuckNum1 and itemLuckNum2 are three separate views, and bind requires a
     * distinct id for each of them.
     */
    @NonNull
    public final TextView itemLuckNum1;

    @NonNull
    public final TextView itemLuckNum2;

    @NonNull
    public final SleTextButton levelTitle;

    @NonNull
    public final RoundCircleWithBorderImageView newBuyResultImg;

    @NonNull
    public final SleTextButton noBianMai;

    @NonNull
    public final RewardTextView resultRewardText;

    @NonNull
    public final SleTextButton tvYuding;

    /**
     * Private so that instances come only from bind, which has checked every lookup against null
     * before calling it.
     */
    private LayoutYifanBuyResultItem45ornBinding(@NonNull ConstraintLayout rootView,
            @NonNull SleTextButton buyReslutNum, @NonNull ConstraintLayout buyResultLayout,
            @NonNull TextView buyResultName, @NonNull SleTextButton canBianMai, @NonNull TextView gachaLableImg,
            @NonNull TextView itemLuckNum, @NonNull TextView itemLuckNum1, @NonNull TextView itemLuckNum2,
            @NonNull SleTextButton levelTitle, @NonNull RoundCircleWithBorderImageView newBuyResultImg,
            @NonNull SleTextButton noBianMai, @NonNull RewardTextView resultRewardText,
            @NonNull SleTextButton tvYuding) {
        this.rootView = rootView;
        this.buyReslutNum = buyReslutNum;
        this.buyResultLayout = buyResultLayout;
        this.buyResultName = buyResultName;
        this.canBianMai = canBianMai;
        this.gachaLableImg = gachaLableImg;
        this.itemLuckNum = itemLuckNum;
        this.itemLuckNum1 = itemLuckNum1;
        this.itemLuckNum2 = itemLuckNum2;
        this.levelTitle = levelTitle;
        this.newBuyResultImg = newBuyResultImg;
        this.noBianMai = noBianMai;
        this.resultRewardText = resultRewardText;
        this.tvYuding = tvYuding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutYifanBuyResultItem45ornBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, leaving the caller to place getRoot into a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutYifanBuyResultItem45ornBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so parent only contributes layout params; the addView below does the
        // attaching, and it throws NullPointerException if attachToParent is true while parent is
        // null.
        View root = inflater.inflate(R.layout.layout_yifan_buy_result_item_45orn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutYifanBuyResultItem45ornBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every lookup sets id before it searches, so the first null breaks out with that id
        // intact and the remaining lookups are skipped. For example, if canBianMai is absent,
        // buyReslutNum and buyResultName have already been found, id holds R.id.canBianMai, and
        // the exception names it.
        missingId: {
            id = R.id.buyReslutNum;
            SleTextButton buyReslutNum = ViewBindings.findChildViewById(rootView, id);
            if (buyReslutNum == null) {
                break missingId;
            }

            // The root itself serves as buyResultLayout; this cast runs after the first lookup, so
            // a root that is not a ConstraintLayout throws ClassCastException before the later ids
            // are searched.
            ConstraintLayout buyResultLayout = (ConstraintLayout) rootView;

            id = R.id.buyResultName;
            TextView buyResultName = ViewBindings.findChildViewById(rootView, id);
            if (buyResultName == null) {
                break missingId;
            }

            id = R.id.canBianMai;
            SleTextButton canBianMai = ViewBindings.findChildViewById(rootView, id);
            if (canBianMai == null) {
                break missingId;
            }

            id = R.id.gachaLableImg;
            TextView gachaLableImg = ViewBindings.findChildViewById(rootView, id);
            if (gachaLableImg == null) {
                break missingId;
            }

            id = R.id.itemLuckNum;
            TextView itemLuckNum = ViewBindings.findChildViewById(rootView, id);
            if (itemLuckNum == null) {
                break missingId;
            }

            id = R.id.itemLuckNum1;
            TextView itemLuckNum1 = ViewBindings.findChildViewById(rootView, id);
            if (itemLuckNum1 == null) {
                break missingId;
            }

            id = R.id.itemLuckNum2;
            TextView itemLuckNum2 = ViewBindings.findChildViewById(rootView, id);
            if (itemLuckNum2 == null) {
                break missingId;
            }

            id = R.id.levelTitle;
            SleTextButton levelTitle = ViewBindings.findChildViewById(rootView, id);
            if (levelTitle == null) {
                break missingId;
            }

            id = R.id.newBuyResultImg;
            RoundCircleWithBorderImageView newBuyResultImg = ViewBindings.findChildViewById(rootView, id);
            if (newBuyResultImg == null) {
                break missingId;
            }

            id = R.id.noBianMai;
            SleTextButton noBianMai = ViewBindings.findChildViewById(rootView, id);
            if (noBianMai == null) {
                break missingId;
            }

            id = R.id.resultRewardText;
            RewardTextView resultRewardText = ViewBindings.findChildViewById(rootView, id);
            if (resultRewardText == null) {
                break missingId;
            }

            id = R.id.tvYuding;
            SleTextButton tvYuding = ViewBindings.findChildViewById(rootView, id);
            if (tvYuding == null) {
                break missingId;
            }

            // Passes the root twice, as rootView and as buyResultLayout, because both fields name
            // the same view.
            return new LayoutYifanBuyResultItem45ornBinding((ConstraintLayout) rootView, buyReslutNum,
                    buyResultLayout, buyResultName, canBianMai, gachaLableImg, itemLuckNum, itemLuckNum1,
                    itemLuckNum2, levelTitle, newBuyResultImg, noBianMai, resultRewardText, tvYuding);
        }
        // Turns the numeric id left in id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
