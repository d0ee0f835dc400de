/*
 * Shows a card's parking info in a fixed parking row layout. populateView sets the title, subtitle
 * and metadata text. When the info has an image, it builds a cacheable image request from the
 * image's source, target, label, description and caption, and loads it into the image view through
 * the shared image loader.
 */
package com.google.android.apps.gsa.extradex.nowcards.cardbuilders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.google.android.apps.gsa.sidekick.shared.client.EntryClient;
import com.google.android.apps.gsa.sidekick.shared.helper.PresenterHelper;
import com.google.android.apps.gsa.sidekick.shared.ui.qp.QpPresenter;
import com.google.android.apps.gsa.sidekick.shared.views.ViewUtils;
import com.google.android.apps.sidekick.entries.ParkingImage;
import com.google.android.apps.sidekick.entries.ParkingInfo;
import com.google.android.googlequicksearchbox.R;
import com.google.android.sidekick.shared.remoteapi.ImageRequestBuilder;

public class ParkingPresenter extends QpPresenter {
    public ParkingPresenter(Context context, EntryClient nowEntry, PresenterHelper helper) {
        super(context, nowEntry, helper);
    }

    protected View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.qp_parking_row, getContainer(), false);
    }

    protected void populateView() {
        View rowView = getView();
        // The card must carry parking info, since it is read here without a null check.
        ParkingInfo parkingInfo = getCard().parking;
        ViewUtils.setText(rowView, R.id.title, parkingInfo.getTitle());
        ViewUtils.setText(rowView, R.id.subtitle, parkingInfo.getSubtitle());
        ViewUtils.setText(rowView, R.id.metadata, parkingInfo.getMetadata());
        if (parkingInfo.image != null) {
            ParkingImage parkingImage = parkingInfo.image;
            ImageView imageView = (ImageView) rowView.findViewById(R.id.image);
            ImageRequestBuilder requestBuilder = new ImageRequestBuilder();
            // Cacheable is set so the loader may reuse a stored copy of this image.
            requestBuilder.setSource(parkingImage.source).setTarget(parkingImage.target).setLabel(parkingImage.getLabel())
                    .setDescription(parkingImage.getDescription()).setCaption(parkingImage.getCaption()).setCacheable(true);
            services.getComponents().getImageLoader().load(requestBuilder.build(), imageView);
            // Visibility is set only here, so a row without an image keeps whatever visibility the
            // layout gives the image view.
            imageView.setVisibility(View.VISIBLE);
        }
    }
}
