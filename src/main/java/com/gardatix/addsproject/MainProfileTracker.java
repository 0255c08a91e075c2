/*
 * Follows Facebook profile changes for the main activity. For each new profile it stores the
 * picture URI in AppState and loads the picture into the activity's profileImage with Picasso. It
 * then asks the Graph API for the user's id, name, email, gender and location. The answer arrives
 * asynchronously in ProfileRequestCallback, which saves it and starts sign-up.
 */
package com.gardatix.addsproject;

import android.net.Uri;
import android.os.Bundle;

import com.squareup.picasso.Picasso;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.Profile;
import com.facebook.ProfileTracker;

class MainProfileTracker extends ProfileTracker {
    final MainActivity activity;

    MainProfileTracker(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
        // Logging out leaves no current profile.
        if (currentProfile == null) {
            return;
        }
        // The returned name is discarded.
        currentProfile.getName();

        // Requests a picture 180 by 180 pixels in size.
        Uri imageUri = currentProfile.getProfilePictureUri(180, 180);

        AppState.setTargetUri(imageUri);
        Picasso.with(activity.getApplicationContext())
                .load(imageUri).into(activity.profileImage);

        GraphRequest request = GraphRequest.newMeRequest(
                AccessToken.getCurrentAccessToken(),
                new ProfileRequestCallback(MainProfileTracker.this)
        );

        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email,gender,location");
        request.setParameters(parameters);
        request.executeAsync();
    }
}
