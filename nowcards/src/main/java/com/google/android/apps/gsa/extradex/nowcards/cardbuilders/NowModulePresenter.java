/*
 * Shows a Card as a module row. createView picks a layout from the card's type, and populateView
 * fills that view from the card's content. The icon and the header, detail, footer and extra-info
 * sections go into views found by id, and each section group is logged and skipped when the layout
 * lacks its container. An image is shown as a web logo, a photo or a bundled asset. A toggle
 * action, when present, is attached through ToggleActionPresenter. bindCard also applies the
 * card's theme style.
 */
package com.google.android.apps.gsa.extradex.nowcards.cardbuilders;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.apps.gsa.shared.util.log.Logger;
import com.google.android.apps.gsa.sidekick.shared.client.EntryClient;
import com.google.android.apps.gsa.sidekick.shared.helper.PresenterHelper;
import com.google.android.apps.gsa.sidekick.shared.ui.qp.MetadataLineView;
import com.google.android.apps.gsa.sidekick.shared.ui.qp.QpPresenter;
import com.google.android.apps.sidekick.entries.Card;
import com.google.android.apps.sidekick.entries.CardContent;
import com.google.android.apps.sidekick.entries.Icon;
import com.google.android.apps.sidekick.entries.Image;
import com.google.android.apps.sidekick.entries.Section;
import com.google.android.googlequicksearchbox.R;

public class NowModulePresenter extends QpPresenter {
    /**
     * Replaced each time a card with a toggle action is populated.
     */
    private ToggleActionPresenter toggleActionPresenter;

    public NowModulePresenter(Context context, EntryClient nowEntry, PresenterHelper helper) {
        super(context, nowEntry, helper);
    }

    /**
     * After the base binding, a nonzero theme style is applied to the theme context's theme with
     * force set, so its attributes override ones already in the theme.
     */
    @Override
    protected void bindCard(Card cardInfo) {
        super.bindCard(cardInfo);
        if (cardInfo.getThemeStyle() != 0) {
            themeContext.getContext().getTheme().applyStyle(getCard().getThemeStyle(), true);
        }
    }

    /**
     * Several types share a layout; for example, 63, 67, 69 and 71 all get the small image right
     * row. An unlisted type such as 70 is logged and still gets the list row layout, so a view is
     * created.
     */
    protected View createView(LayoutInflater inflater) {
        int type = getCard().getType();
        int layoutId;
        switch (type) {
            case 54:
                layoutId = R.layout.qp_module_list_row;
                break;
            case 55:
                layoutId = R.layout.qp_module_image_right;
                break;
            case 56:
                layoutId = R.layout.qp_module_image_left;
                break;
            case 63:
            case 67:
            case 69:
            case 71:
                layoutId = R.layout.qp_module_small_image_right;
                break;
            case 64:
            case 72:
                layoutId = R.layout.qp_module_small_carousel;
                break;
            case 68:
                layoutId = R.layout.qp_module_tutorial;
                break;
            default:
                Logger.log("NowModulePresenter", "Bad NowModule layout specification: " + type);
                layoutId = R.layout.qp_module_list_row;
                break;
        }
        // attachToRoot is false, so the container only supplies layout params and the view is not
        // added to it here.
        return inflater.inflate(layoutId, getContainer(), false);
    }

    /**
     * Reads the card from getCard() and fills the view returned by createView. Views are looked up
     * by id on that row, so the parts a layout lacks are skipped as each branch allows.
     */
    protected void populateView() {
        View rowView = getView();
        Card cardInfo = getCard();
        CardContent content = cardInfo.content;
        Icon titleIcon = null;
        // A timing icon takes precedence over the content icon; with neither, no icon is set up.
        if (cardInfo.timing != null && cardInfo.timing.icon != null) {
            titleIcon = cardInfo.timing.icon;
        } else if (content.icon != null) {
            titleIcon = content.icon;
        }
        // Applied only when positive, so 0 keeps the layout's own minimum height.
        if (content.getMinimumHeight() > 0) {
            rowView.setMinimumHeight(content.getMinimumHeight());
        }
        if (titleIcon != null) {
            setupIcon(rowView, titleIcon, cardInfo.isIconTinted());
        }
        // Each section group is bound only when non-empty, using the line formatter from services.
        if (content.headerSections != null && content.headerSections.length > 0) {
            MetadataLineView headerView = (MetadataLineView) rowView.findViewById(R.id.header_container);
            if (headerView != null) {
                headerView.bind(getLayoutInflater(), services.getComponents().getLineFormatter(), content.headerSections);
            } else {
                Logger.log("NowModulePresenter", "Header container not defined for type: " + getCard().getType());
            }
        }
        if (content.detailSections != null && content.detailSections.length > 0) {
            MetadataLineView detailsView = (MetadataLineView) rowView.findViewById(R.id.details_container);
            if (detailsView != null) {
                detailsView.bind(getLayoutInflater(), services.getComponents().getLineFormatter(), content.detailSections);
            } else {
                Logger.log("NowModulePresenter", "Details container not defined for type: " + getCard().getType());
            }
            // Centering needs a found details view whose params are LinearLayout.LayoutParams,
            // because gravity is a field of that class; other params leave the view as laid out.
            // setLayoutParams is called again so the view picks up the changed gravity.
            if (content.hasCenterDetails() && content.getCenterDetails() && detailsView != null) {
                ViewGroup.LayoutParams layoutParams = detailsView.getLayoutParams();
                if (layoutParams instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
                    // Center the details vertically.
                    params.gravity = Gravity.CENTER_VERTICAL;
                    detailsView.setLayoutParams(params);
                }
            }
        }
        if (content.footerSections != null && content.footerSections.length > 0) {
            MetadataLineView footersView = (MetadataLineView) rowView.findViewById(R.id.footer_container);
            if (footersView != null) {
                footersView.bind(getLayoutInflater(), services.getComponents().getLineFormatter(), content.footerSections);
            } else {
                Logger.log("NowModulePresenter", "Footers container not defined for type: " + getCard().getType());
            }
        }
        if (content.extraInfo != null) {
            MetadataLineView extraInfoView = (MetadataLineView) rowView.findViewById(R.id.extra_info_container);
            if (extraInfoView != null) {
                // extraInfo is a single Section, wrapped in a one-element array for bind.
                extraInfoView.bind(getLayoutInflater(), services.getComponents().getLineFormatter(), new Section[]{content.extraInfo});
            } else {
                Logger.log("NowModulePresenter", "Extra info container not defined for type: " + getCard().getType());
            }
        }
        // Image type 2 shows the image as a web logo, and any other type shows it as a photo. With
        // no image, a bundled asset is used when the layout has a photo stub. Otherwise, when space
        // is reserved and the layout has the stub, it is inflated invisible to keep that space.
        if (content.image != null) {
            if (content.getImageType() == 2) {
                showWebLogo(rowView, content.image);
            } else {
                showPhoto(rowView, content.image, content.getFitImage());
            }
        } else if (content.hasAsset() && rowView.findViewById(R.id.photo_stub) != null) {
            showAssetImage(rowView, content);
        } else if (content.getReserveImageSpace() && rowView.findViewById(R.id.photo_stub) != null) {
            ((ViewStub) rowView.findViewById(R.id.photo_stub)).inflate().setVisibility(View.INVISIBLE);
        }
        // A new ToggleActionPresenter is built on each populate and attached through three stubs:
        // check, uncheck and overlay.
        if (cardInfo.toggleAction != null) {
            this.toggleActionPresenter = new ToggleActionPresenter(this.mContext, cardInfo.requestContext, cardInfo.toggleAction, cardInfo.getType(), this.services, getLayoutInflater());
            this.toggleActionPresenter.attach(rowView, R.id.toggle_action_check_stub, R.id.toggle_action_uncheck_stub, R.id.toggle_action_overlay_stub);
        }
    }

    /**
     * The stub's layout must be set before inflate(), and a ViewStub can be inflated only once, so
     * a layout without the stub is logged and skipped. The logo is then loaded by URL into the
     * logo view of the inflated layout.
     */
    void showWebLogo(View root, Image logoImage) {
        ViewStub stub = (ViewStub) root.findViewById(R.id.photo_stub);
        if (stub == null) {
            Logger.log("NowModulePresenter", "Layout doesn't contain a photo_stub to setup the image logo");
            return;
        }
        stub.setLayoutResource(R.layout.qp_module_web_logo);
        stub.inflate().setVisibility(View.VISIBLE);
        loadImage(root, R.id.logo, logoImage.getUrl());
    }

    /**
     * Image type 1 sets both stub dimensions to wrap content, so the asset keeps its own
     * size. Type 2 uses the resource logo layout instead of the asset layout.
     */
    void showAssetImage(View root, CardContent content) {
        ViewStub stub = (ViewStub) root.findViewById(R.id.photo_stub);
        if (stub == null) {
            Logger.log("NowModulePresenter", "Layout doesn't contain a photo_stub to setup the asset");
            return;
        }
        if (content.getImageType() == 1) {
            // Let the asset keep its own size.
            ViewGroup.LayoutParams params = stub.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            stub.setLayoutParams(params);
        }
        int layoutId = R.layout.qp_module_asset_image;
        if (content.getImageType() == 2) {
            layoutId = R.layout.qp_module_resource_logo;
        }
        stub.setLayoutResource(layoutId);
        View assetView = stub.inflate();
        ((ImageView) assetView.findViewById(R.id.asset)).setImageResource(content.getAsset());
        assetView.setVisibility(View.VISIBLE);
    }

    /**
     * Uses setupPhoto when the layout has a photo stub, and loads straight into the image view
     * otherwise. The view that is sized is the photo view when present, else the image view.
     */
    private void showPhoto(View root, Image photoInfo, boolean fitImage) {
        if (root.findViewById(R.id.photo_stub) != null) {
            setupPhoto(root, photoInfo, false);
        } else {
            loadImage(root, R.id.image, photoInfo.getUrl());
        }
        ImageView img = (ImageView) root.findViewById(R.id.photo);
        if (img == null) {
            img = (ImageView) root.findViewById(R.id.image);
        }
        // Explicit size applies only when both values are set. For example, 120 and 80 set both
        // the image view and any content_photo view to 120 by 80; with only one value set, the
        // layout sizes stay.
        if (photoInfo.hasHeight() && photoInfo.hasWidth()) {
            img.getLayoutParams().width = photoInfo.getWidth();
            img.getLayoutParams().height = photoInfo.getHeight();
            View contentPhoto = root.findViewById(R.id.content_photo);
            if (contentPhoto != null) {
                contentPhoto.getLayoutParams().width = photoInfo.getWidth();
                contentPhoto.getLayoutParams().height = photoInfo.getHeight();
            }
        }
        // When fitImage is true, the image is scaled to fit its view and the height wraps, which
        // overrides any height set above.
        if (fitImage) {
            img.setScaleType(ImageView.ScaleType.FIT_CENTER);
            img.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }
}
