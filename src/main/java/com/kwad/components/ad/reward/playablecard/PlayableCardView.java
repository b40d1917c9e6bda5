/*
 * Fills and drives the card shown for a playable ad. initCard inflates the card from a stub,
 * bindViews finds its child views, and bind turns an ad template into a RewardPlayableModel that
 * renderModel draws. renderModel styles the install and action buttons, picks which description
 * view shows, binds tags, hands the action button the download helper and loads the icon. Clicks
 * on the install button, the action button or the card root go to one PlayableCardListener, and
 * show makes the card visible and reports it. initCard must run before bind, because renderModel
 * does nothing while installButton is unset.
 */
package com.kwad.components.ad.reward.playablecard;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.model.RewardPlayableModel;
import com.kwad.components.ad.widget.KsAppTagsView;
import com.kwad.components.core.download.apk.ApkDownloadHelper;
import com.kwad.components.core.widget.KSCornerButton;
import com.kwad.components.core.widget.KsConvertButton;
import com.kwad.components.core.widget.KsLogoView;
import com.kwad.sdk.R;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdTagHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.widget.CornerViewHelper;

public class PlayableCardView extends PlayableCardBase implements View.OnClickListener {
    public KsConvertButton actionButton;
    public ImageView iconView;
    public KsLogoView logoView;
    public TextView nameView;
    public TextView descView;
    public KSCornerButton installButton;
    /**
     * This is optional in the layout and is null when the tag view is absent; renderModel then
     * skips tag binding.
     */
    @Nullable
    public KsAppTagsView mKsAppTagsView;
    /**
     * This is an optional second description view. When it is present, renderModel chooses between
     * it and descView; otherwise descView alone is shown or hidden.
     */
    @Nullable
    public TextView descTwoLinesView;
    public PlayableCardListener mPlayableCardListener;
    @LayoutRes
    public int mAppTagItemLayout;
    /**
     * This is passed as the second argument of getPlayableStyle when bind computes the button
     * style. The constructor sets it to true.
     */
    public boolean mUseStyleFromServer;
    public View middleDivider;

    public PlayableCardView() {
        this.mAppTagItemLayout = R.layout.ksad_reward_apk_info_card_tag_item;
        this.mUseStyleFromServer = true;
    }

    public final void setListener(PlayableCardListener listener) {
        this.mPlayableCardListener = listener;
    }

    @Override
    public final void bind(CardBindData bindData) {
        // The base class sees the raw bind data first. A missing template then yields a null
        // model, which renderModel ignores, so the card keeps whatever it showed before.
        super.bind(bindData);
        RewardPlayableModel model = new RewardPlayableModel();
        if (bindData == null || bindData.mAdTemplate == null) {
            model = null;
        } else {
            AdInfo info = AdTemplateHelper.getAdInfo(bindData.mAdTemplate);
            model.title = AdInfoHelper.getTitle(info);
            model.iconUrl = AdInfoHelper.getIconUrl(info);
            model.description = info.adBaseInfo.adDescription;
            model.appTags = AdTagHelper.getAppTags(bindData.mAdTemplate);
            model.appDetail = AdInfoHelper.getAppDetail(info);
            model.playableStyle = AdTemplateHelper.getPlayableStyle(bindData.mAdTemplate, this.mUseStyleFromServer);
            model.adTemplate = bindData.mAdTemplate;
            model.mApkDownloadHelper = bindData.mApkDownloadHelper;
        }
        renderModel(model);
    }

    public void renderModel(@Nullable RewardPlayableModel rpm) {
        // There is nothing to draw without a model, or before bindViews has found the install
        // button, so the whole render is skipped.
        if (rpm == null || this.installButton == null) {
            return;
        }
        int bStyle = rpm.playableStyle;
        // 1: separate buttons with a divider, 2: buttons joined without a divider
        if (this.installButton != null && this.actionButton != null) {
            if (bStyle == 1) {
                this.installButton.getCornerConf().resetCorners();
                this.actionButton.getCornerConf().resetCorners();
                this.middleDivider.setVisibility(View.VISIBLE);
            } else if (bStyle == 2) {
                CornerViewHelper.CornerConf installCorners = this.installButton.getCornerConf();
                installCorners.topLeft = true;
                installCorners.bottomLeft = true;
                installCorners.bottomRight = false;
                installCorners.topRight = false;
                CornerViewHelper.CornerConf actionCorners = this.actionButton.getCornerConf();
                actionCorners.topLeft = false;
                actionCorners.bottomLeft = false;
                actionCorners.bottomRight = true;
                actionCorners.topRight = true;
                this.middleDivider.setVisibility(View.GONE);
            }
            // Both buttons are redrawn so the changed corner flags take effect. postInvalidate may
            // be called from a thread other than the UI thread.
            this.installButton.postInvalidate();
            this.actionButton.postInvalidate();
        }
        this.logoView.setAdTemplate(rpm.adTemplate);
        this.nameView.setText(rpm.title);
        this.descView.setText(rpm.description);
        // With a two-line view present, exactly one description view is visible for non-empty
        // text: the two-line one when the model asks for it, and descView otherwise. Empty text
        // hides both.
        if (this.descTwoLinesView != null) {
            this.descTwoLinesView.setText(rpm.description);
            if (TextUtils.isEmpty(rpm.description)) {
                this.descView.setVisibility(View.GONE);
                this.descTwoLinesView.setVisibility(View.GONE);
            } else if (rpm.useTwoLineDesc()) {
                this.descView.setVisibility(View.GONE);
                this.descTwoLinesView.setVisibility(View.VISIBLE);
            } else {
                this.descView.setVisibility(View.VISIBLE);
                this.descTwoLinesView.setVisibility(View.GONE);
            }
        } else {
            this.descView.setVisibility(TextUtils.isEmpty(rpm.description) ? View.GONE : View.VISIBLE);
        }
        if (this.mKsAppTagsView != null) {
            this.mKsAppTagsView.bindTags(rpm.appTags, this.mAppTagItemLayout);
            // Tags are hidden whenever the model asks for a two-line description, even when
            // descTwoLinesView is null and descView is the one showing.
            this.mKsAppTagsView.setVisibility(rpm.useTwoLineDesc() ? View.GONE : View.VISIBLE);
        }
        KsConvertButton ksConvertButton = this.actionButton;
        ApkDownloadHelper downloadHelper = rpm.mApkDownloadHelper;
        AdTemplate adTemplate = rpm.adTemplate;
        // The button is given the helper and the template, and it is registered on the helper as a
        // download listener. With no helper, registration is skipped and only the initial button
        // text is set.
        ksConvertButton.mApkDownloadHelper = downloadHelper;
        ksConvertButton.mAdTemplate = adTemplate;
        if (downloadHelper != null) {
            downloadHelper.addDownloadListener(ksConvertButton);
        }
        ksConvertButton.setButtonText(ksConvertButton.getAdActionDesc());
        KSImageLoader.loadAppIcon(this.iconView, rpm.iconUrl, rpm.adTemplate, 12);
    }

    public final void initCard(ViewGroup root) {
        // bindViews reads cardRoot, so inflation must come first. If cardRoot stays null, no views
        // are found and no clicks are wired.
        super.inflateCard(root, getStubId(), getRootId());
        bindViews(super.cardRoot);
        if (super.cardRoot != null) {
            super.cardRoot.setOnClickListener(this);
            // The buttons share the root's listener, and onClick tells the three apart by
            // comparing the clicked view.
            this.installButton.setOnClickListener(this);
            this.actionButton.setOnClickListener(this);
        }
    }

    /**
     * This is public and not final, so a subclass can supply a different stub and root pair.
     */
    public int getStubId() {
        return R.id.ksad_reward_playable_card_stub;
    }

    public int getRootId() {
        return R.id.ksad_reward_playable_card_root;
    }

    /**
     * A missing id leaves its field null. renderModel null-checks only the tag view, the second
     * description view and the two buttons.
     */
    public void bindViews(ViewGroup rootView) {
        if (rootView == null) {
            return;
        }
        this.logoView = rootView.findViewById(R.id.ksad_reward_playable_logo);
        this.iconView = rootView.findViewById(R.id.ksad_reward_playable_icon);
        this.nameView = rootView.findViewById(R.id.ksad_reward_playable_name);
        this.mKsAppTagsView = rootView.findViewById(R.id.ksad_reward_playable_tags);
        this.descView = rootView.findViewById(R.id.ksad_reward_playable_desc);
        this.descTwoLinesView = rootView.findViewById(R.id.ksad_reward_playable_desc2);
        this.installButton = rootView.findViewById(R.id.ksad_reward_playable_install_try);
        this.actionButton = rootView.findViewById(R.id.ksad_reward_playable_action);
        this.middleDivider = rootView.findViewById(R.id.ksad_reward_playable_middle_divider);
    }

    @Override
    public void onClick(View view) {
        // The buttons are checked before the root. A click that arrives while no listener is set
        // is dropped.
        if (view.equals(this.installButton)) {
            if (this.mPlayableCardListener != null) {
                this.mPlayableCardListener.onInstallClick();
            }
        } else if (view.equals(this.actionButton)) {
            if (this.mPlayableCardListener != null) {
                this.mPlayableCardListener.onActionClick();
            }
        } else if (view.equals(super.cardRoot) && this.mPlayableCardListener != null) {
            this.mPlayableCardListener.onCardClick();
        }
    }

    /**
     * Nothing happens, including the onCardShow callback, until initCard has produced a root.
     */
    public final void show() {
        if (super.cardRoot != null) {
            super.cardRoot.setVisibility(View.VISIBLE);
            if (this.mPlayableCardListener != null) {
                this.mPlayableCardListener.onCardShow();
            }
        }
    }

    /**
     * This receives the card's events. A single instance is held, and each setListener call
     * replaces the previous one.
     */
    public interface PlayableCardListener {
        void onCardShow();

        void onActionClick();

        void onCardClick();

        void onInstallClick();
    }
}
