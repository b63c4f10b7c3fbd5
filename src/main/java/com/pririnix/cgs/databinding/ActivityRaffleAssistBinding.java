/*
 * Maps the activity_raffle_assist layout onto typed references: twenty-five child views and the
 * ConstraintLayout root. Control always ends in bind, whether it starts from an inflate overload
 * or from a caller that already holds the tree. bind walks the ids in a fixed order, stops at the
 * first one not found, and constructs the object only when every lookup succeeded. A missing view
 * surfaces as a NullPointerException naming its resource, and the resulting references are final.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;
import com.pririnix.cgs.util.refresh.GachaSwipeRefreshLayout;
import com.pririnix.cgs.widget.HelpProductScrollView;
import com.pririnix.cgs.widget.OqsCommonButtonRoundView;
import com.pririnix.cgs.widget.RoundCircleWithBorderImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind can build an instance, as the constructor is private, so every field of any instance
 * refers to a view that was found.
 */
public final class ActivityRaffleAssistBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout and returned unchanged by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is final, assigned once in the constructor and null-checked in bind
     * beforehand, so callers need no null checks of their own.
     */
    @NonNull
    public final GachaSwipeRefreshLayout assistRefresh;
    @NonNull
    public final HelpProductScrollView hpsvBoxs;
    /**
     * R.id.iv_cover is also looked up by ActivityPurchaseCommitBinding, there as a RoundImageView.
     * Each bind searches only under its own root, so each binding finds its own layout's view;
     * here that view must be an ImageView.
     */
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivMyLuck;
    @NonNull
    public final RoundCircleWithBorderImageView ivMyLuckBg;
    @NonNull
    public final ProgressBar pbProgressBar;
    @NonNull
    public final ConstraintLayout raffleAssistBottom;
    /**
     * raffleAssistLine1 and raffleAssistLine2 are typed as plain View, so their lookups accept a
     * view of any class.
     */
    @NonNull
    public final View raffleAssistLine1;
    @NonNull
    public final View raffleAssistLine2;
    @NonNull
    public final ConstraintLayout raffleAssistTop;
    @NonNull
    public final ConstraintLayout raffleAssistZhong;
    @NonNull
    public final TextView tvAssistDesc;
    @NonNull
    public final TextView tvFriendAssist;
    @NonNull
    public final TextView tvGetAssistValue;
    /**
     * The three go-invite fields share the OqsCommonButtonRoundView type. Each id must name that
     * kind of view, or the lookup in bind throws ClassCastException.
     */
    @NonNull
    public final OqsCommonButtonRoundView tvGoInviteNewPeople;
    @NonNull
    public final OqsCommonButtonRoundView tvGoInviteOldPeople;
    @NonNull
    public final OqsCommonButtonRoundView tvGoInvitedAndAssist;
    @NonNull
    public final TextView tvInviteNewPeople;
    @NonNull
    public final TextView tvInviteOldPeople;
    @NonNull
    public final TextView tvMyLuck;
    @NonNull
    public final TextView tvNewPeopleAssist;
    @NonNull
    public final TextView tvOldPeopleAssist;
    @NonNull
    public final TextView tvProgressDesc;
    @NonNull
    public final TextView tvRaffleTitle;
    @NonNull
    public final TextView tvTopTip;

    /**
     * Only stores its twenty-six arguments; no lookup or validation happens here.
     */
    private ActivityRaffleAssistBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull GachaSwipeRefreshLayout assistRefresh,
                                        @NonNull HelpProductScrollView hpsvBoxs, @NonNull ImageView ivCover,
                                        @NonNull ImageView ivMyLuck, @NonNull RoundCircleWithBorderImageView ivMyLuckBg,
                                        @NonNull ProgressBar pbProgressBar,
                                        @NonNull ConstraintLayout raffleAssistBottom,
                                        @NonNull View raffleAssistLine1, @NonNull View raffleAssistLine2,
                                        @NonNull ConstraintLayout raffleAssistTop,
                                        @NonNull ConstraintLayout raffleAssistZhong, @NonNull TextView tvAssistDesc,
                                        @NonNull TextView tvFriendAssist, @NonNull TextView tvGetAssistValue,
                                        @NonNull OqsCommonButtonRoundView tvGoInviteNewPeople,
                                        @NonNull OqsCommonButtonRoundView tvGoInviteOldPeople,
                                        @NonNull OqsCommonButtonRoundView tvGoInvitedAndAssist,
                                        @NonNull TextView tvInviteNewPeople, @NonNull TextView tvInviteOldPeople,
                                        @NonNull TextView tvMyLuck, @NonNull TextView tvNewPeopleAssist,
                                        @NonNull TextView tvOldPeopleAssist, @NonNull TextView tvProgressDesc,
                                        @NonNull TextView tvRaffleTitle, @NonNull TextView tvTopTip) {
        this.rootView = rootView;
        this.assistRefresh = assistRefresh;
        this.hpsvBoxs = hpsvBoxs;
        this.ivCover = ivCover;
        this.ivMyLuck = ivMyLuck;
        this.ivMyLuckBg = ivMyLuckBg;
        this.pbProgressBar = pbProgressBar;
        this.raffleAssistBottom = raffleAssistBottom;
        this.raffleAssistLine1 = raffleAssistLine1;
        this.raffleAssistLine2 = raffleAssistLine2;
        this.raffleAssistTop = raffleAssistTop;
        this.raffleAssistZhong = raffleAssistZhong;
        this.tvAssistDesc = tvAssistDesc;
        this.tvFriendAssist = tvFriendAssist;
        this.tvGetAssistValue = tvGetAssistValue;
        this.tvGoInviteNewPeople = tvGoInviteNewPeople;
        this.tvGoInviteOldPeople = tvGoInviteOldPeople;
        this.tvGoInvitedAndAssist = tvGoInvitedAndAssist;
        this.tvInviteNewPeople = tvInviteNewPeople;
        this.tvInviteOldPeople = tvInviteOldPeople;
        this.tvMyLuck = tvMyLuck;
        this.tvNewPeopleAssist = tvNewPeopleAssist;
        this.tvOldPeopleAssist = tvOldPeopleAssist;
        this.tvProgressDesc = tvProgressDesc;
        this.tvRaffleTitle = tvRaffleTitle;
        this.tvTopTip = tvTopTip;
    }

    /**
     * Returns the stored root typed as ConstraintLayout rather than View, so callers get
     * layout-specific methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRaffleAssistBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the tree with no parent and no attachment; the caller is left to place getRoot
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRaffleAssistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The inflater never attaches, so parent only lends layout params to the root; attaching
        // happens in the addView step that follows.
        View root = inflater.inflate(R.layout.activity_raffle_assist, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing view in the fresh tree makes bind throw, so inflate never returns a partly
        // filled binding.
        return bind(root);
    }

    @NonNull
    public static ActivityRaffleAssistBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error below.
        int id;
        // id is overwritten just before each lookup, so a break leaves it holding the id that
        // failed. The walk follows field order: if both tv_my_luck and tv_top_tip were absent, the
        // break happens at tv_my_luck and only that name is reported.
        missingId: {
            id = R.id.assistRefresh;
            // findChildViewById returns its result cast to the declared type. A view of a
            // different class under the id throws ClassCastException at this assignment instead of
            // taking the break.
            GachaSwipeRefreshLayout assistRefresh = ViewBindings.findChildViewById(rootView, id);
            if (assistRefresh == null) {
                break missingId;
            }

            id = R.id.hpsv_boxs;
            HelpProductScrollView hpsvBoxs = ViewBindings.findChildViewById(rootView, id);
            if (hpsvBoxs == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_my_luck;
            ImageView ivMyLuck = ViewBindings.findChildViewById(rootView, id);
            if (ivMyLuck == null) {
                break missingId;
            }

            id = R.id.iv_my_luck_bg;
            // Requires a RoundCircleWithBorderImageView under iv_my_luck_bg; a plain ImageView
            // there would not pass the cast.
            RoundCircleWithBorderImageView ivMyLuckBg = ViewBindings.findChildViewById(rootView, id);
            if (ivMyLuckBg == null) {
                break missingId;
            }

            id = R.id.pb_progressBar;
            ProgressBar pbProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (pbProgressBar == null) {
                break missingId;
            }

            id = R.id.raffle_assist_bottom;
            ConstraintLayout raffleAssistBottom = ViewBindings.findChildViewById(rootView, id);
            if (raffleAssistBottom == null) {
                break missingId;
            }

            id = R.id.raffle_assist_line1;
            // Looked up as View, so the only failure here is absence, never a type mismatch.
            View raffleAssistLine1 = ViewBindings.findChildViewById(rootView, id);
            if (raffleAssistLine1 == null) {
                break missingId;
            }

            id = R.id.raffle_assist_line2;
            View raffleAssistLine2 = ViewBindings.findChildViewById(rootView, id);
            if (raffleAssistLine2 == null) {
                break missingId;
            }

            id = R.id.raffle_assist_top;
            ConstraintLayout raffleAssistTop = ViewBindings.findChildViewById(rootView, id);
            if (raffleAssistTop == null) {
                break missingId;
            }

            id = R.id.raffle_assist_zhong;
            ConstraintLayout raffleAssistZhong = ViewBindings.findChildViewById(rootView, id);
            if (raffleAssistZhong == null) {
                break missingId;
            }

            id = R.id.tv_assist_desc;
            TextView tvAssistDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvAssistDesc == null) {
                break missingId;
            }

            id = R.id.tv_friend_assist;
            TextView tvFriendAssist = ViewBindings.findChildViewById(rootView, id);
            if (tvFriendAssist == null) {
                break missingId;
            }

            id = R.id.tv_get_assist_value;
            TextView tvGetAssistValue = ViewBindings.findChildViewById(rootView, id);
            if (tvGetAssistValue == null) {
                break missingId;
            }

            id = R.id.tv_go_invite_new_people;
            OqsCommonButtonRoundView tvGoInviteNewPeople = ViewBindings.findChildViewById(rootView, id);
            if (tvGoInviteNewPeople == null) {
                break missingId;
            }

            id = R.id.tv_go_invite_old_people;
            OqsCommonButtonRoundView tvGoInviteOldPeople = ViewBindings.findChildViewById(rootView, id);
            if (tvGoInviteOldPeople == null) {
                break missingId;
            }

            id = R.id.tv_go_invited_and_assist;
            OqsCommonButtonRoundView tvGoInvitedAndAssist = ViewBindings.findChildViewById(rootView, id);
            if (tvGoInvitedAndAssist == null) {
                break missingId;
            }

            id = R.id.tv_invite_new_people;
            TextView tvInviteNewPeople = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteNewPeople == null) {
                break missingId;
            }

            id = R.id.tv_invite_old_people;
            TextView tvInviteOldPeople = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteOldPeople == null) {
                break missingId;
            }

            id = R.id.tv_my_luck;
            TextView tvMyLuck = ViewBindings.findChildViewById(rootView, id);
            if (tvMyLuck == null) {
                break missingId;
            }

            id = R.id.tv_new_people_assist;
            TextView tvNewPeopleAssist = ViewBindings.findChildViewById(rootView, id);
            if (tvNewPeopleAssist == null) {
                break missingId;
            }

            id = R.id.tv_old_people_assist;
            TextView tvOldPeopleAssist = ViewBindings.findChildViewById(rootView, id);
            if (tvOldPeopleAssist == null) {
                break missingId;
            }

            id = R.id.tv_progress_desc;
            TextView tvProgressDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressDesc == null) {
                break missingId;
            }

            id = R.id.tv_raffle_title;
            TextView tvRaffleTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRaffleTitle == null) {
                break missingId;
            }

            id = R.id.tv_top_tip;
            TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTopTip == null) {
                break missingId;
            }

            // Reached only after all twenty-five lookups succeed. The cast demands that the root
            // given to bind be a ConstraintLayout; otherwise ClassCastException is thrown with no
            // id in its message.
            return new ActivityRaffleAssistBinding((ConstraintLayout) rootView, assistRefresh, hpsvBoxs, ivCover,
                    ivMyLuck, ivMyLuckBg, pbProgressBar, raffleAssistBottom, raffleAssistLine1, raffleAssistLine2,
                    raffleAssistTop, raffleAssistZhong, tvAssistDesc, tvFriendAssist, tvGetAssistValue,
                    tvGoInviteNewPeople, tvGoInviteOldPeople, tvGoInvitedAndAssist, tvInviteNewPeople,
                    tvInviteOldPeople, tvMyLuck, tvNewPeopleAssist, tvOldPeopleAssist, tvProgressDesc, tvRaffleTitle,
                    tvTopTip);
        }
        // Reached only through a break; getResourceName gives the full resource name of the failed
        // id, so the message identifies which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // No object exists until the constructor call above, so throwing here leaves no half-built
        // binding behind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
